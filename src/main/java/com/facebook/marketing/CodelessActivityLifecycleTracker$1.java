/*
 * Hooks into the Android activity lifecycle so that codeless view indexing and shake detection run
 * only while an activity is in the foreground. Each callback logs itself, does nothing when
 * DexBridge reports the SDK disabled, and otherwise times a body method with StartTimeStats. The
 * resume body fills shared static fields of CodelessActivityLifecycleTracker: the button indexer,
 * sensor manager, view indexer and shake trigger. The pause body undoes that setup through the
 * same fields, so the two must stay paired. The other four callbacks have empty bodies and are
 * only logged and timed.
 */
package com.facebook.marketing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAccelerometerBridge;
import com.safedk.android.utils.Logger;

/**
 * Activity lifecycle callbacks that drive codeless view indexing while an activity is resumed.
 */
final class CodelessActivityLifecycleTracker$1 implements Application.ActivityLifecycleCallbacks{
    /**
     * Starts the construction measure only when DexBridge reports the SDK enabled. Nothing else is
     * set up here, so the object is built either way.
     */
    private CodelessActivityLifecycleTracker$1(StartTimeStats stats){
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;-><init>()V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;-><init>()V")) {
            return;
        }
    }

    /**
     * The argument logConstruction() is evaluated before delegation, so the log line comes first,
     * then the measure starts in the private constructor, and stopMeasure runs last.
     */
    CodelessActivityLifecycleTracker$1(){
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;-><init>()V");
    }

    // Logs the construction before delegating and hands over the shared timing stats.
    private static StartTimeStats logConstruction() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;-><init>()V");
        return StartTimeStats.getInstance();
    }

    /**
     * Every lifecycle callback follows this shape: log, return at once when the SDK is disabled,
     * otherwise wrap the body in startMeasure and stopMeasure under the same method key.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityResumed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityResumed(Landroid/app/Activity;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityResumed_060707c5b666e02696079597136f4986(activity);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityResumed(Landroid/app/Activity;)V");
    }
    /**
     * Reads the cached app settings, points the shared sensor manager and a fresh view indexer at
     * this activity, arms the shake listener, and schedules indexing only if codeless events are
     * enabled.
     */
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityResumed_060707c5b666e02696079597136f4986(Activity activity) {
            // The pause body removes the same activity, so the indexer holds an activity only
            // between its resume and its pause.
            CodelessActivityLifecycleTracker.buttonIndexer.add(activity);
            Context context = activity.getApplicationContext();
            String appId = FacebookSdk.getApplicationId();
            // Reads only already-fetched settings without a network query. The result may be null,
            // which the check at the end of this method handles.
            final FetchedAppSettings fetchedAppSettings =
                    FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId);

            // Stored in the shared static field so that the pause body can unregister the trigger
            // from the same manager.
            CodelessActivityLifecycleTracker.sensorManager =
                    (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // SensorManager.getDefaultSensor returns null on a device without an accelerometer.
            Sensor accelerometer =
                    CodelessActivityLifecycleTracker.sensorManager.getDefaultSensor(
                            Sensor.TYPE_ACCELEROMETER);

            // Each resume replaces the shared indexer with one bound to the new activity. Pause
            // unschedules whichever indexer is current at that time.
            CodelessActivityLifecycleTracker.viewIndexer = new ViewIndexer(activity);
            // The listener captures the context, app id and settings as they were at this resume.
            // A later resume installs a new listener with fresh values.
            CodelessActivityLifecycleTracker.viewIndexingTrigger.setOnShakeListener(
                    new CodelessActivityLifecycleTracker$1$1(this, context, appId, fetchedAppSettings));
            // Registers the shared trigger at UI rate. The pause body unregisters this same
            // trigger object.
            FacebookAccelerometerBridge.sensorManagerRegisterListener(
                    CodelessActivityLifecycleTracker.sensorManager,
                    CodelessActivityLifecycleTracker.viewIndexingTrigger,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_UI);

            // With no cached settings, or with codeless events off, the indexer is created but not
            // scheduled, while shake detection stays registered.
            if (fetchedAppSettings != null && fetchedAppSettings.getCodelessEventsEnabled()) {
                CodelessActivityLifecycleTracker.viewIndexer.schedule();
            }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityPaused(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityPaused(Landroid/app/Activity;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityPaused_5e3a7209b1c037748ed70f49d26a38d3(activity);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityPaused(Landroid/app/Activity;)V");
    }
    /**
     * Reverses the resume setup: remove the activity, stop the indexer, then stop sensor updates.
     */
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityPaused_5e3a7209b1c037748ed70f49d26a38d3(Activity activity) {
            CodelessActivityLifecycleTracker.buttonIndexer.remove(activity);
            // The null guards keep a pause from failing when these shared fields have not been
            // set.
            if (CodelessActivityLifecycleTracker.viewIndexer != null) {
                CodelessActivityLifecycleTracker.viewIndexer.unschedule();
            }
            if (CodelessActivityLifecycleTracker.sensorManager != null) {
                CodelessActivityLifecycleTracker.sensorManager.unregisterListener(
                        CodelessActivityLifecycleTracker.viewIndexingTrigger);
            }
    }

    /**
     * The body is empty. With the SDK enabled, the wrapper still logs the call and records a
     * timing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityCreated_3196756b1f35017d65a35365b267ffd5(activity, bundle);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityCreated_3196756b1f35017d65a35365b267ffd5(Activity activity, Bundle bundle) {
    }

    /**
     * Same pattern as onActivityCreated: logging and timing around an empty body.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStarted(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStarted(Landroid/app/Activity;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityStarted_ac2f72b6ccc7ab9ef7135b60904f894a(activity);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStarted(Landroid/app/Activity;)V");
    }
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityStarted_ac2f72b6ccc7ab9ef7135b60904f894a(Activity activity) {
    }

    /**
     * Stopping an activity needs no work here, because the teardown is done on pause.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStopped(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStopped(Landroid/app/Activity;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityStopped_b140b3400243168d9416ca2e6e8fd90c(activity);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityStopped(Landroid/app/Activity;)V");
    }
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityStopped_b140b3400243168d9416ca2e6e8fd90c(Activity activity) {
    }

    /**
     * The saved-state bundle is passed to an empty body and is not written to.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivitySaveInstanceState_b1c5b50925f40da89617fa0c74928f50(activity, bundle);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }
    public void safedk_CodelessActivityLifecycleTracker$1_onActivitySaveInstanceState_b1c5b50925f40da89617fa0c74928f50(Activity activity, Bundle bundle) {
    }

    /**
     * Destruction needs no cleanup here, because the shared fields were already released when the
     * activity was paused.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityDestroyed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityDestroyed(Landroid/app/Activity;)V");
        safedk_CodelessActivityLifecycleTracker$1_onActivityDestroyed_2eb976806e51fd7302b27161bb96b498(activity);
        instance.stopMeasure("Lcom/facebook/marketing/CodelessActivityLifecycleTracker$1;->onActivityDestroyed(Landroid/app/Activity;)V");
    }
    public void safedk_CodelessActivityLifecycleTracker$1_onActivityDestroyed_2eb976806e51fd7302b27161bb96b498(Activity activity) {
    }
}
