// Stand-in for the Mintegral ad SDK's CommonJumpLoader: only what the ad-tracing adapters call.
package com.mintegral.msdk.click;

public class CommonJumpLoader {
}
