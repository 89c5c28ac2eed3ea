// Stand-in for the MoPub SDK's MraidBridge: only what the ad-tracing adapters call.
package com.mopub.mraid;

public class MraidBridge {
    public static class MraidWebView {
    }
    public static interface MraidBridgeListener {
    }
}
