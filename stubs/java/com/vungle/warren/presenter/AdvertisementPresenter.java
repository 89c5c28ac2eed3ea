// Stand-in for the Vungle SDK's AdvertisementPresenter: only what the ad-tracing adapters call.
package com.vungle.warren.presenter;

public interface AdvertisementPresenter {
}
