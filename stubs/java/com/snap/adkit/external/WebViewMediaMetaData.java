// Stand-in for the Snap Audience Network (AdKit) SDK's WebViewMediaMetaData: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class WebViewMediaMetaData {
    public java.lang.String getBrandName() { return null; }
    public java.lang.String getUrl() { return null; }
    public java.lang.String getBrandHeadlineMsg() { return null; }
}
