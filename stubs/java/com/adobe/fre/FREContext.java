/* Stand-in for Adobe AIR's FREContext: the Java half of one extension context. The AIR host gives it
 * the host's activity, keeps its ActionScript object, and delivers its status events later on the
 * ActionScript thread (the main thread here) to the ActionScript side's status listener, the
 * object's method "onStatus"(code, level). */
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {
    private FREObject actionScriptData;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }

    public FREObject getActionScriptData() {
        return actionScriptData;
    }

    public void setActionScriptData(FREObject data) {
        actionScriptData = data;
    }

    public void dispatchStatusEventAsync(final String code, final String level) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (actionScriptData == null) {
                    return;
                }
                try {
                    actionScriptData.callMethod("onStatus", new FREObject[] {FREObject.newObject(code), FREObject.newObject(level)});
                } catch (FREASErrorException e) {
                    Log.w("AIR", "status event " + level + " " + code, e);
                }
            }
        });
    }
}
