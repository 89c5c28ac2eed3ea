// Stand-in for the Mintegral ad SDK's DomainMTGCommonActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.activity;

public class DomainMTGCommonActivity {
}
