// Stand-in for the HyBid (PubNative) SDK's HyBid: only what the ad-tracing adapters call.
package net.pubnative.lite.sdk;

public class HyBid {
}
