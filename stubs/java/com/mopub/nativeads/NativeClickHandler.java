// Stand-in for the MoPub SDK's NativeClickHandler: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class NativeClickHandler {
}
