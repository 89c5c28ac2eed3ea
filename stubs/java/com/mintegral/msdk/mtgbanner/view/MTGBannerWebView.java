// Stand-in for the Mintegral ad SDK's MTGBannerWebView: only what the ad-tracing adapters call.
package com.mintegral.msdk.mtgbanner.view;

public class MTGBannerWebView {
}
