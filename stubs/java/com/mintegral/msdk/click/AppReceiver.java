// Stand-in for the Mintegral ad SDK's AppReceiver: only what the ad-tracing adapters call.
package com.mintegral.msdk.click;

public class AppReceiver {
}
