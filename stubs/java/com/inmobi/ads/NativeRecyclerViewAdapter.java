// Stand-in for the InMobi SDK's NativeRecyclerViewAdapter: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class NativeRecyclerViewAdapter {
}
