// Stand-in for the Flurry SDK's FlurryInstallReceiver: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryInstallReceiver {
}
