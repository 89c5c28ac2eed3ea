/*
 * Handler that returns the listener currently set on the FiveAdInterface passed first, which may
 * be a ListenerWrapper.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class ListenerGetterFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getAdListener((FiveAdInterface) args.get(0));
    }
}
