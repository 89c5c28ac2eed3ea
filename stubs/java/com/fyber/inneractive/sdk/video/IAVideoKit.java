// Stand-in for the Fyber SDK's IAVideoKit: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
