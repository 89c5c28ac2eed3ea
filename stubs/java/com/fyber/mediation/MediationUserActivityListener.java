// Stand-in for the Fyber SDK's MediationUserActivityListener: only what the ad-tracing adapters call.
package com.fyber.mediation;

public interface MediationUserActivityListener {
    boolean notifyOnBackPressed();
    void notifyOnUserLeft();
}
