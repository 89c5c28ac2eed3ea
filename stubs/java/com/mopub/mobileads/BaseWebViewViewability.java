// Stand-in for the MoPub SDK's BaseWebViewViewability: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class BaseWebViewViewability {
}
