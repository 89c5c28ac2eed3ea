// Stand-in for the Vungle SDK's WebAdContract: only what the ad-tracing adapters call.
package com.vungle.warren.ui.contract;

public class WebAdContract {
    public static class WebAdView {
    }
    public static class WebAdPresenter {
    }
}
