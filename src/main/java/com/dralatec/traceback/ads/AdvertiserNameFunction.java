/*
 * Handler that casts its first argument to a FiveAdCustomLayout and returns its advertiser name
 * through FiveAdAdapter; ctx is unused.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.List;

final class AdvertiserNameFunction implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> args, CallContext ctx) {
        return FiveAdAdapter.getAdvertiserName((FiveAdCustomLayout) args.get(0));
    }
}
