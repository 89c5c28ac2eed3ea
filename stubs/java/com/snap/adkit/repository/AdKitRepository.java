// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitRepository: only what the ad-tracing adapters call.
package com.snap.adkit.repository;

public class AdKitRepository {
}
