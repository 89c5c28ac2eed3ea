// Stand-in for the MoPub SDK's ImpressionsEmitter: only what the ad-tracing adapters call.
package com.mopub.network;

public class ImpressionsEmitter {
    public static java.lang.Object addListener(com.mopub.network.ImpressionListener a0) { return null; }
}
