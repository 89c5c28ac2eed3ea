/*
 * Implements check by asking ActivityManager for up to 10 running tasks and passing the top
 * activity of each task whose base activity belongs to this app to handleComponent.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.Context;

public final class RunningTaskMonitor extends PollingTaskMonitor {

    public RunningTaskMonitor(Context context, TaskStateListener listener) {
        super(context, listener);
    }

    @Override
    public void check() {
        for (ActivityManager.RunningTaskInfo taskInfo : activityManager.getRunningTasks(10)) {
            if (taskInfo != null) {
                if (isOwnPackage(taskInfo.baseActivity.getPackageName())) { // 是本应用进程
                    handleComponent(taskInfo.topActivity);
                }
            }
        }
    }

}
