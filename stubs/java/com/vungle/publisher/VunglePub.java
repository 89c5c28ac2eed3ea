// Stand-in for the Vungle SDK's VunglePub: only what the ad-tracing adapters call.
package com.vungle.publisher;

public class VunglePub {
    public static com.vungle.publisher.VunglePub getInstance() { return null; }
    public void addEventListeners(com.vungle.publisher.EventListener[] a0) { }
}
