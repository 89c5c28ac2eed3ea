// Stand-in for the Fyber SDK's R: only what the ad-tracing adapters call; the SDK's layouts are not here.
package com.fyber.inneractive.sdk;

public final class R {
    public static final class id {
        public static final int inneractive_webview_mraid = 0;
    }
}
