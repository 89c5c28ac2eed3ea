/*
 * Drives the extension's DLC context the way an AIR host does and prints the response of one
 * resolvePath call, without asserting anything.
 */
package com.mivofen.ane;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.lantatra.stubs.airhost.ActionScriptSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: the AIR host's part. Run it with mvn -B -q test -Dtest=AirHostExample */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    @Test
    public void run() {
        // The activity is registered with the AIR activity wrapper before any context is made, the
        // same order ExtensionTest's setUp uses.
        AndroidActivityWrapper.CreateAndroidActivityWrapper(Robolectric.buildActivity(Activity.class).setup().get());
        FREContext context = new Extension().createContext("com.lantatra.gs.DLC.DLC");
        ActionScriptSide actionScript = new ActionScriptSide(context);
        actionScript.attach();
        System.out.println(actionScript.call("resolvePath", FREObject.newObject("maps/a.txt"), FREObject.newObject(false)));
    }
}
