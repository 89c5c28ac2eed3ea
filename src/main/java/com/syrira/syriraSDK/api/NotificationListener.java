package com.syrira.syriraSDK.api;

/**
 * Tells the host app how many loyalty notifications are pending.
 */
public interface NotificationListener {
    void onNotificationsChanged(int total);
}
