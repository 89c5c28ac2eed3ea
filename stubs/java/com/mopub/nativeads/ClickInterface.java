// Stand-in for the MoPub SDK's ClickInterface: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class ClickInterface {
}
