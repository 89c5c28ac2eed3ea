/*
 * Handler that reads the app id from the FiveAdConfig passed as its first argument; ctx is
 * ignored.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdConfig;

import java.util.List;

final class AppIdFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getAppId((FiveAdConfig) args.get(0));
    }
}
