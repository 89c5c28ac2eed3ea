// Stand-in for the AppLovin SDK's MediationAdapterBase: only what the ad-tracing adapters call.
package com.applovin.mediation.adapters;

public class MediationAdapterBase {
}
