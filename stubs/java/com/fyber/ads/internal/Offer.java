// Stand-in for the Fyber SDK's Offer: only what the ad-tracing adapters call.
package com.fyber.ads.internal;

public class Offer {
}
