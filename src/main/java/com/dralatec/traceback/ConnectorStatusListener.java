package com.dralatec.traceback;

/** The app's listener for the status of each ad-network connector. */
public interface ConnectorStatusListener {
    void onStatusReceived(String status, String detail, String payload);
}
