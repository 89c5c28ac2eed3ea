// Stand-in for the Verizon Ads SDK's VASTActivity: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialvastadapter;

public class VASTActivity {
}
