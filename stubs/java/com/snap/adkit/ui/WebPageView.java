// Stand-in for the Snap Audience Network (AdKit) SDK's WebPageView: only what the ad-tracing adapters call.
package com.snap.adkit.ui;

public class WebPageView {
}
