// Stand-in for the MoPub SDK's MraidActivity: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MraidActivity {
}
