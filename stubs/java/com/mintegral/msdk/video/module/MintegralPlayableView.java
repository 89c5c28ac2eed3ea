// Stand-in for the Mintegral ad SDK's MintegralPlayableView: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.module;

public class MintegralPlayableView {
}
