// Stand-in for the Five ad SDK's FiveAd: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAd {
    public static java.lang.Object getSdkVersion() { return null; }
    public static com.five_corp.ad.FiveAd getSingleton() { return null; }
}
