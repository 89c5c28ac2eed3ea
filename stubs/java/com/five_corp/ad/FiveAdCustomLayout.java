// Stand-in for the Five ad SDK's FiveAdCustomLayout: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    public java.lang.String getAdvertiserName() { return null; }
}
