// Stand-in for the Snap Audience Network (AdKit) SDK's BannerPresenterImpl: only what the ad-tracing adapters call.
package com.snap.adkit.presenter;

public class BannerPresenterImpl {
}
