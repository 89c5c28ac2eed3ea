/*
 * Told the new notification total whenever it changes.
 */
package com.syrira.syriraSDK.api;

public interface NotificationListener {
    void onNotificationsChanged(int total);
}
