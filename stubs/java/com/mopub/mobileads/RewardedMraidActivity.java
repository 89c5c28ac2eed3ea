// Stand-in for the MoPub SDK's RewardedMraidActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class RewardedMraidActivity {
}
