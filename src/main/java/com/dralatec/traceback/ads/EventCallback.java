/*
 * Declares a single-method callback that receives one FeedItem per invocation.
 */
package com.dralatec.traceback.ads;

public interface EventCallback {
    void onEvent(FeedItem old);
}
