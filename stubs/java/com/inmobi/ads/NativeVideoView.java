// Stand-in for the InMobi SDK's NativeVideoView: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class NativeVideoView {
}
