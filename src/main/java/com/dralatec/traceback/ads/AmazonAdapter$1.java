package com.dralatec.traceback.ads;

import java.util.List;

final class AmazonAdapter$1 implements AdNetworkAdapter.Function {
    @Override
    public final Object apply(List<Object> list, CallContext callContext) {
        return AmazonAdapter.getSdkVersion();
    }
}
