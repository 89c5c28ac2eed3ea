// Stand-in for the MoPub SDK's MraidVideoPlayerActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MraidVideoPlayerActivity {
}
