// Stand-in for the MoPub SDK's FullscreenAdController: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class FullscreenAdController {
}
