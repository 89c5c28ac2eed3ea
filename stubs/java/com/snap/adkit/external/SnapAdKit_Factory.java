// Stand-in for the Snap Audience Network (AdKit) SDK's SnapAdKit_Factory: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class SnapAdKit_Factory {
}
