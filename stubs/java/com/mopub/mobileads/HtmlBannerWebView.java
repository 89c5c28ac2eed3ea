// Stand-in for the MoPub SDK's HtmlBannerWebView: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class HtmlBannerWebView {
}
