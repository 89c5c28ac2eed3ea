/*
 * Forwards activity foreground and background notifications to an AdEventRouter, but only for
 * activities that AdEventRouter.isActivityListed accepts against the list given at construction.
 * Each notification is reported twice under the same name with the activity as its only argument.
 * It is sent once immediately with the second dispatchAd flag true, and again from a task queued
 * with runOnConnectorThread with that flag false. Event names come from decodeLabel.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class ActivityEventListener implements ActivityStateListener {

    final AdEventRouter connector;
    private List activities;

    ActivityEventListener(AdEventRouter tracker, List activities) {

        this.connector = tracker;
        this.activities = activities;
    }

    @Override
    public void onActivityForegrounded(Activity foreground) {

        reportActivity(decodeLabel("").intern(), foreground, activities);
    }

    @Override
    public void onActivityBackgrounded(Activity background) {
        reportActivity(decodeLabel("").intern(), background, activities);
    }

    /**
     * The early return means unlisted activities produce no dispatch at all, neither the immediate
     * one nor the queued one.
     */
    private void reportActivity(String event, final Activity activity, List<String> activities) {
        if(!AdEventRouter.isActivityListed(activity, activities)) {
            return;
        }

        // Both dispatches below carry this combined name, with the decoded prefix in front of the
        // event passed in.
        final String message = decodeLabel("").intern() + event;

        connector.dispatchAd(message, true, false, Collections.singletonList((Object) activity));
        connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                connector.dispatchAd(message, false, false, Collections.singletonList((Object) activity));
            }
        });
    }

    // Obfuscation code

    private static long decodeKey = -868159554620095510L;

    // The first char of the encoded string is the salt for the rest
    private static String decodeLabel(String s) {
        char[] chars = s.toCharArray();
        char salt = chars[0];

        char[] t = new char[chars.length - 1];

        for(int i = 1; i < chars.length; i++) {

            // Each output char is the input char at position i XORed with i times the salt and
            // with decodeKey narrowed to 16 bits, so the result is one char shorter than the
            // input.
            t [i - 1] = (char) (chars[i] ^ (i * salt) ^ decodeKey);

        }

        return new String(t);
    }

}
