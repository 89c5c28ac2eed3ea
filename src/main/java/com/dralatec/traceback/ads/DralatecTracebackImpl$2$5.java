package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecAdsCustomData;

import org.json.JSONObject;

/* Returns the registered provider's impression custom data, or an empty object when none is set. */
final class DralatecTracebackImpl$2$5 implements DralatecAdsCustomData {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$5(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final JSONObject getImpressionCustomData(String param, Advertising.AdType adType, JSONObject obj) {
        if (DralatecTracebackImpl.getCustomDataProvider(owner.outer) != null) {
            return DralatecTracebackImpl.getCustomDataProvider(owner.outer).getImpressionCustomData(param, adType, obj);
        }
        return new JSONObject();
    }
}
