/* Stand-in for the ActionScript half of an AIR native extension, which runs in the AIR host beside the
 * Java half (com.mivofen.ane.Context): the object that the host hands to the context's
 * "setActionScriptThis" function. It answers what the Java half asks of it (class names), claims the
 * tickets that the context announces by status events, and keeps every other call, the events meant
 * for the game's ActionScript code, in calls (and the log). */
package com.lantatra.stubs.airhost;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActionScriptSide extends FREObject {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final FREContext context;

    public ActionScriptSide(FREContext context) {
        super("Object", null);
        this.context = context;
    }

    /** Hands this object to the context, as the extension's ActionScript class does once it has the context. */
    public void attach() {
        call("setActionScriptThis", this);
    }

    /** Calls one of the context's functions, as ActionScript's ExtensionContext.call does. */
    public FREObject call(String function, FREObject... args) {
        return context.getFunctions().get(function).call(context, args);
    }

    @Override
    public FREObject callMethod(String name, FREObject[] args) {
        if (name.equals("as3MethodHandler")) {
            // a context of version 2 passes each call as the method's name and an array of its arguments
            FREArray passed = (FREArray) args[1];
            FREObject[] inner = new FREObject[(int) passed.getLength()];
            for (int i = 0; i < inner.length; i++) {
                inner[i] = passed.getObjectAt(i);
            }
            return callMethod(args[0].getAsString(), inner);
        }
        if (name.equals("getQualifiedClassName")) {
            return newObject(args[0].getQualifiedClassName());
        }
        if (name.equals("onStatus")) {
            if (args[1].getAsString().equals("TICKET")) {
                call("claimTicket", args[0]);
            }
            return null;
        }
        String call = name + Arrays.toString(args);
        Log.i("ActionScript", call);
        calls.add(call);
        return null;
    }
}
