// Stand-in for the Pangle SDK's TTAdSdk: only what the ad-tracing adapters call.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
