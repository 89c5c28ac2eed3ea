// Stand-in for the Snap Audience Network (AdKit) SDK's AdEndCardAffordance: only what the ad-tracing adapters call.
package com.snap.adkit.adregister;

public class AdEndCardAffordance {
}
