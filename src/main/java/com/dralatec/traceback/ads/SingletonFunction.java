/*
 * Handler that ignores its arguments and context and returns the FiveAd SDK singleton.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class SingletonFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getFiveAd();
    }
}
