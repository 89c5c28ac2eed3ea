// Stand-in for the InMobi SDK's ViewableAd: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class ViewableAd {
}
