// Stand-in for the Amazon ads SDK's DTBAdResponse: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class DTBAdResponse {
}
