// Stand-in for the Mintegral (MBridge) ad SDK's MBBannerWebView: only what the ad-tracing adapters call.
package com.mbridge.msdk.mbbanner.view;

public class MBBannerWebView {
}
