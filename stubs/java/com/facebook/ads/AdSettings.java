// Stand-in for the Facebook Audience Network SDK's AdSettings: only what the ad-tracing adapters call.
package com.facebook.ads;

public class AdSettings {
}
