// Stand-in for the Vungle SDK's MRAIDAdView: only what the ad-tracing adapters call.
package com.vungle.warren.ui.view;

public class MRAIDAdView {
}
