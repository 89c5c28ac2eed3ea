// Stand-in for the Fyber SDK's IAConfigManager: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
