// Stand-in for the Verizon Ads SDK's WaterfallResult: only what the ad-tracing adapters call.
package com.verizon.ads;

public class WaterfallResult {
}
