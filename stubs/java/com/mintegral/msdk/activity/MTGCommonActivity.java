// Stand-in for the Mintegral ad SDK's MTGCommonActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.activity;

public class MTGCommonActivity {
}
