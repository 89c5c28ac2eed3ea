// Stand-in for the MoPub SDK's MoPubFullscreenActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubFullscreenActivity {
}
