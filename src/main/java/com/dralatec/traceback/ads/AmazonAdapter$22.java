package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$22 implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> list, CallContext callContext) {
        return AmazonAdapter.getAdSizes((DTBAdResponse) list.get(0));
    }
}
