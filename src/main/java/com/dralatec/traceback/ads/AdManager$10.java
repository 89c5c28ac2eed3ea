package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

final class AdManager$10 extends SafeRunnable {
    private String key;
    private Context mContext;
    private List mTrackerList;
    private AdManager manager;
    private String mapName;

    AdManager$10(AdManager manager, String key, Context context, String mapName, List trackerList) {
        this.manager = manager;
        this.key = key;
        this.mContext = context;
        this.mapName = mapName;
        this.mTrackerList = trackerList;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() throws Exception {
        if (Config.getInstance().isEnabled(this.key, AdManager.access$3900(this.manager))) {
            AdManager.access$5400(this.manager, this.mContext, this.mapName, this.key, this.mTrackerList);
            return;
        }
        JSONObject state = new JSONObject();
        AdManager.access$4900(this.manager, this.key, state);
        AdManager.access$3700(this.manager).put(this.key, state);
    }
}
