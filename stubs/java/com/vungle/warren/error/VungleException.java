// Stand-in for the Vungle SDK's VungleException: only what the ad-tracing adapters call.
package com.vungle.warren.error;

public class VungleException {
}
