// Stand-in for the Mintegral ad SDK's MTGRewardVideoHandler: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public class MTGRewardVideoHandler {
}
