/*
 * Sends a list of strings to an EventTracker as a single JSON event. sendFiltered first drops each
 * entry longer than 50 characters and logs it, while sendAll sends the list unchanged. Both send
 * nothing when no entries are left, and both log any exception instead of throwing it.
 * toJsonObject builds the payload, and every event name, JSON key and log text comes from
 * unscramble.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListSender {
    /**
     * XOR mask combined with intMask and charMask into every decoded character.
     */
    private static long keyMask = 7256076237263913204L;
    private static int intMask;
    private static char charMask;

    public static void sendFiltered(List<String> list, EventTracker tracker) {
        try {
            List<String> cleanList = new ArrayList<>();
            Iterator<String> iterator = list.iterator();
            while (true) {
                // A '\0' result differs from 'T', so this branch runs while hasNext() is true. The
                // else branch runs once the list is exhausted.
                if ((iterator.hasNext() ? (char) 0 : 'T') != 'T') {
                    String next = iterator.next();
                    // entries longer than 50 characters are logged and skipped
                    if ((!(next.length() > 50) ? 'I' : (char) 0) != 'I') {
                        TracebackLogger.logError2(unscramble("", "", 0, "", '\u3c3d').intern(), unscramble("", "", 1908443112, "", '\uf57f').intern() + next + unscramble("", "", 0, "", '\0').intern());
                    } else {
                        cleanList.add(next);
                    }
                } else {
                    String jsonstring = unscramble("", "", 0, "", '\0').intern();
                    // Sends only if at least one entry survived the length check. For ["a", a
                    // 60-character string], only ["a"] is sent; if every entry is too long, no
                    // event is sent.
                    if ((cleanList.size() > 0 ? 'V' : '\"') == 'V') {
                        tracker.sendEvent(jsonstring, toJsonObject(cleanList));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // A null list throws on iterator() and ends up here. A failure inside
            // tracker.sendEvent does too, and the list text is appended to the log message.
            TracebackLogger.logErrorDetailed(unscramble("", "", 0, "", '\u3c3d').intern(), (unscramble("", "", 0, "", '\ubdb8').intern() + list), e, true, false, true);
        }
    }

    public static void sendAll(List<String> list, EventTracker tracker) {
        try {
            String jsonstring = unscramble("", "", -1230431585, "", '\0').intern();
            // Unlike sendFiltered, this applies no length limit; it only skips null or empty
            // lists.
            if (list != null && list.size() > 0) {
                tracker.sendEvent(jsonstring, toJsonObject(list));
            }
        } catch (Exception e) {
            TracebackLogger.logErrorDetailed(unscramble("", "", 0, "", '\u3c3d').intern(), (unscramble("", "", 0, "", '\0').intern() + list), e, true, false, true);
        }
    }

    /**
     * Returns an empty object for a null or empty list. Otherwise it maps one key to an array
     * holding the entries in list order. If put fails, the failure is logged and the object is
     * returned without the array.
     */
    private static JSONObject toJsonObject(List<String> list) {
        JSONObject jsonObject = new JSONObject();
        if (list == null) {
            return jsonObject;
        }
        if (!(list.size() == 0)) {
            JSONArray array = new JSONArray();
            for (String caption : list) {
                array.put(caption);
            }
            try {
                jsonObject.put(unscramble("", "", 0, "", '\u7d4c').intern(), array);
            } catch (JSONException e) {
                TracebackLogger.logError2(unscramble("", "", 0, "", '\u3c3d').intern(), unscramble("", "", -72986382, "", '\u5506').intern() + e.getLocalizedMessage());
            }
        }
        return jsonObject;
    }

    // Decodes an obfuscated string constant.
    private static String unscramble(String start, String middle, int length, String end, char prefix) {
        char[] key = end != null ? end.toCharArray() : null;
        char[] counter = middle != null ? middle.toCharArray() : null;
        char[] data = start != null ? start.toCharArray() : null;
        // end and middle must be non-null with at least four and three characters, because indexes
        // 0, 2 and 3 are read or written below.
        char[] keyCopy = key.clone();
        char[] counterCopy = counter.clone();
        keyCopy[0] = (char) (prefix ^ keyCopy[0]);
        counterCopy[2] += (char) length;
        int size = data.length;
        char[] result = new char[size];
        for (int i = 0; i < size; i++) {
            // KeyMixer.mix is called with both arrays and the current index before each character
            // is decoded.
            KeyMixer.mix(keyCopy, counterCopy, i);
            // Key slots rotate as (i + 3) % 4, so i = 0 uses slot 3 and i = 1 uses slot 0. The
            // char cast keeps only the low 16 bits of the long mask.
            result[i] = (char) (int) (data[i] ^ keyCopy[(i + 3) % 4] ^ keyMask ^ intMask ^ charMask);
        }
        return new String(result);
    }
}
