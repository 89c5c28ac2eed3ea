// Stand-in for the ironSource SDK's IronSourceObject: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class IronSourceObject {
    public java.lang.String getIronSourceAppKey() { return null; }
    public java.lang.Object getExistingAdapter(java.lang.String a0) { return null; }
    public static com.ironsource.mediationsdk.IronSourceObject getInstance() { return null; }
    public java.lang.String getAdvertiserId(android.content.Context a0) { return null; }
}
