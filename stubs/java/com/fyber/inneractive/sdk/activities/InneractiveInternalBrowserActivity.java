// Stand-in for the Fyber SDK's InneractiveInternalBrowserActivity: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.activities;

public interface InneractiveInternalBrowserActivity {
    public static interface InternalBrowserListener {
        void onApplicationInBackground();
        void onInternalBrowserDismissed();
    }
}
