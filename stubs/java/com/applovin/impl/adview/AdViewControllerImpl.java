// Stand-in for the AppLovin SDK's AdViewControllerImpl: only what the ad-tracing adapters call.
package com.applovin.impl.adview;

public class AdViewControllerImpl {
}
