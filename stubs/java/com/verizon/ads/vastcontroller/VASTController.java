// Stand-in for the Verizon Ads SDK's VASTController: only what the ad-tracing adapters call.
package com.verizon.ads.vastcontroller;

public interface VASTController {
    public static interface VASTControllerListener {
        void onClicked();
        void onAdLeftApplication();
        void onVideoComplete();
        void close();
    }
    java.lang.Object setListener(com.verizon.ads.vastcontroller.VASTController.VASTControllerListener a0);
}
