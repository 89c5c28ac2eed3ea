// Stand-in for the Tapjoy SDK's TJAdUnitActivity: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJAdUnitActivity {
}
