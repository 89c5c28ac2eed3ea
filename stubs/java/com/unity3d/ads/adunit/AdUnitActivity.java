// Stand-in for the Unity Ads SDK's AdUnitActivity: only what the ad-tracing adapters call.
package com.unity3d.ads.adunit;

public class AdUnitActivity {
}
