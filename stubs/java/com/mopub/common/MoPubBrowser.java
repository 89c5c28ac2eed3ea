// Stand-in for the MoPub SDK's MoPubBrowser: only what the ad-tracing adapters call.
package com.mopub.common;

public class MoPubBrowser {
}
