/*
 * Carries a JSON object and arbitrary Java objects between in-process event senders and listeners,
 * since such objects cannot be placed in an Intent. send puts the JSON text into the Intent and,
 * for each argument, a fresh UUID key whose object is parked in a static map. A receiver created
 * by register turns those keys back into objects, hands them to its LocalEvent, and counts down a
 * per-argument counter to decide when to drop the parked object. The count is seeded at send time
 * from the per-action receiver count that register raises and unregister lowers. All three maps
 * are shared statics guarded by the class lock.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BroadcastEvents is the class that is used for the underlying implementation of events.
 */

public class BroadcastEvents {
    /**
     * Maps each UUID key made by storeArgument to its argument object; takeArgument only reads it,
     * and removal happens in the receiver's countdown.
     */
    private static Map<String, Object> pendingArguments;
    /**
     * Live receiver count per action string; storeArgument reads it with no default, so sending on
     * an action with no registration seeds a null count.
     */
    private static Map<String, Integer> registrationCounts;
    /**
     * Remaining-delivery count per argument, keyed by action, separator and UUID; with 3 receivers
     * the count goes 3 to 2 to 1, and the third receiver, seeing 1, removes both this entry and
     * the parked object.
     */
    private static Map<String, Integer> actionCounts;

    /**
     * Character table and key read by decodeString, filled by initDecodeTables.
     */
    private static char[] decodeChars;
    private static long decodeKey;
    private static int cursor = 1;
    private static int cursorAlt;

    static {
        // Runs before the maps are built so decodeString has its table before any method can call
        // it.
        initDecodeTables();
        BroadcastEvents.pendingArguments = new HashMap<String, Object>();
        BroadcastEvents.registrationCounts = new HashMap<String, Integer>();
        BroadcastEvents.actionCounts = new HashMap<String, Integer>();
        final int n = BroadcastEvents.cursor + 29;
        BroadcastEvents.cursorAlt = n % 128;
        final boolean b = n % 2 != 0;
    }

    /**
     * jsonObject must be non-null because toString is called on it; a null array sends no argument
     * extras. Argument i goes into extra EXTRA_ARG + i as a UUID key, and receivers read indices
     * from 0 until the first gap, so the numbering must stay contiguous.
     */
    public static void send(Context context, String str, JSONObject jsonObject, Object... array) {
        Intent intent = new Intent(str).putExtra(StringDecoder.EXTRA_JSON, jsonObject.toString());
        int n2;
        if (array != null) {
            n2 = 92;
        } else {
            n2 = 69;
        }
        if (n2 != 69) {
            final int cursorAlt = BroadcastEvents.cursorAlt;
            final int n3 = cursorAlt + 99;
            BroadcastEvents.cursor = n3 % 128;
            final boolean b = n3 % 2 != 0;
            final int n4 = cursorAlt + 15;
            BroadcastEvents.cursor = n4 % 128;
            final int n5 = n4 % 2;
            for (int i = 0; i < array.length; ++i) {
                intent.putExtra(StringDecoder.EXTRA_ARG + i, storeArgument(array[i], str));
            }
        }
        // Sent through the LocalBroadcaster for this context, the same one register attaches
        // receivers to.
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        final int cursor = BroadcastEvents.cursorAlt + 45;
        BroadcastEvents.cursor = cursor % 128;
        final int n6 = cursor % 2;
    }

    /**
     * Each call makes a new random UUID, so sending one object twice creates two independent
     * entries with separate counts.
     */
    synchronized private static String storeArgument(Object o, String str) {
        final String string = UUID.randomUUID().toString();
        BroadcastEvents.pendingArguments.put(string, o);
        BroadcastEvents.actionCounts.put(str + decodeString('\u71b8', 0, 1).intern() + string, BroadcastEvents.registrationCounts.get(str));
        final int n = BroadcastEvents.cursor + 63;
        BroadcastEvents.cursorAlt = n % 128;
        final int n2 = n % 2;
        return string;
    }

    /**
     * Returns the parked object without removing it, or null for a null key or an unknown one.
     */
    synchronized private static Object takeArgument(String s) {
        final int start = BroadcastEvents.cursor + 99;
        BroadcastEvents.cursorAlt = start % 128;
        final int startParity = start % 2;
        int n;
        if (s != null) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 0) {
            final Object value = BroadcastEvents.pendingArguments.get(s);
            final int n2 = BroadcastEvents.cursorAlt + 9;
            BroadcastEvents.cursor = n2 % 128;
            int n3;
            if (n2 % 2 == 0) {
                n3 = 1;
            } else {
                n3 = 0;
            }
            Object o;
            if (n3 != 0) {
                int n4 = 72 / 0;
                o = value;
            } else {
                o = value;
            }
            return o;
        }
        final int cursor = BroadcastEvents.cursorAlt + 109;
        BroadcastEvents.cursor = cursor % 128;
        int n5;
        if (cursor % 2 == 0) {
            n5 = 12;
        } else {
            n5 = 72;
        }
        if (n5 != 72) {
            final int n6 = 3 / 0;
            return null;
        }
        return null;
    }

    /**
     * Each call builds a new receiver bound to this action and LocalEvent and raises the action's
     * count by one.
     */
    public static void register(Context context, final String str, final LocalEvent localEvent) {
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            private static int cursor = 1;
            private static int cursorAlt;
            private static char[] decodeChars = {};
            private static long decodeKey = -8294221280241713225L;

            @Override
            public final void onReceive(final Context context, final Intent intent) {
                // Separator used to build actionCounts keys in the countdown and to trim the
                // action name in error reports.
                final String intern = decodeString('\u5c73', 77, 1).intern();
                final String intern2 = decodeString('\ucb13', 0, 25).intern();
                Logger.logDebug(intern2, decodeString('\0', 25, 15).intern() + intent.getAction() + decodeString('\u4018', 40, 13).intern() + intent.getExtras());
                // Starts empty so the listener still gets a non-null object when the JSON extra is
                // absent or fails to parse.
                JSONObject jsonObject = new JSONObject();
                final List<String> list = new ArrayList<String>();
                final List<Object> list2 = new ArrayList<Object>();
                try {
                    final String stringExtra = intent.getStringExtra(StringDecoder.EXTRA_JSON);
                    if (stringExtra != null) {
                        jsonObject = new JSONObject(stringExtra);
                    }
                    int n = 0;
                    // A key missing from pendingArguments still adds null to list2, so argument
                    // positions match the sender's order.
                    while (true) {
                        final String stringExtra2 = intent.getStringExtra(StringDecoder.EXTRA_ARG + n);
                        if (stringExtra2 == null) {
                            break;
                        }
                        list.add(stringExtra2);
                        final Object takeArgument = BroadcastEvents.takeArgument(stringExtra2);
                        list2.add(takeArgument);
                        Logger.logDebug(intern2, decodeString('\0', 53, 13).intern() + takeArgument + decodeString('\u9286', 66, 11).intern() + stringExtra2);
                        ++n;
                    }
                    // Each key from this intent uses up one delivery; a count of null or 1 means
                    // this receiver is the last one, so both the object and its counter are
                    // dropped.
                    synchronized (BroadcastEvents.class) {
                        for (final String s : list) {
                            final Integer n2 = (Integer) BroadcastEvents.actionCounts.get(intent.getAction() + intern + s);
                            if (n2 == null || n2 == 1) {
                                BroadcastEvents.pendingArguments.remove(s);
                                BroadcastEvents.actionCounts.remove(str + intern + s);
                            } else {
                                BroadcastEvents.actionCounts.put(str + intern + s, n2 - 1);
                            }
                        }
                    }
                }
                catch (JSONException ex) {
                    // Parsing happens before any argument key is read, so on failure the listener
                    // gets an empty object and no arguments, and no countdown is applied for this
                    // delivery.
                    Logger.logError(intern2, decodeString('\0', 78, 39).intern() + str);
                    Logger.logError(intern2, decodeString('\ue61c', 117, 8).intern() + ex.getLocalizedMessage());
                }
                try {
                    // Any Throwable from the listener is caught below and only logged, so it never
                    // leaves onReceive.
                    localEvent.onEvent(jsonObject, list2.toArray());
                }
                catch (Throwable t) {
                    try {
                        String substring = str;
                        // The report keeps only what follows the first separator; the + 1 skips
                        // exactly one character, matching the separator's length of 1.
                        if (substring.contains(intern)) {
                            substring = substring.substring(substring.indexOf(intern) + 1);
                        }
                        TracebackLogger.logWithMessage(intern2, decodeString('\u53c9', 125, 21).intern() + str, decodeString('\u06cd', 146, 6).intern() + substring + decodeString('\uc8e7', 152, 1).intern(), t);
                        Logger.logError(intern2, decodeString('\u53c9', 125, 21).intern() + substring);
                        Logger.logErrorSilently(intern2, decodeString('\u7588', 153, 8).intern(), t);
                    }
                    catch (Exception ex2) {}
                }
            }

            // Decodes an obfuscated string from this receiver's packed character table.
            private static String decodeString(final char c, final int n, final int n2) {
                final int n3 = cursorAlt + 119;
                cursor = n3 % 128;
                final char[] array;
                int i;
                if (n3 % 2 == 0) {
                    array = new char[n2];
                    i = 1;
                } else {
                    array = new char[n2];
                    i = 0;
                }
                for (; i < n2; i++) {
                    array[i] = (char) (decodeChars[n + i] ^ i * decodeKey ^ c);
                }
                final String s = new String(array);
                final int n4 = cursorAlt + 59;
                cursor = n4 % 128;
                final int n5 = n4 % 2;
                return s;
            }
        };
        // Stored on the LocalEvent so unregister can later find this receiver's filter and action.
        localEvent.setBroadcastReceiver(broadcastReceiver);
        LocalBroadcaster.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(str));
        // A missing entry counts as 0, so the first registration for an action stores 1.
        synchronized (BroadcastEvents.class) {
            Integer n = BroadcastEvents.registrationCounts.get(str);
            if (n == null) {
                n = 0;
            }
            BroadcastEvents.registrationCounts.put(str, n + 1);
        }
    }

    /**
     * Takes the action from the first filter's first action, which matches register giving each
     * receiver one single-action filter; a receiver with no filters leaves every count unchanged.
     */
    public static void unregister(Context context, LocalEvent localEvent) {
        final int cursor = BroadcastEvents.cursorAlt + 103;
        BroadcastEvents.cursor = cursor % 128;
        final boolean b = cursor % 2 == 0;
        final LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        // Holding the broadcaster's filter map across lookup, decrement and unregister keeps the
        // count change in step with the receiver's removal.
        synchronized (broadcaster.receiverFilters) {
            final ArrayList<IntentFilter> filters = broadcaster.receiverFilters.get(localEvent.getBroadcastReceiver());
            if (filters != null) {
                synchronized (BroadcastEvents.class) {
                    final String str = filters.get(0).getAction(0);
                    BroadcastEvents.registrationCounts.put(str, BroadcastEvents.registrationCounts.get(str) - 1);
                }
            }
            broadcaster.unregisterReceiver(localEvent.getBroadcastReceiver());
        }
        if (b) {
            final int n = ((Object[])null).length;
        }
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decodeString(final char c, final int n, final int n2) {
        int base = BroadcastEvents.cursor;
        final int n3 = base + 57;
        BroadcastEvents.cursorAlt = n3 % 128;
        final char[] array;
        int i;
        if (n3 % 2 != 0) {
            array = new char[n2];
            i = 1;
        } else {
            array = new char[n2];
            i = 0;
        }
        base += 125;
        BroadcastEvents.cursorAlt = base % 128;
        final int n4 = base % 2;
        // Each output char is the table char at n + i XORed with i times the key and with c,
        // truncated to 16 bits.
        for (; i < n2; i++) {
            array[i] = (char) (BroadcastEvents.decodeChars[n + i] ^ i * BroadcastEvents.decodeKey ^ c);
        }
        final String s = new String(array);
        final int n5 = BroadcastEvents.cursorAlt + 49;
        BroadcastEvents.cursor = n5 % 128;
        final int n6 = n5 % 2;
        return s;
    }

    /**
     * Called from the static initializer before the maps exist; decodeString reads both values.
     */
    static void initDecodeTables() {
        decodeChars = new char[] { '\u7182' };
        decodeKey = 8944736808590576392L;
    }
}
