// Stand-in for the Mintegral ad SDK's InteractiveAdsCamPaignTag: only what the ad-tracing adapters call.
package com.mintegral.msdk.base.entity;

public class InteractiveAdsCamPaignTag {
}
