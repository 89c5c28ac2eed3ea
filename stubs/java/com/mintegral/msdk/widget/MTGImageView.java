// Stand-in for the Mintegral ad SDK's MTGImageView: only what the ad-tracing adapters call.
package com.mintegral.msdk.widget;

public class MTGImageView {
}
