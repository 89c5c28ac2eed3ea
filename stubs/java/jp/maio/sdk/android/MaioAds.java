// Stand-in for the maio SDK's MaioAds: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public class MaioAds {
    public static java.lang.String getSdkVersion() { return null; }
    public static void setMaioAdsListener(jp.maio.sdk.android.MaioAdsListenerInterface a0) { }
}
