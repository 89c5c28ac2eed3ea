/*
 * Collects install-attribution data and hands it to an AttributionCallback. dispatch posts two
 * tasks on the main looper. The first installs a ConversionListenerWrapper into the AppsFlyer
 * singleton, whose success callbacks post an AttributionSendTask. The second runs 5000 ms later
 * and, if nothing has been sent yet, rebuilds the data from the install referrer or from shared
 * preferences and posts the same kind of send task. The tasks share state through the fields sent,
 * listenerRegistered and retryCount. The decoded strings come from decode, which reads a static
 * char table and rewrites the static counters each time it runs.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each task receives this instance by reference and reads or writes its package-visible flags, so
 * all tasks from one dispatch see the same state.
 */
public final class AttributionManager implements PendingDataHandler {
    static int counterA = 1;
    static int counterB = 0;
    private static char[] encodedChars = {};
    private static long decodeKey = 1107460856774671026L;
    /**
     * Set by AttributionSendTask after the callback returns. Once it is true, the retry task stops
     * without doing any work.
     */
    boolean sent = false;
    /**
     * Set by AttributionStartTask after the wrapper is in place. Until then the retry task returns
     * at once and does not reschedule itself.
     */
    boolean listenerRegistered = false;
    /**
     * Incremented by each retry attempt that gets past the two flag checks. Rescheduling stops
     * once it reaches 20.
     */
    int retryCount = 0;
    /**
     * AttributionStartTask uses this to find the SDK's listener field by its type.
     */
    Registry reflectionHolder = new Registry();

    /**
     * Returns the SDK's device UID for c. If the SDK call throws anything, it logs the throwable
     * and returns null instead of propagating it, so callers must accept a null UID.
     */
    static String getAppsFlyerUid(Context c) {
        counterA = (counterB + 69) % 128;
        if ((counterA % 2) != 0) {
        }
        String afUid = null;
        try {
            afUid = AppsFlyerLib.getInstance().getAppsFlyerUID(c);

        } catch (Throwable throwable) {
            TracebackLogger.logWithJson(decode('\u16f6', 3, 18).intern(), decode('\u3278', 48, 27).intern(), decode('\uef22', 75, 9).intern(), throwable, null, true);
            return null;
        }
        counterB = (counterA + 101) % 128;
        if (counterB % 2 != 0) {
        }
        return afUid;
    }

    /**
     * Splits a referrer query string into an ordered key/value map and renames a few recognised
     * keys. It then adds an install-time entry and a default entry when the referrer lacks them.
     * If a key appears more than once, the later value overwrites the earlier one, because the
     * final put on each pass always runs.
     */
    static Map<String, String> parseReferrer(Context ctx, String referrer) {
        // Becomes true only when one particular key is renamed. It triggers the removal of another
        // entry after the loop, so that entry is gone whatever order the parts arrive in.
        boolean removeExtraKey = false;
        Map<String, String> args = new LinkedHashMap<String, String>();
        String[] parts = referrer.split(decode('\0', 130, 1).intern());
        int numParts = parts.length;
        counterB = (counterA + 59) % 128;
        if ((counterB % 2) == 0) {
        }
        for (int i = 0; i < numParts; i++) {
            String part = parts[i];
            int equalsIndex = part.indexOf(decode('\u9849', 131, 1).intern());
            String key;
            // A separator at index 0 counts as absent, so a part that starts with it becomes a
            // whole key with a null value.
            if (equalsIndex > 0) {
                counterA = (counterB + 65) % 128;
                key = (counterA % 2 == 0) ? part.substring(1, equalsIndex) : part.substring(0, equalsIndex);
            } else {
                key = part;
            }
            if (!args.containsKey(key)) {
                counterA = (counterB + 123) % 128;
                if (!((counterA % 2) == 0 ? key.equals(decode('\0', 4516, 0).intern()) : key.equals(decode('\0', 132, 1).intern()))) {
                    if (key.equals(decode('\0', 141, 3).intern())) {
                        counterA = (counterB + 19) % 128;
                        key = (counterA % 2 == 0) ? decode('\ubf1a', 20901, 34).intern() : decode('\ubf1a', 144, 12).intern();
                    } else {
                        if (key.equals(decode('\0', 156, 6).intern())) {
                            counterA = (counterB + 11) % 128;
                            if (counterA % 2 == 0) {
                                key = decode('\ucf01', 27075, 118).intern();
                                removeExtraKey = false;
                            } else {
                                key = decode('\ucf01', 162, 6).intern();
                                removeExtraKey = true;
                            }
                        }
                    }
                } else {
                    key = decode('\0', 133, 8).intern();
                }
                args.put(key, new String());
            }
            // For a 3-char part with the separator at index 1, the value is substring(2), one char
            // long. If the separator is the last char, the value is null, and a part with no
            // separator also gets null.
            String value = (equalsIndex > 0 && part.length() > equalsIndex + 1 ? 'A' : ' ') == 'A' ? part.substring(equalsIndex + 1) : null;
            args.put(key, value);
        }
        // When the referrer gave no install time, the package's firstInstallTime is formatted with
        // a decoded pattern and added. Any failure here, such as the package lookup, is swallowed,
        // and the entry is left out.
        try {
            if (!args.containsKey(decode('\0', 168, 12).intern())) {
                PackageManager pm = ctx.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
                long timestamp = pi.firstInstallTime;

                DateFormat f = new SimpleDateFormat(decode('\u9eac', 180, 19).intern());
                String timestampString = f.format(new Date(timestamp));

                args.put(decode('\0', 168, 12).intern(), timestampString);
            }
        } catch (Exception e) {
            // the install time is left out when it can't be read
        }
        // The fixed default is stored only when the referrer supplied no value for this key. A
        // referrer value, even an empty one, is kept.
        if (!args.containsKey(decode('\u851d', 199, 9).intern())) {
            counterA = (counterB + 121) % 128;
            String str = decode('\u851d', 199, 9).intern();
            String str2 = decode('\u340b', 208, 11).intern();
            args.put(str, str2);
        }
        if (removeExtraKey) {
            counterA = (counterB + 33) % 128;
            String str = (counterA % 2 == 0) ? decode('\ubf1a', 14792, 75).intern() : decode('\ubf1a', 144, 12).intern();
            args.remove(str);
        }
        return args;
    }

    /**
     * Copies each top-level JSON key, except one excluded name, into a string map through
     * getString, which turns non-string values into their text form. If parsing or a getString
     * call throws JSONException, it returns null instead of a partial map.
     */
    static Map<String, String> parseJsonMap(String jsonStr) {
        Map<String, String> stringMap = new HashMap<String, String>();
        try {
            JSONObject root = new JSONObject(jsonStr);
            Iterator<String> iterator = root.keys();
            while (true) {
                if ((!iterator.hasNext() ? (char) -1 : 'D') != 'D') {
                    break;
                }

                counterB = (counterA + 21) % 128;
                String key = iterator.next();
                String[] strArr = new String[1];
                strArr[0] = decode('\u4450', 219, 8).intern();
                // The exclusion list holds exactly one name. Adding entries to strArr widens the
                // filter.
                boolean contains = Arrays.asList(strArr).contains(key);
                if ((!contains ? 'Z' : (char) -1) == 'Z') {
                    stringMap.put(key, root.getString(key));
                }
            }
            counterA = (counterB + 69) % 128;
            return stringMap;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns a constant decoded string as this handler's key.
     */
    @Override
    public final String getPayloadKey() {
        counterA = (counterB + 85) % 128;
        if ((counterA % 2) != 0) {
        }
        String decode = decode('\u6b22', 84, 9).intern();
        counterA = (counterB + 105) % 128;
        if ((counterA % 2) != 0) {
        }
        return decode;
    }

    /**
     * Splits the SDK version on a decoded separator. It returns the second piece when there are at
     * least two, so a three-piece version yields its middle piece. Otherwise it returns the first
     * piece, which is the whole string when the separator is absent.
     */
    @Override
    public final String getFallbackValue() {
        String versionName = AppsFlyerLib.getInstance().getSdkVersion();
        String[] versionParts = versionName.split(decode('\uc61d', 93, 1).intern());
        if ((versionParts.length > 1 ? (char) 1 : 'G') == 1) {
            counterA = (counterB + 21) % 128;
            String str = versionParts[1];
            counterB = (counterA + 67) % 128;
            if ((counterB % 2) != 0) {
            }
            return str;
        }
        return versionParts[0];
    }

    /**
     * Writes the UID into root under a decoded key. With Android's org.json, putting a null value
     * removes the key, so a failed UID lookup leaves root without it. A JSONException is logged
     * and swallowed.
     */
    public static void putAppsFlyerUid(Context c, JSONObject root) {
        counterA = (counterB + 63) % 128;
        if ((counterA % 2) != 0) {
        }
        try {
            root.put(decode('\u34e1', 0, 3).intern(), getAppsFlyerUid(c));
        } catch (JSONException e) {
            Logger.logErrorSilently(decode('\u16f6', 3, 18).intern(), decode('\u4883', 21, 27).intern(), e);
            return;
        }
        counterA = (counterB + 93) % 128;
        if ((counterA % 2) != 0) {
        }
    }

    /**
     * Both handlers use the main looper. The start task runs first, and the retry task runs at
     * least 5000 ms later, so listenerRegistered is already set if registration succeeded.
     */
    @Override
    public final void dispatch(Context ctx, AttributionCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new AttributionStartTask(this, ctx, callback));
        Handler mainHandler2 = new Handler(Looper.getMainLooper());
        mainHandler2.postDelayed(new AttributionRetryTask(this, ctx, callback), 5000L);
        counterB = (counterA + 5) % 128;
        if ((counterB % 2) != 0) {
        }
    }

    // Rebuilds a string from the encoded table, XOR-ing each char with its position-scaled key and the mask.
    static String decode(char mask, int offset, int length) {
        int seed = counterA;
        int next = seed + 125;
        counterB = next % 128;
        char[] result = new char[length];
        int index = (next % 2 != 0) ? 1 : 0;
        seed += 105;
        counterB = seed % 128;
        for (; index < length; index++) {
            counterA = (counterB + 49) % 128;
            // index * decodeKey is a long, so the XOR is computed in 64 bits and the cast keeps
            // only the low 16 bits. offset + length must stay within encodedChars.
            result[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        return new String(result);
    }

    /**
     * Stands in for the app's own conversion listener. It forwards callbacks to the wrapped
     * listener whenever that listener is non-null. The two data callbacks also post an
     * AttributionSendTask with the received map.
     */
    final class ConversionListenerWrapper implements AppsFlyerConversionListener {
        private static int s = 131;
        private static int countA = 0;
        private static int countB = 1;
        private Context context;
        private AttributionCallback callback;
        private AttributionManager outer = AttributionManager.this;
        private AppsFlyerConversionListener listener;

        ConversionListenerWrapper(Context context, AppsFlyerConversionListener listener, AttributionCallback callback) {
            // Keeps the application context, because the wrapper lives inside the long-lived SDK
            // singleton and must not hold a shorter-lived context.
            this.context = context.getApplicationContext();
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public final void onConversionDataSuccess(Map<String, Object> conversionData) {
            countB = (countA + 5) % 128;
            if ((countB % 2) == 0) {
            }
            try {
                Map<String, String> resultData = new HashMap<String, String>();
                Set<String> keys = conversionData.keySet();
                for (String key : keys) {
                    Object value = conversionData.get(key);
                    if ((value != null ? '>' : (char) 23) == '>') {
                        resultData.put(key, value.toString());
                        counterB = (counterA + 89) % 128;
                        if ((counterB % 2) != 0) {
                        }
                    }
                    counterA = (counterB + 1) % 128;
                }
                HandlerUtils.runOnMainThread(new AttributionSendTask(outer, callback, resultData, context));
            } catch (Throwable throwable) {
                TracebackLogger.logQuietly(decodeString("", false, 1, 234, 18).intern(), decodeString("", true, 9, 230, 32).intern(), throwable);
            }

            if ((listener != null ? '$' : '6') == '$') {
                listener.onConversionDataSuccess(conversionData);
                countA = (countB + 121) % 128;
                if ((countA % 2) != 0) {
                }
            }
        }

        @Override
        public final void onConversionDataFail(String error) {
            if ((listener != null ? 'U' : (char) 25) == 'U') {
                boolean z = false;
                countA = (countB + 115) % 128;
                if ((countA % 2) != 0) {
                    z = true;
                }
                listener.onConversionDataFail(error);
                if (z) {
                    int i = 54 / 0;
                }
                countB = (countA + 103) % 128;
                if ((countB % 2) != 0) {
                }
            }
        }

        /**
         * The map is already string-valued, so it is passed to the send task unchanged. As in the
         * success callback, a failure to post is logged and does not stop forwarding.
         */
        @Override
        public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            countA = (countB + 1) % 128;
            if ((countA % 2) != 0) {
            }
            try {
                HandlerUtils.runOnMainThread(new AttributionSendTask(outer, callback, conversionData, context));
                counterA = (counterB + 59) % 128;
                if ((counterA % 2) == 0) {
                }
            } catch (Throwable throwable) {
                TracebackLogger.logQuietly(decodeString("", false, 1, 234, 18).intern(), decodeString("", false, 8, 230, 38).intern(), throwable);
            }

            if ((listener != null ? 'U' : '.') != '.') {
                countA = (countB + 19) % 128;
                boolean z = countA % 2 != 0;
                listener.onInstallConversionDataLoaded(conversionData);
                if (z) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        /**
         * This callback only forwards. No data is sent, so the retry task remains the way data can
         * still reach the callback.
         */
        @Override
        public final void onInstallConversionFailure(String error) {
            boolean z = false;
            countB = (countA + 121) % 128;
            if ((listener != null ? false : true) == false) {
                countA = (countB + 57) % 128;
                if ((countA % 2) != 0) {
                    z = true;
                }
                listener.onInstallConversionFailure(error);
                if (z) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final void onAppOpenAttribution(Map<String, String> conversionData) {
            countB = (countA + 113) % 128;
            if ((countB % 2) == 0) {
                int length = ((Object[]) null).length;
                if (listener == null) {
                    return;
                }
            } else if ((listener != null ? (char) 1 : (char) 0) != 1) {
                return;
            }
            countA = (countB + 103) % 128;
            if ((countA % 2) != 0) {
            }
            listener.onAppOpenAttribution(conversionData);
        }

        /**
         * Forwards the failure only and leaves the manager's flags untouched.
         */
        @Override
        public final void onAttributionFailure(String error) {
            countA = (countB + 77) % 128;
            if ((countA % 2) != 0) {
            }
            if ((listener != null ? 'b' : '(') == 'b') {
                listener.onAttributionFailure(error);
            }
            countB = (countA + 53) % 128;
            if ((countB % 2) != 0) {
            }
        }

        /**
         * Builds a string of meBump chars. Each char of tripMeOut is shifted by thisHideOut minus
         * s. The result is then rotated left by weDareNotIgnore places when that is positive, and
         * reversed when raiseMeUp is set. tripMeOut must hold at least meBump chars.
         */
        private static String decodeString(String tripMeOut, boolean raiseMeUp, int weDareNotIgnore, int thisHideOut, int meBump) {
            char[] slideMeIn = null;
            if (tripMeOut != null) {
                slideMeIn = tripMeOut.toCharArray();
                countA = (countB + 45) % 128;
                if ((countA % 2) != 0) {
                }
            } else {
                slideMeIn = null;
            }
            char[] diveMeDown = new char[meBump];
            char[] diveMeDown2 = diveMeDown;
            int pret = 0;
            int parser = 0;
            while (true) {
                if (!(parser < meBump)) {
                    break;
                }
                diveMeDown2[parser] = (char) (slideMeIn[parser] + thisHideOut);
                diveMeDown2[parser] -= s;
                parser++;
            }
            // This is a left rotation by weDareNotIgnore. For example, with meBump 5 and
            // weDareNotIgnore 2, "abcde" becomes "cdeab": the first two chars move to the end.
            if (!(weDareNotIgnore <= 0)) {
                char[] flyMeOn = new char[meBump];
                System.arraycopy(diveMeDown2, 0, flyMeOn, 0, meBump);
                int yidder = meBump - weDareNotIgnore;
                System.arraycopy(flyMeOn, 0, diveMeDown2, yidder, weDareNotIgnore);
                System.arraycopy(flyMeOn, weDareNotIgnore, diveMeDown2, 0, yidder);
            }
            if (raiseMeUp) {
                char[] newPyramid = new char[meBump];
                while (true) {
                    if ((pret < meBump ? 'W' : '\\') != '\\') {
                        newPyramid[pret] = diveMeDown2[(meBump - pret) - 1];
                        pret++;
                    } else {
                        countA = (countB + 111) % 128;
                        if ((countA % 2) != 0) {
                        }
                        diveMeDown2 = newPyramid;
                        break;
                    }
                }
            }
            return new String(diveMeDown2);
        }
    }
}
