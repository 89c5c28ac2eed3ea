// Stand-in for the MoPub SDK's MoPubActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubActivity {
}
