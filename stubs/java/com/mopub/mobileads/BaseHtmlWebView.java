// Stand-in for the MoPub SDK's BaseHtmlWebView: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class BaseHtmlWebView {
    public boolean wasClicked() { return false; }
}
