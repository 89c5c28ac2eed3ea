// Stand-in for the Verizon Ads SDK's Waterfall: only what the ad-tracing adapters call.
package com.verizon.ads;

public class Waterfall {
}
