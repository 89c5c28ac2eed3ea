// Stand-in for the Snap Audience Network (AdKit) SDK's BannerView_MembersInjector: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class BannerView_MembersInjector {
}
