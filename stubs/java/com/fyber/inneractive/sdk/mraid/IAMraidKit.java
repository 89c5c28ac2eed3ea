// Stand-in for the Fyber SDK's IAMraidKit: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
