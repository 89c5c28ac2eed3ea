// Stand-in for the Ogury Presage SDK's AdConfig: only what the ad-tracing adapters call.
package io.presage.common;

public class AdConfig {
}
