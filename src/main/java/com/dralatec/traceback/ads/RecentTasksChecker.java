package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

// Reports the top activity of every task of this app whose base activity
// belongs to the app's package.
public final class RecentTasksChecker extends PollingTaskMonitor {
    public RecentTasksChecker(Context context, TaskStateListener listener) {
        super(context, listener);
    }

    @Override
    public final void check() {
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null && taskInfo.baseActivity != null && isOwnPackage(taskInfo.baseActivity.getPackageName())) {
                ComponentName baseActivity = taskInfo.baseActivity;
                handleComponent(taskInfo.topActivity);
            }
        }
    }
}
