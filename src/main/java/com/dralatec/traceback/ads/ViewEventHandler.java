/*
 * Turns view-level ad callbacks (show, hide, click, touch, load) into named events for an
 * AdEventRouter. Each handler takes or casts a View and an Activity and gets an event-name string
 * from decodeString. It then calls dispatchEvent, which adds a shared decoded prefix and forwards
 * payload, view, optional extra and activity as one list, together with the enabled flag. The
 * static counters opState and opCounter are shared by all instances, and every handler call writes
 * to them. Several handlers use the parity of those counters to pick the decodeString offset, so
 * which name is sent depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewEventHandler extends BaseEventHandler {
    /**
     * Router that receives every event this handler produces.
     */
    private AdEventRouter owner;
    /**
     * Passed unchanged as the second argument of each router dispatch.
     */
    private boolean enabled;

    // Counters stepped on every call; their parity selects between branches.
    private static int opState = 1;
    private static int opCounter = 0;
    /**
     * While true, decodeString takes its first branch, which reads the key bytes and ignores the
     * indices and text arguments.
     */
    private static boolean useDirectDecode = true;
    /**
     * Only checked when useDirectDecode is false: false selects the indices branch and true
     * selects the text branch.
     */
    private static boolean useIndexDecode = true;
    private static char[] charTable = {};
    /**
     * Subtracted from every looked-up table character; for example, a table character of 290
     * yields (char) 111.
     */
    private static int keyOffset = 179;

    ViewEventHandler(AdEventRouter eventRouter, boolean enabled) {
        this.owner = eventRouter;
        this.enabled = enabled;
    }

    @Override
    public final void handleShow(JSONObject payload, Object target, Object host) {
        // The steps are taken modulo 128 so the counters stay in 0..127; for example, opCounter
        // 100 gives opState (100 + 31) % 128 = 3.
        opState = (opCounter + 31) % 128;
        int parity = (opCounter + 31) % 2;
        // A target that is not a View, or a host that is not an Activity, throws
        // ClassCastException here; null passes the cast.
        View view = (View) target;
        Activity activity = (Activity) host;
        // Most handlers use offset 127 for the name; intern() returns the canonical instance of
        // the decoded string.
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, null, activity);
        int step = (opState + 87) % 128;
        // The advanced value is stored back so that the next call, from any handler, starts from
        // it.
        opCounter = step;
        if ((step % 2) != 1) {
            return;
        }
        try {
            ((ViewEventHandler) null).parentHashCode();
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void handleShow(JSONObject payload, Object target, Object extra, Object host) {
        // The four-argument forms differ only in passing extra through as the third list element
        // instead of null.
        opState = (opCounter + 89) % 128;
        int parity = (opCounter + 89) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, extra, activity);
        int step = (opState + 35) % 128;
        opCounter = step;
    }

    @Override
    public final void handleHide(JSONObject payload, Object target, Object host) {
        // Unlike handleShow, this derives opCounter from opState, so the two counters alternate
        // roles from call to call.
        opCounter = (opState + 23) % 128;
        int parity = (opState + 23) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, null, activity);
        int step = (opCounter + 27) % 128;
        opState = step;
        if ((step % 2) != 0) {
            return;
        }
        try {
            ((ViewEventHandler) null).parentHashCode();
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void handleClick(JSONObject payload, Object target, Object host) {
        opCounter = (opState + 33) % 128;
        int parity = (opState + 33) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, null, activity);
        int step = (opCounter + 73) % 128;
        opState = step;
        if ((step % 2) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void handleClick(JSONObject payload, Object target, Object extra, Object host) {
        opCounter = (opState + 93) % 128;
        int parity = (opState + 93) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        // The parity just computed picks the name: when (opState + 93) is odd the offset is 112,
        // otherwise 127; for example, opState 0 gives 93, which is odd, so 112 is used.
        if ((opState + 93) % 2 != 0) {
            dispatchEvent(decodeString(112, null, null, "").intern(), payload, view, extra, activity);
        } else {
            dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, extra, activity);
        }
    }

    @Override
    public final void handleTouch(JSONObject payload, Object target, Object host) {
        opCounter = (opState + 115) % 128;
        int parity = (opState + 115) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        // An odd (opState + 115) picks offset 1; for example, opState 2 gives 117, odd, so offset
        // 1, while opState 1 gives 116, even, so offset 127.
        if ((opState + 115) % 2 != 0) {
            dispatchEvent(decodeString(1, null, null, "").intern(), payload, view, null, activity);
        } else {
            dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, null, activity);
        }
    }

    @Override
    public final void handleTouch(JSONObject payload, Object target, Object extra, Object host) {
        opCounter = (opState + 7) % 128;
        int parity = (opState + 7) % 2;
        View view = (View) target;
        Activity activity = (Activity) host;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, extra, activity);
        int step = (opCounter + 113) % 128;
        opState = step;
        if (((step % 2) == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int value = 45 / 0;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void handleLoad(JSONObject payload, Object target, Object host) {
        opCounter = (opState + 13) % 128;
        View view = (View) target;
        Activity activity = (Activity) host;
        // The test is inverted: an odd (opState + 13) makes the expression 1, which fails != 1, so
        // the else branch uses offset 29; for example, opState 0 gives 13, so offset 29.
        if (((opState + 13) % 2 == 1 ? 1 : 0) != 1) {
            dispatchEvent(decodeString(127, null, null, "").intern(), payload, view, null, activity);
        } else {
            dispatchEvent(decodeString(29, null, null, "").intern(), payload, view, null, activity);
        }
        int step = (opCounter + 15) % 128;
        opState = step;
    }

    /**
     * The typed overloads receive a View and an Activity directly, so they do no casting.
     */
    @Override
    public final void handleShow(JSONObject payload, View target, Activity host) {
        opCounter = (opState + 57) % 128;
        int parity = (opState + 57) % 2;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, target, null, host);
        int step = (opCounter + 115) % 128;
        opState = step;
    }

    @Override
    public final void handleLoad(JSONObject payload, View target, Activity host) {
        opState = (opCounter + 123) % 128;
        int parity = (opCounter + 123) % 2;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, target, null, host);
        // This overwrites opState with a value that depends only on opCounter, replacing the value
        // stored above.
        int step = (opCounter + 33) % 128;
        opState = step;
    }

    @Override
    public final void handleTouch(JSONObject payload, View target, Object extra, Activity host) {
        opCounter = (opState + 51) % 128;
        int parity = (opState + 51) % 2;
        // An even (opState + 51) picks offset 127, an odd one picks 4; for example, opState 1
        // gives 52, even, so 127.
        dispatchEvent(decodeString(((opState + 51) % 2 == 0 ? 127 : 4), null, null, "").intern(), payload, target, extra, host);
    }

    @Override
    public final void handleClick(JSONObject payload, View target, Object extra, Activity host) {
        opState = (opCounter + 79) % 128;
        int parity = (opCounter + 79) % 2;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, target, extra, host);
        int step = (opCounter + 41) % 128;
        opState = step;
    }

    @Override
    public final void handleClick(JSONObject payload, View target, Activity host) {
        opCounter = (opState + 73) % 128;
        int parity = (opState + 73) % 2;
        // An even (opState + 73) picks 127, an odd one picks 12; opState 1 gives 74, so 127, and
        // opState 0 gives 73, so 12.
        dispatchEvent(decodeString(((opState + 73) % 2) == 0 ? 127 : 12, null, null, "").intern(), payload, target, null, host);
        // The next opCounter is taken from opState, not from the opCounter value stored just
        // above.
        int step = (opState + 103) % 128;
        opCounter = step;
    }

    @Override
    public final void handleTouch(JSONObject payload, View target, Activity host) {
        opCounter = (opState + 45) % 128;
        int parity = (opState + 45) % 2;
        dispatchEvent(decodeString(127, null, null, "").intern(), payload, target, null, host);
        int step = (opState + 121) % 128;
        opCounter = step;
        if ((step % 2) == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void handleShow(JSONObject payload, View target, Object extra, Activity host) {
        opState = (opCounter + 81) % 128;
        // This handler tests opCounter instead of opState: an even (opCounter + 81) picks 25 and
        // an odd one picks 127; for example, opCounter 1 gives 82, so 25.
        dispatchEvent(decodeString(((opCounter + 81) % 2 == 0 ? 25 : 127), null, null, "").intern(), payload, target, extra, host);
        int step = (opState + 63) % 128;
        opCounter = step;
    }

    @Override
    public final void handleHide(JSONObject payload, View target, Activity host) {
        opCounter = (opState + 29) % 128;
        // An odd (opState + 29) makes the expression 1, which fails != 1, so odd picks 51 and even
        // picks 127; for example, opState 0 gives 29, so 51.
        if (((opState + 29) % 2 != 0 ? 1 : 0) != 1) {
            dispatchEvent(decodeString(127, null, null, "").intern(), payload, target, null, host);
        } else {
            dispatchEvent(decodeString(51, null, null, "").intern(), payload, target, null, host);
        }
    }

    private void dispatchEvent(String type, JSONObject payload, View target, Object extra, Activity host) {
        // The full event name is the offset-127 decoded string followed by type. The four values
        // go in a fixed order (payload, view, extra, activity), Arrays.asList accepts null
        // entries, and the third boolean is always false from this class.
        owner.dispatchEvent(decodeString(127, null, null, "").intern() + type, enabled, false, Arrays.asList(payload, target, extra, host));
        int step = (opState + 31) % 128;
        opCounter = step;
        if ((step % 2) != 0) {
            try {
                ((ViewEventHandler) null).parentHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // Reads the encoded input backwards and maps each element through the character table.
    private static String decodeString(int offset, int[] indices, String text, String key) {
        // All three branches use the same rule, table[element ± offset] minus keyOffset. They
        // differ in source and sign: key bytes add the offset, while indices and text characters
        // subtract it. For a source of length 3, result[0] comes from element 2 and result[2] from
        // element 0.
        byte[] keyBytes;

        try {
            keyBytes = (key != null) ? key.getBytes("") : null;
            char[] chars = null;
            if (text != null) {
                opState = (opCounter + 115) % 128;
                int parity = (opCounter + 115) % 2;
                chars = text.toCharArray();
            }
            char[] table = charTable;
            int offsetValue = keyOffset;
            if (useDirectDecode) {
                // Java bytes are signed, so byte values of 128 and up arrive negative before the
                // offset is added; for example, byte -3 with offset 127 indexes table[124].
                char[] result = new char[keyBytes.length];
                for (int i = 0; i < result.length; i++) {
                    opState = (opCounter + 39) % 128;
                    int parity = (opCounter + 39) % 2;
                    result[i] = (char)(table[keyBytes[keyBytes.length - 1 - i] + offset] - offsetValue);
                }
                return new String(result);
            } else if (!useIndexDecode) {
                // This branch needs a non-null indices array; a null one throws
                // NullPointerException, which the catch below rethrows.
                char[] result = new char[indices.length];
                int i = 0;
                while (true) {
                    // The 14/58 comparison is just i < result.length: any value other than 58
                    // continues the loop, and 58 returns the string.
                    if ((i < result.length ? 14 : 58) != 58) {
                        result[i] = (char)(table[indices[indices.length - 1 - i] - offset] - offsetValue);
                        i++;
                        opState = (opCounter + 31) % 128;
                        int parity = (opCounter + 31) % 2;
                    } else {
                        return new String(result);
                    }
                }
            } else {
                // chars stays null when text is null, so this branch needs a non-null text
                // argument.
                char[] result = new char[chars.length];
                opCounter = (opState + 3) % 128;
                int parity = (opState + 3) % 2;
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char)(table[chars[chars.length - 1 - i] - offset] - offsetValue);
                }
                return new String(result);
            }
        } catch (Throwable rethrown) {
            // Routing through rethrow lets checked exceptions, such as the one getBytes can raise
            // for an unknown charset name, escape without being declared.
            throw rethrow(rethrown);
        }
    }

    /**
     * Because of type erasure the cast to T is unchecked, so the original Throwable, checked or
     * not, is thrown unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
