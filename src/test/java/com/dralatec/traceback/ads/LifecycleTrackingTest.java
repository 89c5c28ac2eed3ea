/*
 * Calls the monitor's private lifecycle callbacks directly, in the order Android sends them when
 * the user presses home and comes back, and moves the main looper's clock between the two halves
 * so a delayed report can run. The test then expects exactly two reports, background before
 * foreground.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lifecycle monitor reports the app sent to the background half a second after its screen pauses, unless
 * a screen resumes, and reports it back in front on the next resume.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackingTest {
    @Test
    public void homePressReportsBackgroundThenForeground() throws Exception {
        final List<String> events = new ArrayList<>();
        // The listener records each report as a word, so that their order can be compared with a
        // plain list.
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(new ActivityStateListener() {
            @Override
            public void onActivityForegrounded(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onActivityBackgrounded(Activity activity) {
                events.add("background");
            }
        });
        // The callbacks sit in a private field, so they are read by reflection and cast to
        // AppForegroundListener.
        Field field = ActivityLifecycleMonitor.class.getDeclaredField("lifecycleCallbacks");
        field.setAccessible(true);
        AppForegroundListener callbacks = (AppForegroundListener) field.get(monitor);
        // get() without create() runs none of the activity's own lifecycle, so only the calls
        // below reach the callbacks.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        callbacks.onActivityPaused(activity);
        callbacks.onActivityStopped(activity);
        callbacks.onActivitySaveInstanceState(activity, new Bundle());
        // Moves the main looper's clock by 500 ms, so that tasks posted with up to that delay run
        // before the screen starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        callbacks.onActivityStarted(activity);
        callbacks.onActivityResumed(activity);
        monitor.release();

        assertEquals(Arrays.asList("background", "foreground"), events);
    }
}
