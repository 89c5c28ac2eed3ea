// Stand-in for the Flurry SDK's FlurryAdSettings: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryAdSettings {
}
