/*
 * Reports Android activity lifecycle callbacks and app foreground and background transitions to an
 * AdEventRouter. Each per-activity callback first checks the activity with isActivityListed and
 * ignores activities that are not tracked. The two app-transition callbacks skip that check. Every
 * report goes through sendEvent twice: once at once with synchronous true, then from a
 * LifecycleEventTask queued on the connector thread that calls sendEvent with synchronous false.
 * All event names are consecutive slices of one shared char table, read by decodeString.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityAdHandler {

    private List trackedActivities;
    private AdEventRouter tracker;

    ActivityLifecycleTracker(AdEventRouter tracker, List trackedActivities)
    {
        this.tracker = tracker;
        this.trackedActivities = trackedActivities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            // This slice covers table indices 46 through 62 and ends just before the
            // onActivityStarted slice at 63. The slices in this class run back to back from 0 up
            // to 194.
            String eventName = decodeString((char) 0x8b8d, 46, 17).intern();

            // The activity comes first and the bundle second, and this same list object is used by
            // both the immediate and the queued dispatch.
            List params = Arrays.asList((Object) activity, (Object) bundle);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            String eventName = decodeString((char) 0xd403, 63, 17).intern();

            List params = Collections.singletonList((Object) activity);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            String eventName = decodeString((char) 0x0, 80, 17).intern();

            List params = Collections.singletonList((Object) activity);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            String eventName = decodeString((char) 0x0, 97, 16).intern();

            List params = Collections.singletonList((Object) activity);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            String eventName = decodeString((char) 0xd05d, 113, 17).intern();

            List params = Collections.singletonList((Object) activity);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            // This is the longest name slice, 27 chars read from indices 130 through 156.
            String eventName =
                    decodeString((char) 0x0, 130, 27).intern();

            List params = Arrays.asList(activity, bundle);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(AdEventRouter.isActivityListed(activity, this.trackedActivities)) {

            String eventName = decodeString((char) 0x0, 157, 19).intern();

            List params = Collections.singletonList((Object) activity);

            sendEvent(eventName, true, params);

            this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
        }
    }

    /**
     * Every lifecycle name gets this fixed 18-char prefix, read from indices 176 through 193. The
     * background flag passed to dispatchAd is always false here. Because LifecycleEventTask calls
     * back into this method, queued reports carry the same prefix as immediate ones.
     */
    final void sendEvent(String lifecycleEvent, boolean synchronous, List params) {
        String eventName = decodeString((char) 0xe160, 176, 18).intern() + lifecycleEvent;
        tracker.dispatchAd(eventName, synchronous, false, params);
    }

    @Override
    public void onAppSentToBackground(Activity topActivity) {

        // There is no isActivityListed check here, so this fires for whatever activity is on top.
        String eventName = decodeString((char) 0x0, 0, 21).intern();

        List params = Collections.singletonList((Object) topActivity);

        sendEvent(eventName, true, params);

        this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
    }

    @Override
    public void onAppReturnedToForeground(Activity topActivity) {

        String eventName = decodeString((char) 0x0, 21, 25).intern();

        List params = Collections.singletonList((Object) topActivity);

        sendEvent(eventName, true, params);

        this.tracker.runOnConnectorThread(new LifecycleEventTask(this, eventName, params));
    }

    // Obfuscation code

    private static char[] encodedChars = new char[] { };
    private static long decodeKey = 7471591947435797318L;

    /**
     * Salt, start offset and length pick one name out of encodedChars. For example, salt 0xd403,
     * start 63 and len 17 read indices 63 through 79.
     */
    private static String decodeString(char salt, int startIndex, int len) {
        char[] chars = new char[len];
        for(int i = 0; i < len; i++)
            chars[i] = (char) (encodedChars[startIndex + i] ^ (i * decodeKey) ^ salt);
        return new String(chars);
    }
}
