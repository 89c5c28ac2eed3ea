// Stand-in for the Vungle SDK's LocalAdView: only what the ad-tracing adapters call.
package com.vungle.warren.ui.view;

public class LocalAdView {
}
