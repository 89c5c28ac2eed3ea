/*
 * Receives the delayed foreground and background transitions reported by ActivityLifecycleMonitor.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

public interface ActivityStateListener {
    void onActivityForegrounded(Activity activity);     // Activity前台切换
    void onActivityBackgrounded(Activity activity);     // Activity后台切换
}
