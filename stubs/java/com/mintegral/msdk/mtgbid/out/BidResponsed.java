// Stand-in for the Mintegral ad SDK's BidResponsed: only what the ad-tracing adapters call.
package com.mintegral.msdk.mtgbid.out;

public class BidResponsed {
}
