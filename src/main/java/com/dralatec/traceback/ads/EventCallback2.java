/*
 * Callback for an HttpResponse: a result per request id, then completion.
 */
package com.dralatec.traceback.ads;

public interface EventCallback2 {

    void onResult(HttpResponse event, String requestId);

    void onFinished(HttpResponse event);
}
