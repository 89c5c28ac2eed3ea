/*
 * Receives PollingTaskMonitor's transitions, which it posts to the main thread through
 * HandlerUtils.
 */
package com.dralatec.traceback.ads;

public interface TaskStateListener {
    void onForeground();        // 任务栈切换到前台
    void onBackground();        // 任务栈切换到后台
}
