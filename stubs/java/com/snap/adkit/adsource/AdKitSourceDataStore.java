// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitSourceDataStore: only what the ad-tracing adapters call.
package com.snap.adkit.adsource;

public class AdKitSourceDataStore {
}
