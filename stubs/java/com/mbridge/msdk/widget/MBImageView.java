// Stand-in for the Mintegral (MBridge) ad SDK's MBImageView: only what the ad-tracing adapters call.
package com.mbridge.msdk.widget;

public class MBImageView {
}
