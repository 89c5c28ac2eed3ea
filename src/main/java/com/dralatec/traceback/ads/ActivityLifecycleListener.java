package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleListener extends ActivityCallbacks {
    private static char[] charTable = {};
    private static long xorKey = -5484511981716983256L;
    private List trackedActivities;
    private Tracker tracker;

    ActivityLifecycleListener(Tracker tracker, List list) {
        this.tracker = tracker;
        this.trackedActivities = list;
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        String string = decodeString(0, '\u0000', 21).intern();
        List singletonList = Collections.singletonList(activity);
        sendEvent(string, true, singletonList);
        this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        String string = decodeString(21, '\u2626', 25).intern();
        List singletonList = Collections.singletonList(activity);
        sendEvent(string, true, singletonList);
        this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(46, '\u0000', 17).intern();
            List asList = Arrays.asList(new Object[]{activity, bundle});
            sendEvent(string, true, asList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, asList));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(63, '\ufc7e', 17).intern();
            List singletonList = Collections.singletonList(activity);
            sendEvent(string, true, singletonList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(80, '\u5b43', 17).intern();
            List singletonList = Collections.singletonList(activity);
            sendEvent(string, true, singletonList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(97, '\u0000', 16).intern();
            List singletonList = Collections.singletonList(activity);
            sendEvent(string, true, singletonList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(113, '\u06f9', 17).intern();
            List singletonList = Collections.singletonList(activity);
            sendEvent(string, true, singletonList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(130, '\u0000', 27).intern();
            List asList = Arrays.asList(new Object[]{activity, bundle});
            sendEvent(string, true, asList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, asList));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (Tracker.isActivityAllowed(activity, this.trackedActivities)) {
            String string = decodeString(157, '\u0000', 19).intern();
            List singletonList = Collections.singletonList(activity);
            sendEvent(string, true, singletonList);
            this.tracker.runOnConnectorThread(new PendingSend(this, string, singletonList));
        }
    }

    final void sendEvent(String str, boolean onCallerThread, List<Object> list) {
        this.tracker.dispatchEvent(decodeString(176, '\u1642', 18).intern() + str, onCallerThread, false, list);
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (charTable[offset + index] ^ (((long) index) * xorKey) ^ mask);
            index++;
        }
        return new String(chars);
    }
}
