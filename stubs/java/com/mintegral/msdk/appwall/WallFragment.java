// Stand-in for the Mintegral ad SDK's WallFragment: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwall;

public class WallFragment {
}
