// Stand-in for the Mintegral (MBridge) ad SDK's InteractiveAdsCamPaignTag: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.entity;

public class InteractiveAdsCamPaignTag {
}
