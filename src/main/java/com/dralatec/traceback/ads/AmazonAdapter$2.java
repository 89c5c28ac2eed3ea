package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$2 implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> list, CallContext callContext) {
        return AmazonAdapter.getHeight((DTBAdSize) list.get(0));
    }
}
