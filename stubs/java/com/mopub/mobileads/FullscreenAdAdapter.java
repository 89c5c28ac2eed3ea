// Stand-in for the MoPub SDK's FullscreenAdAdapter: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class FullscreenAdAdapter {
}
