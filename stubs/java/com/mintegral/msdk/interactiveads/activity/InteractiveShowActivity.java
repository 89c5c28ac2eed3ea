// Stand-in for the Mintegral ad SDK's InteractiveShowActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.interactiveads.activity;

public class InteractiveShowActivity {
}
