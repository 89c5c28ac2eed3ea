// Stand-in for the Snap Audience Network (AdKit) SDK's DaggerAdKitComponent: only what the ad-tracing adapters call.
package com.snap.adkit.dagger;

public class DaggerAdKitComponent {
}
