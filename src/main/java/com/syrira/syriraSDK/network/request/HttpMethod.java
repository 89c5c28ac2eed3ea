/*
 * The two HTTP verbs that NetworkRequest sends; only POST also writes a JSON body.
 */
package com.syrira.syriraSDK.network.request;

public enum HttpMethod {
    GET,
    POST
}
