package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$3 extends SafeRunnable {
    private AdManager manager;
    private Context context;
    private String adUnitId;
    private AgentHandle request;
    private String adName;
    private String adType;
    private ProbeCheck listener;

    AdManager$3(AdManager adManager, Context context, String adUnitId, AgentHandle adPerformanceLoggerRequest, String sdkIdentifier, String adsFormat, ProbeCheck onTraceListener) {
        this.manager = adManager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = adPerformanceLoggerRequest;
        this.adName = sdkIdentifier;
        this.adType = adsFormat;
        this.listener = onTraceListener;
    }

    @Override
    public final void safeRun() {
        AdManager.access$5700(this.manager, this.adName, this.adType, this.listener, AdManager.access$5600(this.manager, this.context, this.adUnitId, this.request), true, this.request);
    }
}
