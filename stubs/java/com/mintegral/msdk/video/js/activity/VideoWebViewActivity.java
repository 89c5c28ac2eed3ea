// Stand-in for the Mintegral ad SDK's VideoWebViewActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.js.activity;

public class VideoWebViewActivity {
}
