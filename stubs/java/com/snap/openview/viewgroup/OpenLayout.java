// Stand-in for the Snap Audience Network (AdKit) SDK's OpenLayout: only what the ad-tracing adapters call.
package com.snap.openview.viewgroup;

public class OpenLayout {
}
