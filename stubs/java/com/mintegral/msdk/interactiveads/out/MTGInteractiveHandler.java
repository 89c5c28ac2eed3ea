// Stand-in for the Mintegral ad SDK's MTGInteractiveHandler: only what the ad-tracing adapters call.
package com.mintegral.msdk.interactiveads.out;

public class MTGInteractiveHandler {
}
