// Stand-in for the Fyber SDK's Tap: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.config.enums;

public class Tap {
}
