// Stand-in for the Snap Audience Network (AdKit) SDK's NavigateDirection: only what the ad-tracing adapters call.
package com.snapchat.kit.sdk.playback.api.models;

public class NavigateDirection {
}
