// Stand-in for the Verizon Ads SDK's MRAIDExpandedActivity: only what the ad-tracing adapters call.
package com.verizon.ads.webview;

public class MRAIDExpandedActivity {
}
