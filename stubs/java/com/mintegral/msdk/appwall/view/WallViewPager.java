// Stand-in for the Mintegral ad SDK's WallViewPager: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwall.view;

public class WallViewPager {
}
