// Stand-in for the Amazon ads SDK's Ad: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class Ad {
    public void setListener(com.amazon.device.ads.AdListener a0) { }
}
