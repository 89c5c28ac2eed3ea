package com.dralatec.traceback.ads;

import android.content.Context;

final class AdManager$5 implements StringCallback {
    private AdManager manager;
    private Context context;
    private AgentHandle request;
    private String adType;
    private ProbeCheck listener;
    private String adName;

    AdManager$5(AdManager adManager, Context context, AgentHandle adPerformanceLoggerRequest, String adsFormat, String sdkIdentifier, ProbeCheck onTraceListener) {
        this.manager = adManager;
        this.context = context;
        this.request = adPerformanceLoggerRequest;
        this.adType = adsFormat;
        this.adName = sdkIdentifier;
        this.listener = onTraceListener;
    }

    @Override
    public final void onResult(String result) {
        AdManager.access$5700(this.manager, this.adType, this.adName, this.listener, AdManager.access$5600(this.manager, this.context, result, this.request), false, this.request);
    }
}
