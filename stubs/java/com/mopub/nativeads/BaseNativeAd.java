// Stand-in for the MoPub SDK's BaseNativeAd: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public interface BaseNativeAd {
    public static interface NativeEventListener {
        void onAdImpressed();
        void onAdClicked();
    }
    java.lang.Object setNativeEventListener(java.lang.Object a0);
}
