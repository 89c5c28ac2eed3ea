// Stand-in for the Tapjoy SDK's TJActionRequest: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJActionRequest {
    java.lang.String getRequestId();
    java.lang.String getToken();
    void completed();
    void cancelled();
}
