// Stand-in for the AdColony SDK's AdColonyAppOptions: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public java.lang.Object getOption(java.lang.String a0) { return null; }
}
