// Stand-in for the Upsight mediation SDK's AppLovinSdk: only what the ad-tracing adapters call.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {
}
