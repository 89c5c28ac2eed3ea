// Stand-in for the Mintegral ad SDK's MTGOfferWallHandler: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public class MTGOfferWallHandler {
}
