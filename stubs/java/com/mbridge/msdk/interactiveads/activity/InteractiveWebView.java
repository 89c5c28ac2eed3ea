// Stand-in for the Mintegral (MBridge) ad SDK's InteractiveWebView: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.activity;

public class InteractiveWebView {
}
