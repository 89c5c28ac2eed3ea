// Stand-in for the Mintegral ad SDK's AbstractActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.video.js.activity;

public class AbstractActivity {
}
