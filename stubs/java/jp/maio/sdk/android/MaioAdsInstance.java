// Stand-in for the maio SDK's MaioAdsInstance: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
