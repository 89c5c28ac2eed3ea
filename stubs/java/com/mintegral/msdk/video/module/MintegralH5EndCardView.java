// Stand-in for the Mintegral ad SDK's MintegralH5EndCardView: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.module;

public class MintegralH5EndCardView {
}
