/*
 * Turns activity lifecycle events from LifecycleTracker into delayed foreground and background
 * notifications for one ActivityStateListener. A pause schedules a background report 500 ms later
 * on the main looper. Any create, start, resume or destroy before then cancels it, so moving from
 * one activity to the next produces no report. Once a background report has fired, pendingResume
 * is armed and the next resume reports foreground. Callers must call release to unregister from
 * the tracker and drop queued tasks.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class ActivityLifecycleMonitor {

    private Handler handler;                    // 延迟恢复处理器
    ActivityStateListener listener;             // 状态变化监听器
    private AppForegroundListener lifecycleCallbacks; // 生命周期跟踪回调
    /**
     * Set only by the delayed background task and cleared by the next resume, so each foreground
     * report follows a background report.
     */
    boolean pendingResume = false;              // 延迟恢复标志

    /**
     * 构造方法：初始化监听器并注册生命周期回调
     */
    public ActivityLifecycleMonitor(ActivityStateListener listener) {
        this.listener = listener;
        // 初始化主线程Handler（用于自动化延迟恢复）
        handler = new Handler(Looper.getMainLooper());

        // 注册生命周期回调
        lifecycleCallbacks = new ActivityAdHandler() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // removeCallbacksAndMessages(null) drops every queued task on this handler,
                // cancelling a background report scheduled by a recent pause.
                handler.removeCallbacksAndMessages(null); // 中止待执行逻辑
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null); // 中止待执行逻辑
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 若有延迟恢复标志，触发前台状态回调
                if (pendingResume) {
                    // Cleared before notifying, so another resume without a fresh background
                    // report does not report foreground twice.
                    pendingResume = false;
                    ActivityStateListener currentListener = ActivityLifecycleMonitor.this.listener;
                    if (currentListener != null) {
                        currentListener.onActivityForegrounded(activity);
                    }
                }
                // 中止延迟逻辑
                handler.removeCallbacksAndMessages(null);
            }

            // Example: pausing A at t=0 and resuming B at t=200 ms removes the task before it
            // runs; with no lifecycle event for 500 ms the task runs, reports background and arms
            // pendingResume.
            @Override
            public void onActivityPaused(Activity activity) {
                // 延迟500ms发送onBackground（避免Activity切换时误判）
                handler.postDelayed(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        // Runs on the main looper, the same thread as the callbacks, so the next
                        // onActivityResumed sees the flag without synchronization.
                        pendingResume = true;
                        if (ActivityLifecycleMonitor.this.listener != null) {
                            ActivityLifecycleMonitor.this.listener.onActivityBackgrounded(activity);
                        }
                    }
                }, 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroy cancels a pending report just as create and start do; stop deliberately
                // leaves it queued.
                handler.removeCallbacksAndMessages(null); // 中止待执行逻辑
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        // The shared tracker keeps this callback registered until release removes it.
        LifecycleTracker.getInstance().addCallback(lifecycleCallbacks);
    }

    /**
     * 释放资源：注销生命周期回调，清空Handler
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null); // 清除所有延迟任务

        // The null check makes release safe to call twice: the second call only clears the handler
        // again.
        if (lifecycleCallbacks != null) {
            LifecycleTracker.getInstance().removeCallback(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
