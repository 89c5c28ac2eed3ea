// Stand-in for the Snap Audience Network (AdKit) SDK's PageEventTrigger: only what the ad-tracing adapters call.
package com.snapchat.kit.sdk.playback.api.ui;

public class PageEventTrigger {
}
