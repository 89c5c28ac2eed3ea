// Stand-in for the Mintegral ad SDK's MTGActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.shell;

public class MTGActivity {
}
