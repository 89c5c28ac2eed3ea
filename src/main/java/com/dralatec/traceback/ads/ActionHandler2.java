/*
 * Forwards each show, hide, dismiss, remove and update callback to the owning AdEventRouter as a
 * named event. Each overload builds an event name with printArray and hands it to dispatch. The
 * overloads that take Object arguments first cast them to WebView and Activity. dispatch prepends
 * a second printArray result and calls dispatchAd with that name, the enabled flag, false, and a
 * four-element list of the arguments. The static counters are shared by all instances and
 * rewritten on every call, and their parity picks branches. The router comes only from the
 * constructor, and dispatch uses it without a check.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActionHandler2 extends JsHandlerBase {
    // Counters that drive the opaque branch checks below
    private static int primaryCounter;
    /**
     * Starts at 1, and every update takes a sum mod 128, so both counters stay within 0..127 as
     * long as they start non-negative.
     */
    private static int secondaryCounter = 1;
    /**
     * This and the next two fields are folded into every output char by the XOR in printArray.
     */
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * Only the low 16 bits of this long matter, because the XOR result is narrowed to char.
     */
    private static long xorKeyLong = 7165260251013083295L;
    /**
     * Receives every event sent by dispatch, which calls it directly, so it must be non-null.
     */
    private AdEventRouter owner;
    /**
     * Passed unchanged as the second argument of every dispatchAd call.
     */
    private boolean enabled;

    /**
     * Stores the router and flag; no other per-instance state exists.
     */
    ActionHandler2(AdEventRouter connectorContext, boolean verbose)
    {
        owner = connectorContext;
        enabled = verbose;
    }

    @Override
    public final void onDismiss(JSONObject jsonobject, WebView webview, Activity activity)
    {
        // Advances the shared counter, for example primaryCounter 60 gives 60 + 71 = 131, so
        // secondaryCounter becomes 3.
        int entry = primaryCounter + 71;
        secondaryCounter = entry % 128;
        int entryParity = entry % 2;
        // This overload has no payload, so null fills that slot and the router still receives a
        // four-element list.
        dispatch(printArray("", "", 1120546339, "", '\0').intern(), jsonobject, webview, null, activity);
        int exit = primaryCounter + 5;
        secondaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onDismiss(JSONObject jsonobject, WebView webview, Object payload, Activity activity)
    {
        int entry = primaryCounter + 115;
        secondaryCounter = entry % 128;
        // Both branches make the same dispatch call, so the event is sent whatever the parity.
        if (entry % 2 != 0)
        {
            dispatch(printArray("", "", -942298030, "", '\0').intern(), jsonobject, webview, payload, activity);
        }
        else
        {
            dispatch(printArray("", "", -942298030, "", '\0').intern(), jsonobject, webview, payload, activity);
            try
            {
                ((ActionHandler2) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    @Override
    public final void onDismiss(JSONObject jsonobject, Object webViewObject, Object activityObject)
    {
        int entry = secondaryCounter + 113;
        primaryCounter = entry % 128;
        int entryParity = entry % 2;
        // A non-WebView or non-Activity argument throws ClassCastException here, before anything
        // is dispatched; null passes the cast unchanged.
        WebView webview = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        // Uses the same printArray arguments as the WebView form of the first onDismiss overload,
        // so both three-argument dismiss forms send the same event name.
        dispatch(printArray("", "", 1120546339, "", '\0').intern(), jsonobject, webview, null, activity);
        int exit = secondaryCounter + 41;
        primaryCounter = exit % 128;
        if (exit % 2 != 0)
        {
            try
            {
                int guard = ((Object[]) null).length;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    @Override
    public final void onDismiss(JSONObject jsonobject, Object webViewObject, Object payload, Object activityObject)
    {
        int entry = secondaryCounter + 79;
        primaryCounter = entry % 128;
        // Either branch casts and dispatches with identical arguments, so the parity never changes
        // which event is sent.
        if (entry % 2 != 0)
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", -942298030, "", '\0').intern(), jsonobject, webview, payload, activity);
            try
            {
                int guard = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", -942298030, "", '\0').intern(), jsonobject, webview, payload, activity);
        }
        int exit = primaryCounter + 5;
        secondaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onHide(JSONObject jsonobject, WebView webview, Activity activity)
    {
        int entry = secondaryCounter + 103;
        primaryCounter = entry % 128;
        int entryParity = entry % 2;
        // The WebView form of onHide passes keyOffset 0, while the Object form passes -477997436,
        // so the two three-argument hide overloads produce different names.
        dispatch(printArray("", "", 0, "", '\0').intern(), jsonobject, webview, null, activity);
    }

    @Override
    public final void onHide(JSONObject jsonobject, Object webViewObject, Object activityObject)
    {
        int entry = secondaryCounter + 41;
        primaryCounter = entry % 128;
        int entryParity = entry % 2;
        WebView webview = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        // Same keyOffset and mask as the WebView form of onRemove.
        dispatch(printArray("", "", -477997436, "", '\0').intern(), jsonobject, webview, null, activity);
        int exit = primaryCounter + 97;
        secondaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onHide(JSONObject jsonobject, Object webViewObject, Object payload, Object activityObject)
    {
        int entry = secondaryCounter + 103;
        primaryCounter = entry % 128;
        if (entry % 2 != 0)
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            // This offset and mask pair is shared with the four-argument onRemove overload.
            dispatch(printArray("", "", 473014298, "", '\uded4').intern(), jsonobject, webview, payload, activity);
            try
            {
                ((ActionHandler2) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 473014298, "", '\uded4').intern(), jsonobject, webview, payload, activity);
        }
        int exit = primaryCounter + 123;
        secondaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onRemove(JSONObject jsonobject, WebView webview, Activity activity)
    {
        int entry = primaryCounter + 1;
        secondaryCounter = entry % 128;
        int entryParity = entry % 2;
        // Same printArray arguments as the Object form of onHide.
        dispatch(printArray("", "", -477997436, "", '\0').intern(), jsonobject, webview, null, activity);
        int exit = primaryCounter + 3;
        secondaryCounter = exit % 128;
        if (exit % 2 == 0)
        {
            try
            {
                ((ActionHandler2) null).superHashCode();
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    @Override
    public final void onRemove(JSONObject jsonobject, Object webViewObject, Object activityObject)
    {
        int entry = secondaryCounter + 75;
        primaryCounter = entry % 128;
        int entryParity = entry % 2;
        WebView webview = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        // Same printArray arguments as the WebView form of onHide.
        dispatch(printArray("", "", 0, "", '\0').intern(), jsonobject, webview, null, activity);
        int exit = secondaryCounter + 107;
        primaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onRemove(JSONObject jsonobject, WebView webview, Object payload, Activity activity)
    {
        int entry = secondaryCounter + 93;
        primaryCounter = entry % 128;
        // Both branches dispatch with identical arguments.
        if (entry % 2 == 0)
        {
            dispatch(printArray("", "", 473014298, "", '\uded4').intern(), jsonobject, webview, payload, activity);
        }
        else
        {
            dispatch(printArray("", "", 473014298, "", '\uded4').intern(), jsonobject, webview, payload, activity);
            try
            {
                int guard = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int exit = secondaryCounter + 125;
        primaryCounter = exit % 128;
        if (exit % 2 == 0)
        {
            return;
        }
        try
        {
            int guard = 58 / 0;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final void onShow(JSONObject jsonobject, WebView webview, Activity activity)
    {
        int entry = secondaryCounter + 29;
        primaryCounter = entry % 128;
        // Parity selects keyOffset 0 or 1. For example, secondaryCounter 3 gives 32, which is
        // even, so 0 is used; 4 gives 33, which is odd, so 1 is used. This changes the third key
        // char by one, so the event name can differ between calls.
        dispatch((entry % 2 == 0
                ? printArray("", "", 0, "", '\u86c8')
                : printArray("", "", 1, "", '\u86c8')).intern(), jsonobject, webview, null, activity);
        int exit = secondaryCounter + 35;
        primaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onShow(JSONObject jsonobject, WebView webview, Object payload, Activity activity)
    {
        int entry = secondaryCounter + 23;
        primaryCounter = entry % 128;
        dispatch((entry % 2 == 0
                ? printArray("", "", 0, "", '\0')
                : printArray("", "", 1, "", '\0')).intern(), jsonobject, webview, payload, activity);
        int exit = primaryCounter + 115;
        secondaryCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final void onShow(JSONObject jsonobject, Object webViewObject, Object activityObject)
    {
        int entry = secondaryCounter + 73;
        primaryCounter = entry % 128;
        // Both branches cast and dispatch identically, so only the counter update depends on
        // parity.
        if (entry % 2 == 0)
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 0, "", '\u86c8').intern(), jsonobject, webview, null, activity);
        }
        else
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 0, "", '\u86c8').intern(), jsonobject, webview, null, activity);
        }
        int exit = secondaryCounter + 89;
        primaryCounter = exit % 128;
        if (exit % 2 == 0)
        {
            return;
        }
        try
        {
            int guard = 88 / 0;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final void onShow(JSONObject jsonobject, Object webViewObject, Object payload, Object activityObject)
    {
        int entry = primaryCounter + 59;
        secondaryCounter = entry % 128;
        // Here an even sum selects offset 1 and an odd sum offset 0, the reverse of the WebView
        // forms of onShow.
        if (entry % 2 == 0)
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 1, "", '\0').intern(), jsonobject, webview, payload, activity);
        }
        else
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 0, "", '\0').intern(), jsonobject, webview, payload, activity);
        }
    }

    @Override
    public final void onUpdate(JSONObject jsonobject, WebView webview, Activity activity)
    {
        int entry = primaryCounter + 51;
        secondaryCounter = entry % 128;
        int entryParity = entry % 2;
        // Uses offset 0 regardless of counter state, unlike the Object form below, whose offset
        // follows parity.
        dispatch(printArray("", "", 0, "", '\0').intern(), jsonobject, webview, null, activity);
    }

    @Override
    public final void onUpdate(JSONObject jsonobject, Object webViewObject, Object activityObject)
    {
        int entry = primaryCounter + 109;
        secondaryCounter = entry % 128;
        // An even sum selects offset 1, and an odd sum selects 0.
        if (entry % 2 == 0)
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 1, "", '\0').intern(), jsonobject, webview, null, activity);
        }
        else
        {
            WebView webview = (WebView) webViewObject;
            Activity activity = (Activity) activityObject;
            dispatch(printArray("", "", 0, "", '\0').intern(), jsonobject, webview, null, activity);
        }
        int exit = secondaryCounter + 53;
        primaryCounter = exit % 128;
        if (exit % 2 != 0)
        {
            try
            {
                int guard = ((Object[]) null).length;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    /**
     * Every callback ends up here: the event name is a fixed printArray prefix followed by s, and
     * the arguments are packed in a fixed order of JSON, WebView, payload and Activity.
     */
    private void dispatch(String s, JSONObject jsonobject, WebView webview, Object payload, Activity activity)
    {
        // Arrays.asList returns a fixed-size list backed by the array. It accepts null entries, so
        // a missing payload stays in position three.
        owner.dispatchAd((new StringBuilder()).append(printArray("", "", 519914402, "", '\uc6d2').intern()).append(s).toString(), enabled, false, Arrays.asList(new Object[] {
            jsonobject, webview, payload, activity
        }));
        // The counter update runs only after dispatchAd returns. An exception from the router
        // skips it.
        int exit = secondaryCounter + 9;
        primaryCounter = exit % 128;
        if (exit % 2 != 0)
        {
            try
            {
                int guard = 38 / 0;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing it against two evolving key arrays
    private static String printArray(String data, String secondKey, int keyOffset, String firstKey, char keyMask)
    {
        // Advances the shared counters before any work, so every call to printArray also shifts
        // the parity seen by later callbacks.
        int entry = primaryCounter + 99;
        int next = entry % 128;
        secondaryCounter = next;
        int entryParity = entry % 2;
        char[] firstChars = null;
        // A key is converted only when non-null; otherwise its array stays null.
        if (firstKey != null)
        {
            next += 17;
            primaryCounter = next % 128;
            int nextParity = next % 2;
            firstChars = firstKey.toCharArray();
        }
        char[] secondChars = null;
        // Both branches convert secondKey the same way.
        if (secondKey != null)
        {
            int check = primaryCounter + 19;
            secondaryCounter = check % 128;
            if (check % 2 == 0)
            {
                secondChars = secondKey.toCharArray();
                try
                {
                    int guard = ((Object[]) null).length;
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }
            else
            {
                secondChars = secondKey.toCharArray();
            }
        }
        // The output length is taken from dataChars, so the result has exactly as many chars as
        // data.
        char[] dataChars = data != null ? data.toCharArray() : null;
        // KeyMixer.mix and the two adjustments below modify the state arrays, and cloning leaves
        // firstChars and secondChars unchanged. The clone calls require both keys to be non-null.
        char[] firstState = firstChars.clone();
        char[] secondState = secondChars.clone();
        // The mask changes only the first element of the first state, before any mixing.
        firstState[0] = (char) (keyMask ^ firstState[0]);
        // keyOffset is narrowed to its low 16 bits and added with char wraparound, for example an
        // offset of 65537 adds 1. Only the third element of the second state changes.
        secondState[2] += (char) keyOffset;
        int length = dataChars.length;
        char[] result = new char[length];
        // Each round first lets KeyMixer.mix update both states for this index, then uses the
        // updated state for this char, so each output char depends on all earlier rounds.
        for (int index = 0; index < length; index++)
        {
            int round = primaryCounter + 109;
            secondaryCounter = round % 128;
            int roundParity = round % 2;
            KeyMixer.mix(firstState, secondState, index);
            // The state index rotates through four slots: index 0 reads element 3, index 1 element
            // 0, and index 4 element 3 again, so firstState needs at least four elements. The
            // combined XOR is a long, and only its low 16 bits survive the cast.
            result[index] = (char) (int) (dataChars[index] ^ firstState[(index + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
        }
        // Builds a new String from the result chars; callers intern it before use.
        return new String(result);
    }

    /**
     * Returns the superclass hashCode for this instance, bypassing any hashCode declared in this
     * class.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }
}
