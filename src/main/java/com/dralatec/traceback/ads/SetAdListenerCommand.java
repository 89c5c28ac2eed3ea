/*
 * Attaches an AdListener to an Ad for a JsBridge caller, taking both from the argument list and
 * returning null because the call has no result.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;

import java.util.List;

final class SetAdListenerCommand implements JsBridge.Function {
    SetAdListenerCommand() {
    }

    @Override // com.dralatec.traceback.ads.JsBridge.Function
    public final Object apply(List<Object> list, CallContext callContext) {
        // The list needs at least two elements, an Ad first and then an AdListener. Other types
        // fail with ClassCastException.
        Ad ad = (Ad) list.get(0);
        AdListener adListener = (AdListener) list.get(1);
        int i = AmazonAdsBridge.stateIndex2 + 33;
        AmazonAdsBridge.stateCounter = i % 128;
        boolean z = i % 2 != 0;
        // Any AdListener is accepted, including an AdListenerProxy built by the bridge's
        // listener-wrapping handler, which reports each event before forwarding it.
        ad.setListener(adListener);
        if (z) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = AmazonAdsBridge.stateIndex2 + 37;
        AmazonAdsBridge.stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? '$' : (char) 16) == 16) {
            return null;
        }
        try {
            ((AmazonAdsBridge) null).hashCode();
            return null;
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
