package com.syrira.syriraSDK.network.request;

/**
 * What a request carries: loyalty calls, a JSON document, a batch of events or of analytics
 * sessions. Every body is sent as JSON.
 */
public enum RequestType {
    DEFAULT,
    JSON,
    EVENTS,
    ANALYTICS
}
