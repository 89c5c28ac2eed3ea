// Stand-in for the AppLovin SDK's AppLovinAdBase: only what the ad-tracing adapters call.
package com.applovin.impl.sdk;

public class AppLovinAdBase {
}
