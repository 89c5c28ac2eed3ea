package com.dralatec.traceback.ads;

import java.util.List;

final class AmazonAdapter$15 implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> list, CallContext callContext) {
        return AmazonAdapter.isTestMode();
    }
}
