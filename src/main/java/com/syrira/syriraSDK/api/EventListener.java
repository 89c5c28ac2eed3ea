package com.syrira.syriraSDK.api;

/**
 * Marker of every listener that a request or a server message can be routed to; the dispatch
 * picks the callback by the listener's sub-interface.
 */
public interface EventListener<T> {
}
