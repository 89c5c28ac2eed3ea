package com.dralatec.traceback.ads;

public interface EventCallback2 {

    void onResult(TimedPayload event, String requestId);

    void onFinished(TimedPayload event);
}
