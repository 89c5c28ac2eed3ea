// Stand-in for the Snap Audience Network (AdKit) SDK's BannerPresenter: only what the ad-tracing adapters call.
package com.snap.adkit.presenter;

public class BannerPresenter {
}
