// Stand-in for the Mintegral ad SDK's MintegralBaseView: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.module;

public class MintegralBaseView {
}
