// Stand-in for the AdColony SDK's AdColonyUserMetadata: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyUserMetadata {
}
