// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitViewReceiptStoreApi: only what the ad-tracing adapters call.
package com.snap.adkit.adprovider;

public class AdKitViewReceiptStoreApi {
}
