/*
 * Handler that sets the listener in args[1] on the ad in args[0] through FiveAdAdapter, then
 * returns null because setting yields no value.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.List;

final class ListenerSetterFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        FiveAdAdapter.setAdListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
        return null;
    }
}
