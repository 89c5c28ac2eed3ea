// Stand-in for the ironSource SDK's ISNAdView: only what the ad-tracing adapters call.
package com.ironsource.sdk.ISNAdView;

public class ISNAdView {
}
