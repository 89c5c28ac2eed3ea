// Stand-in for the maio SDK's MaioAdsListener: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public class MaioAdsListener {
}
