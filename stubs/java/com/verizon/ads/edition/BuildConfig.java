// Stand-in for the Verizon Ads SDK's BuildConfig: only what the ad-tracing adapters call.
package com.verizon.ads.edition;

public class BuildConfig {
}
