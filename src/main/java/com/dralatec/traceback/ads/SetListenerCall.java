/*
 * Attaches a listener to an ad: the first argument is the Ad, the second is the AdListener, which
 * may be a proxy from the agent's wrap handler, and the call returns null.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

import java.util.List;

final class SetListenerCall implements AgentBridge.Handler2 {

    @Override
    public final Object handle(List<Object> args, EventDispatcher3 c) {
        // Wrong argument types fail with ClassCastException before setListener is reached; a null
        // listener is passed through unchanged.
        Ad ad = (Ad) args.get(0);
        AdListener listener = (AdListener) args.get(1);
        int t1 = AmazonAdsAgent.stateIndex + 27;
        AmazonAdsAgent.stateSeed = t1 % 128;
        int t2 = t1 % 2;
        ad.setListener(listener);
        t1 = AmazonAdsAgent.stateIndex + 43;
        AmazonAdsAgent.stateSeed = t1 % 128;
        if (t1 % 2 != 0) {
            try {
                int i1 = ((AmazonAdsAgent) null).hashCode();
            } catch (Throwable localThrowable) {
                throw localThrowable;
            }
        }

        return null;
    }
}
