// Stand-in for the AdColony SDK's AdColonyAdOptions: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
