// Stand-in for the MoPub SDK's VastVideoView: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class VastVideoView {
}
