// Stand-in for the Verizon Ads SDK's WebViewActivity: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialwebadapter;

public class WebViewActivity {
}
