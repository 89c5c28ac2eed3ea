// Stand-in for the Verizon Ads SDK's WebController: only what the ad-tracing adapters call.
package com.verizon.ads.webcontroller;

public interface WebController {
    public static interface WebControllerListener {
        void onClicked();
        void onAdLeftApplication();
        void close();
        void onError(com.verizon.ads.ErrorInfo a0);
        void expand();
        void resize();
        void unload();
    }
}
