// Stand-in for the Verizon Ads SDK's InlineAdView: only what the ad-tracing adapters call.
package com.verizon.ads.inlineplacement;

public interface InlineAdView {
    public static interface InlineAdListener {
            java.lang.Object onError(com.verizon.ads.inlineplacement.InlineAdView a0, com.verizon.ads.ErrorInfo a1);
            java.lang.Object onResized(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onExpanded(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onCollapsed(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onClicked(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onAdLeftApplication(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onAdRefreshed(com.verizon.ads.inlineplacement.InlineAdView a0);
            java.lang.Object onEvent(com.verizon.ads.inlineplacement.InlineAdView a0, java.lang.String a1, java.lang.String a2, java.util.Map<java.lang.String,java.lang.Object> a3);
    }
    public static java.lang.Object getPlacementId() { return null; }
    public static java.lang.Object getAdSession() { return null; }
}
