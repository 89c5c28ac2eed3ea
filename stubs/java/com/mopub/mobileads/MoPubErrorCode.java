// Stand-in for the MoPub SDK's MoPubErrorCode: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubErrorCode {
}
