// Stand-in for the Mintegral (MBridge) ad SDK's DomainMBCommonActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.activity;

public class DomainMBCommonActivity {
}
