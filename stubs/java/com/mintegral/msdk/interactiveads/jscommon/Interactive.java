// Stand-in for the Mintegral ad SDK's Interactive: only what the ad-tracing adapters call.
package com.mintegral.msdk.interactiveads.jscommon;

public class Interactive {
}
