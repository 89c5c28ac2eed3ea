// Stand-in for the AppLovin SDK's AppLovinAdClickListener: only what the ad-tracing adapters call.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(com.applovin.sdk.AppLovinAd a0);
}
