package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$4 implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> list, CallContext callContext) {
        return AmazonAdapter.getPricePoint((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
    }
}
