// Stand-in for the HyprMX SDK's OfferCacheEntity: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public java.lang.Object clickThroughUrl;
}
