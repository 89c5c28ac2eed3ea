// Stand-in for the MoPub SDK's MediaLayout: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class MediaLayout {
}
