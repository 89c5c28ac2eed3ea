// Stand-in for the Tapjoy SDK's TJContentActivity: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJContentActivity {
}
