/*
 * Handler that returns the tag of the FiveAdInterface passed first, through
 * FiveAdAdapter.getFiveAdTag; ctx is ignored.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class FiveAdTagFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getFiveAdTag((FiveAdInterface) args.get(0));
    }
}
