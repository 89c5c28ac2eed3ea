/*
 * Exercises the AIR extension glue end to end. setUp builds an activity, registers it with
 * AndroidActivityWrapper, creates the DLC context through Extension and attaches an
 * ActionScriptSide, which calls context functions and records the calls that come back. Each
 * function call answers with an object whose status is 0 on success and -1 on failure, the failure
 * carrying a message. Events for ActionScript arrive later, so actionScriptGot idles the main
 * looper before searching the recorded calls.
 */
package com.mivofen.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.lantatra.gs.DLC.Tools;
import com.lantatra.stubs.airhost.ActionScriptSide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The AIR glue as the AIR host uses it: a context made by Extension, called through its functions. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private Activity activity;
    private FREContext context;
    private ActionScriptSide actionScript;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidActivityWrapper.CreateAndroidActivityWrapper(activity);
        context = new Extension().createContext("com.lantatra.gs.DLC.DLC");
        actionScript = new ActionScriptSide(context);
        actionScript.attach();
    }

    @After
    public void tearDown() {
        // The native logger is static and outlives each test instance, so it is cleared here.
        Extension.setNativeLogger(null);
    }

    /**
     * Runs queued main-looper work, then looks for call as a substring of any recorded call; the
     * list is copied first so a call recorded during the loop cannot disturb the iteration.
     */
    private boolean actionScriptGot(String call) {
        shadowOf(Looper.getMainLooper()).idle();
        for (String received : new ArrayList<String>(actionScript.calls)) {
            if (received.contains(call)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void functionsTakeActionScriptValuesAndAnswerWithAResponse() throws Exception {
        // The file sits under the external DLC root, so the "maps" passed below is relative to
        // that root, while the listing returns absolute paths.
        File file = new File(Tools.getExternalDLCPath(activity), "maps/a.txt");
        file.getParentFile().mkdirs();
        file.createNewFile();

        FREObject response = actionScript.call("getDirectoryListing", FREObject.newObject("maps"));
        assertEquals(0, response.getProperty("status").getAsInt());
        FREArray listing = (FREArray) response.getProperty("result");
        assertEquals(1, listing.getLength());
        assertEquals(file.getAbsolutePath(), listing.getObjectAt(0).getAsString());
    }

    @Test
    public void failuresComeBackAsErrors() throws Exception {
        // With only the path and no second argument the call fails, and the failure comes back as
        // a response with status -1 instead of being thrown.
        FREObject response = actionScript.call("resolvePath", FREObject.newObject("a.txt"));
        assertEquals(-1, response.getProperty("status").getAsInt());
        assertTrue(response.getProperty("message").getAsString().startsWith("While invoking"));

        // An unknown context type gives null from createContext rather than an exception.
        assertNull(new Extension().createContext("com.lantatra.gs.DLC.Missing"));
    }

    @Test
    public void startingADLCTwiceIsReportedToActionScript() throws Exception {
        // The same arguments are used for both calls, so the second start targets the DLC the
        // first one already started.
        FREObject[] args = {FREObject.newObject("maps"), null, FREObject.newObject(0), FREObject.newObject(false)};
        assertEquals(0, actionScript.call("start", args).getProperty("status").getAsInt());
        actionScript.call("start", args);

        // The second call's response is not checked; its error reaches ActionScript as an event
        // with code -2 and the DLC name.
        assertTrue(actionScriptGot("onDLCErrorEventReceived[event_dlc_init_error, DLC already started, -2, maps]"));
    }

    @Test
    public void logReachesActionScript() {
        // The arguments are formatted like String.format, so "no %s" with "space" becomes "no
        // space", sent with severity 1.
        Extension.warn("no %s", "space");

        assertTrue(actionScriptGot("onLogReceived[Object{severity=1, message=no space}]"));
    }

    @Test
    public void customActivityRunsItsListener() {
        final List<Activity> created = new ArrayList<Activity>();
        // Under Robolectric this only records a start request; the test takes that intent and
        // builds CustomActivity from it, which then calls this listener's onCreate.
        CustomActivity.startCustomActivity(activity, new CustomActivityListener() {
            @Override
            public void onCreate(Activity customActivity, Bundle savedInstanceState) {
                created.add(customActivity);
            }

            @Override
            public void onActivityResult(Activity customActivity, int requestCode, int resultCode, Intent data) {
            }
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<CustomActivity> controller = Robolectric.buildActivity(CustomActivity.class, intent).setup();

        assertSame(controller.get(), created.get(0));

        // Recreated, e.g. on rotation, it finds its listener again.
        controller.recreate();

        // The recreated activity is a new object, so a second entry equal to it shows the listener
        // ran again for the new instance.
        assertSame(controller.get(), created.get(1));
    }
}
