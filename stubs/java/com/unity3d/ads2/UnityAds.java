// Stand-in for the Unity Ads SDK's UnityAds: only what the ad-tracing adapters call.
package com.unity3d.ads2;

public class UnityAds {
}
