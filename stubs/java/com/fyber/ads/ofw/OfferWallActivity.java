// Stand-in for the Fyber SDK's OfferWallActivity: only what the ad-tracing adapters call.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
