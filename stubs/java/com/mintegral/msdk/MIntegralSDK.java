// Stand-in for the Mintegral ad SDK's MIntegralSDK: only what the ad-tracing adapters call.
package com.mintegral.msdk;

public class MIntegralSDK {
}
