// Stand-in for the Mintegral ad SDK's MintegralClickMiniCardView: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.module;

public class MintegralClickMiniCardView {
}
