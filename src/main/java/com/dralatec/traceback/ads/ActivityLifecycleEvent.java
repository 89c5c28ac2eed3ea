/*
 * Attaches a ReportDialog built from the configuration to each resumed activity and detaches it on
 * pause, whether through the lifecycle callbacks or the explicit handleResume/handlePause calls.
 * The other lifecycle and foreground callbacks do nothing. Each incoming event is copied, its
 * integer ad type is turned into an Advertising.AdType when present, and the copy is passed to the
 * tracker's handleResponse.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleEvent extends LocalEvent implements AppForegroundListener {
    /**
     * Created once in the constructor and shared by the lifecycle and event paths.
     */
    ReportDialog tracker;

    public ActivityLifecycleEvent(JSONObject configuration) {
        this.tracker = new ReportDialog(configuration);
    }
    
    public final void handleResume(Activity activity) {
        this.tracker.attachToActivity(activity);
    }

    public final void handlePause(Activity activity) {
        this.tracker.detachFromActivity(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.tracker.attachToActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.tracker.detachFromActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onEvent(final JSONObject object, final Object... args) {
        // The event handling is posted through HandlerUtils.postToBackground, so onEvent returns
        // before handleResponse runs.
        HandlerUtils.postToBackground(new SafeRunnable() {
            @Override
            public final void safeRun() {
                try {
                    // Rebuilding the object from its string gives a copy, so replacing AD_TYPE
                    // leaves the caller's object unchanged; if parsing throws, handleResponse is
                    // not called.
                    JSONObject rObject = new JSONObject(object.toString());
                    
                    if (rObject.has(EventKeys.AD_TYPE)) {
                        // A value that optInt cannot read as a number falls back to UNKNOWN's
                        // integer before fromInt.
                        Advertising.AdType adType = Advertising.AdType.fromInt(rObject.optInt(EventKeys.AD_TYPE, Advertising.AdType.UNKNOWN.getValue()));
                        
                        try {
                            // If putOpt throws, the key keeps its original integer and the copy is
                            // still passed on.
                            rObject.putOpt(EventKeys.AD_TYPE, adType);
                        }
                        catch (JSONException e) {
                        }
                    }
                    tracker.handleResponse(rObject);
                } catch (JSONException e) {
                }
            }
        });
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) { }

    @Override
    public final void onAppSentToBackground(Activity activity) { }
}
