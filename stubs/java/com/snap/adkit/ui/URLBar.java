// Stand-in for the Snap Audience Network (AdKit) SDK's URLBar: only what the ad-tracing adapters call.
package com.snap.adkit.ui;

public class URLBar {
}
