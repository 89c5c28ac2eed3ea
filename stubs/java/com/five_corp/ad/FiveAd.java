// Stand-in for the Five ad SDK's FiveAd: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    /** The stand-in is no release of the SDK. */
    public static String getSdkVersion() { return null; }

    public static FiveAd getSingleton() { return SINGLETON; }
}
