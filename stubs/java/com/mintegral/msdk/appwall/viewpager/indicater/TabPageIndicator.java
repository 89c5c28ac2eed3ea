// Stand-in for the Mintegral ad SDK's TabPageIndicator: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwall.viewpager.indicater;

public class TabPageIndicator {
}
