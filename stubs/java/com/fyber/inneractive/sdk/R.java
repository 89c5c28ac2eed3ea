// Stand-in for the Fyber SDK's R: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk;

public class R {
    public static class id {
            public java.lang.Object inneractive_webview_mraid;
    }
}
