package com.dralatec.traceback.ads;

/**
 * An interface to use as a callback for executing an action.
 */
public interface ActionCallback {
    /**
     * Perform the action.
     */
    void onAction();
}
