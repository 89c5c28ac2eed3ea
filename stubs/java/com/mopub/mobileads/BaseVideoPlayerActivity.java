// Stand-in for the MoPub SDK's BaseVideoPlayerActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class BaseVideoPlayerActivity {
}
