/*
 * Callers read and replace the public field directly; it starts null.
 */
package com.syrira.syriraSDK.loyalty.listener;

import com.syrira.syriraSDK.api.EventListener;

/**
 * Holds an EventListener.
 */
public final class ListenerHolder {
    public EventListener listener;
}
