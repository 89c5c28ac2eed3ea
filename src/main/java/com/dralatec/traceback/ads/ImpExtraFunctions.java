/*
 * Holds two static helpers that work through the router. One asks its agent whether the JSONObject
 * at argument 0 has an imp extra; the other returns the router's current JSON.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

public final class ImpExtraFunctions extends BaseAction {
    public static boolean hasImpExtra2(AdEventRouter context, List<Object> args) {
        boolean hasImpExtra = context.getAgent().hasImpExtra(getArg(args, 0, JSONObject.class));

        return hasImpExtra;
    }

    public static JSONObject getCurrentJson(AdEventRouter context) {
        return context.getCurrentJson();
    }
}
