// Stand-in for the AppLovin SDK's AppLovinWebViewActivity: only what the ad-tracing adapters call.
package com.applovin.sdk;

public interface AppLovinWebViewActivity {
    public static interface EventListener {
        void onReceivedEvent(java.lang.String a0);
    }
}
