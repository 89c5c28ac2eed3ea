// Stand-in for the AppLovin SDK's MediationAdapterRouter: only what the ad-tracing adapters call.
package com.applovin.mediation.adapters;

public class MediationAdapterRouter {
}
