// Stand-in for the MoPub SDK's MoPub: only what the ad-tracing adapters call.
package com.mopub.common;

public class MoPub {
}
