/*
 * Handler that returns the CreativeType of the FiveAdInterface given as its first argument,
 * through FiveAdAdapter.getCreativeType.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.List;

final class CreativeTypeFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getCreativeType((FiveAdInterface) args.get(0));
    }
}
