// Stand-in for the AppLovin SDK's AppLovinAdServiceImpl: only what the ad-tracing adapters call.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
}
