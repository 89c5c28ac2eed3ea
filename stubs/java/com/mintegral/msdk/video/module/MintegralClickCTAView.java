// Stand-in for the Mintegral ad SDK's MintegralClickCTAView: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.module;

public class MintegralClickCTAView {
}
