// Stand-in for the MoPub SDK's ImpressionData: only what the ad-tracing adapters call.
package com.mopub.network;

public class ImpressionData {
    public java.lang.Object getJsonRepresentation() { return null; }
}
