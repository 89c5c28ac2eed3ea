// Stand-in for the MoPub SDK's ImpressionListener: only what the ad-tracing adapters call.
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(java.lang.String a0, com.mopub.network.ImpressionData a1);
}
