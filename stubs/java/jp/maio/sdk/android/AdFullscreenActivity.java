// Stand-in for the maio SDK's AdFullscreenActivity: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
