// Stand-in for the AdColony SDK's AdColonyCustomMessage: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyCustomMessage {
    public java.lang.String getMessage() { return null; }
    public java.lang.String getType() { return null; }
}
