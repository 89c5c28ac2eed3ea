// Stand-in for the Verizon Ads SDK's InlineAdAdapter: only what the ad-tracing adapters call.
package com.verizon.ads.inlineplacement;

public interface InlineAdAdapter {
    public static interface InlineAdAdapterListener {
        void onCollapsed();
        void onExpanded();
        void onResized();
        void onClicked();
        void onAdLeftApplication();
        void onError(com.verizon.ads.ErrorInfo a0);
    }
}
