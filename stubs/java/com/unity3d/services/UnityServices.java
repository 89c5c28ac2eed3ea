// Stand-in for the Unity Ads SDK's UnityServices: only what the ad-tracing adapters call.
package com.unity3d.services;

public class UnityServices {
}
