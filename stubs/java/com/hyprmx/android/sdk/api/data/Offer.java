// Stand-in for the HyprMX SDK's Offer: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    public java.lang.Object getRewardText() { return null; }
    public java.lang.Object type;
    public java.lang.Object getRewardQuantity() { return null; }
}
