/*
 * Polls every 50 ms on a dedicated HandlerThread to see whether one particular activity class is
 * on top of this app's task, and reports transitions to a TaskStateListener on the main thread.
 * Subclasses implement check to read task info and pass each of the app's top components to
 * handleComponent. Foreground is reported only after the target has stayed on top for Config's
 * check interval; background follows as soon as a non-matching or null component is seen. start
 * and stop toggle the polling loop, while the worker thread itself starts in the constructor.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public abstract class PollingTaskMonitor {

    /**
     * Select the input decode reads: bytes if useByteInput, else chars if useCharInput, else the
     * int array; charTable maps each adjusted code and charShift is subtracted from the result.
     */
    private static boolean useByteInput = true;
    private static int charShift = 8;
    private static boolean useCharInput = true;
    private static char[] charTable = {};

    protected ActivityManager activityManager;      // 活动管理器（用于读取任务栈信息）
    protected TaskStateListener listener;           // 前后台状态监听器

    private String packageName;                     // 当前应用包名
    private HandlerThread thread;                   // 轮询检查所用工作线程
    private Looper looper;                          // 工作线程消息队列
    private Handler handler;                        // 工作线程消息处理器
    private boolean running = false;                // 是否正在运行
    /**
     * Zero means no match has been timed yet; start and a background transition reset it.
     */
    private long lastCheckTime;                     // 首次检测到目标Activity的时间
    private boolean foregroundReported = false;     // 是否已报告过“前台切换”

    /**
     * Re-posts itself after each check while running, giving a 50 ms gap between polls; stop
     * removes a queued run.
     */
    private SafeRunnable checkRunnable = new SafeRunnable() {
        @Override
        public void safeRun() throws Exception {
            check();
            if (isRunning()) {
                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * getLooper waits until the started thread has its looper, so handler is usable before start
     * is called.
     */
    public PollingTaskMonitor(Context context, TaskStateListener listener) {
        // 初始化活动管理器，获取当前应用包名
        activityManager = (ActivityManager) context.getSystemService(
                decode(null, null, 127, "").intern()
        );
        packageName = context.getPackageName();
        this.listener = listener;

        // 初始化工作线程及相关资源
        thread = new HandlerThread(
                decode(null, null, 127, "").intern()
        );
        thread.start();
        looper = thread.getLooper();
        handler = new Handler(looper);
    }

    /**
     * 检查：获取任务栈信息的抽象实现
     */
    public abstract void check();

    /**
     * 处理任务状态
     */
    protected final void handleComponent(ComponentName topActivity) {
        // Before a foreground report, a non-match just returns without resetting lastCheckTime, so
        // the dwell timer keeps counting from the first match; after a report, a non-match resets
        // the state and reports background.
        if (foregroundReported || !matchesTarget(topActivity)) {
            if (foregroundReported) {
                if (!matchesTarget(topActivity)) {
                    lastCheckTime = 0;
                    foregroundReported = false;
                    if (listener != null) {
                        // Listener calls are posted to the main thread because handleComponent
                        // runs on the polling thread.
                        HandlerUtils.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onBackground();
                            }
                        });
                    }

                }
            }
            return;
        }

        // 记录首次检测到的时间戳
        if (lastCheckTime == 0) {
            lastCheckTime = System.currentTimeMillis();
        }

        // 达到检查时间后，才发送onForeground事件
        if (isIntervalElapsed()) {
            foregroundReported = true;
            if (listener != null) {
                HandlerUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onForeground();
                    }
                });
            }
        }
    }

    protected final boolean isOwnPackage(String packageName) {
        // Case-insensitive comparison against the package name captured in the constructor.
        return this.packageName.equalsIgnoreCase(packageName);
    }

    private static boolean matchesTarget(ComponentName component) {
        // A null component never matches, which after a foreground report counts as leaving the
        // target.
        return component != null
                && decode(null, null, 127, "").intern().equalsIgnoreCase(component.getClassName());
    }

    private boolean isIntervalElapsed() {
        // The interval is read from Config on every call, so changing it affects a wait already in
        // progress.
        return (System.currentTimeMillis() - lastCheckTime) >= Config.getInstance().getCheckInterval();
    }

    // 开启轮询逻辑
    public final synchronized void start() {
        // The guard keeps a second start from queueing another copy of checkRunnable, which would
        // double the poll rate; foregroundReported is not reset here.
        if (!isRunning()) {
            setRunning(true);
            lastCheckTime = 0;
            handler.post(checkRunnable);
        }
    }

    public final synchronized void stop() {
        if (!isRunning()) {
            return;
        }
        setRunning(false);
        // A check already executing finishes but does not re-post, because isRunning is now false.
        handler.removeCallbacks(checkRunnable);
    }

    // 设置运行状态
    private synchronized void setRunning(boolean running) {
        this.running = running;
    }

    // 获取运行状态
    public final synchronized boolean isRunning() {
        return running;
    }

    // 解码混淆的字符串常量
    private static String decode(int[] codes, String chars, int base, String bytes) {
        // Builds the result back to front: output index i reads input element length-1-i, adds
        // base (byte path) or subtracts it (other paths) to index charTable, then subtracts
        // charShift. Any exception is rethrown unchanged through sneakyThrow.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int shift = charShift;
            if (useByteInput) {
                int length = byteInput.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[byteInput[length - 1 - index] + base] - shift);
                }
                return new String(result);
            }
            if (useCharInput) {
                int length = charInput.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[charInput[length - 1 - index] - base] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[codes[length - 1 - index] - base] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape undeclared; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

}
