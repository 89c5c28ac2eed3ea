// Stand-in for the Verizon Ads SDK's InlineAdView: only what the ad-tracing adapters call.
package com.verizon.ads.inlineplacement;

/**
 * Declared as an interface here, whereas the Verizon Ads SDK's InlineAdView is a concrete view
 * class.
 */
public interface InlineAdView {
    public static interface InlineAdListener {
        void onError(com.verizon.ads.inlineplacement.InlineAdView a0, com.verizon.ads.ErrorInfo a1);
        void onResized(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onExpanded(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onCollapsed(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onClicked(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onAdLeftApplication(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onAdRefreshed(com.verizon.ads.inlineplacement.InlineAdView a0);
        void onEvent(com.verizon.ads.inlineplacement.InlineAdView a0, java.lang.String a1, java.lang.String a2, java.util.Map<java.lang.String,java.lang.Object> a3);
    }
    java.lang.Object getPlacementId();
    java.lang.Object getAdSession();
}
