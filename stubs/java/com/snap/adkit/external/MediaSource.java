// Stand-in for the Snap Audience Network (AdKit) SDK's MediaSource: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class MediaSource {
}
