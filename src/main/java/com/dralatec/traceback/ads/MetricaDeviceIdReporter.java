/*
 * Collects the AppMetrica device identifier, plus a parameter map read from AppMetrica's internal
 * objects by reflection, and hands both to an attribution callback. dispatch posts a task on the
 * main looper that asks AppMetrica for the identifier through DeviceIdListener and reposts itself
 * every 5 seconds. The reported flag, shared with DeviceIdListener, stops the loop once a delivery
 * succeeds. When the attempts run out, the task reads the identifier from the reflected map
 * instead. getReportParams follows a chain of fields and one method call to reach the map, and
 * sendReport merges parsed extra entries into a copy of it before posting a ReportRunnable.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A data source that collects Yandex AppMetrica device identifier.
 */
public final class MetricaDeviceIdReporter implements PendingDataHandler {

    private static char[] sKey = {};
    private static long sSeed = -5592384226694983801L;

    /**
     * Bound to the main looper, so every retry run and every read of reported here happens on the
     * main thread.
     */
    private Handler handler;
    private Runnable retryTask;
    private int retriesLeft;
    /**
     * Package-private so that DeviceIdListener can set it after its own send.
     */
    boolean reported;
    private Registry reflector;

    MetricaDeviceIdReporter() {
        handler = new Handler(Looper.getMainLooper());
        // 30 attempts spaced 5000 ms apart give roughly 150 seconds before the fallback path runs.
        retriesLeft = 30;
        reported = false;
        reflector = new Registry();
    }

    @Override
    public final void dispatch(final Context context, final AttributionCallback callback) {
        retryTask = new SafeRunnable() {
            @Override
            public final void safeRun() {
                // This is checked first, so a listener delivery that arrives late stops both
                // further requests and the fallback.
                if (reported) {
                    return;
                }

                if (retriesLeft > 0) {
                    retriesLeft--;

                    // Each attempt registers a new listener, and a successful reply to any of them
                    // sets reported.
                    YandexMetrica.requestAppMetricaDeviceID(new DeviceIdListener(MetricaDeviceIdReporter.this, callback));

                    // The task reposts itself without waiting for a reply, which turns the request
                    // into a timed retry.
                    handler.postDelayed(retryTask, 5000);
                } else {
                    Map<String, String> params = getReportParams();
                    // With no map the task simply stops: nothing is reported and nothing is posted
                    // again.
                    if (params == null) {
                        return;
                    }

                    String deviceId = null;

                    // This loop runs once. It only reads the identifier entry, and deviceId stays
                    // null when that key is absent.
                    do {
                        if (params != null) {
                            deviceId = params.get(decodeString(14, '\u8727', 10).intern());
                        }
                        break;
                    } while (true);

                    sendReport(callback, params, deviceId);
                    reported = true;
                }
            }
        };

        // The first attempt runs later on the main looper, even when dispatch is itself called
        // from the main thread.
        handler.post(retryTask);
    }

    @Override
    public final String getPayloadKey() {
        return decodeString(10, '\0', 0).intern();
    }

    @Override
    public final String getFallbackValue() {
        // The fallback value is the AppMetrica library version string.
        return YandexMetrica.getLibraryVersion();
    }

    /**
     * The params map is copied. A config string stored under a fixed key is split into records,
     * and each record into a key and a value, using fixed separators that split treats as regular
     * expressions. Records with fewer than two parts are dropped, and a parsed pair only fills a
     * key that is not yet present, so original entries win and the first of any duplicate parsed
     * keys wins.
     */
    static void sendReport(AttributionCallback reporter, Map<String, String> params, String deviceId) {
        Map<String, String> updated = null;

        if (params != null) {
            updated = new HashMap<String, String>(params);

            String config = params.get(decodeString(8, '\u580d', 158).intern());
            if (config != null) {
                String[] entries = config.split(decodeString(1, '\u3eb5', 166).intern());
                for (String record : entries) {
                    String[] pair = record.split(decodeString(1, '\u8e5a', 167).intern());
                    if (pair.length > 1 && !updated.containsKey(pair[0])) {
                        updated.put(pair[0], pair[1]);
                    }
                }
            }
        }

        // The identifier goes in under its fixed key only when that key is absent, so a value
        // already in the map is kept; the ReportRunnable still receives deviceId separately.
        if (!updated.containsKey(decodeString(14, '\u8727', 10).intern())) {
            updated.put(decodeString(14, '\u8727', 10).intern(), deviceId);
        }
        HandlerUtils.runOnMainThread(new ReportRunnable(reporter, updated, deviceId));
    }

    /**
     * Each step returns null when the one before it yields nothing. The chain reads a field of
     * YandexMetrica with a null receiver, then a parameterized field declared on that object's
     * superclass, then a HashMap field, then the result of a no-arg method. Finally a registry
     * search with FieldMapMatcher finds the map.
     */
    final Map<String, String> getReportParams() {
        Object logService = findFieldValue(YandexMetrica.class, null, false);

        do {
            if (logService == null) {
                break;
            }
            Object reportConfig = invokeAccessor(readHashMapField(findFieldValue(logService.getClass().getSuperclass(), logService, true)));

            do {
                if (reportConfig == null) {
                    break;
                }

                // The search checks fields supplied by the FieldSource, which covers the whole
                // class hierarchy of each object, for one that FieldMapMatcher accepts.
                FieldAccessor accessor = reflector.getIndex().findFields(reportConfig, new FieldMapMatcher(), new FieldSource() {
                    @Override
                    public final Field[] getFields(Object object) {
                        reflector.getCache();
                        return ViewListenerHooks.collectHierarchyFields(object.getClass(), true, -1, null);
                    }
                }, Arrays.asList(new String[]{decodeString(18, '\0', 24).intern()}), 7, false);

                do {
                    if (accessor == null) {
                        break;
                    }
                    return (Map) accessor.get();
                } while (false);
            } while (false);
        } while (false);

        return null;
    }

    /**
     * Returns the value of the first listed field whose generic type is, or is not, a
     * ParameterizedType, as isGeneric asks. Both a reflective exception and the absence of a match
     * give null, and only the exception is logged.
     */
    private Object findFieldValue(Class filterable, Object accessorCache, boolean isGeneric) {
        try {
            reflector.getCache();
            ClassFilter filter = ViewListenerHooks.newConfigBuilder().fromClass(Object.class).skipStatic().build();
            for (Field field : reflector.getCache().listFields(filterable, filter)) {
                // the first field whose parameterized-ness matches the request is read
                if ((field.getGenericType() instanceof ParameterizedType) == isGeneric) {
                    return field.get(accessorCache);
                }
            }
        } catch (Exception e) {
            TracebackLogger.logWithTag(decodeString(14, '\u85aa', 42).intern(), decodeString(26, '\u6b28', 56).intern(), decodeString(10, '\u8e61', 82).intern(), e);
        }
        return null;
    }

    private Object readHashMapField(Object object) {
        try {
            reflector.getCache();
            ClassFilter filter = ViewListenerHooks.newConfigBuilder().fromClass(Object.class).includeSuper().ofType(HashMap.class).skipStatic()
                    .build();
            // The lookup starts at the superclass of the object's runtime class. Any exception
            // here is logged and becomes null, and invokeAccessor then returns null for it.
            return reflector.getCache().findFieldByConfig(object.getClass().getSuperclass(), filter).get(object);
        } catch (Exception e) {
            TracebackLogger.logWithTag(decodeString(14, '\u85aa', 42).intern(), decodeString(31, '\ua3f2', 92).intern(), decodeString(10, '\u8e61', 82).intern(), e);
            return null;
        }
    }

    // Invokes the first no-arg method whose return type declares a field of its own type
    private static Object invokeAccessor(Object creator) {
        do {
            if (creator != null) {
                break;
            }
            return null;
        } while (false);

        try {
            boolean isFound = false;

            // getDeclaredMethods returns methods in no particular order, so which match counts as
            // first depends on the runtime.
            for (Method method : creator.getClass().getDeclaredMethods()) {
                if (method.getParameterTypes().length != 0) {
                    continue;
                }
                Class<?> returnType = method.getReturnType();
                String className = returnType.toString();

                for (Field field : returnType.getDeclaredFields()) {
                    // The Class.toString forms are compared, so this matches a return type that
                    // declares a field of its own type.
                    if (field.getType().toString().equals(className)) {
                        isFound = true;
                        break;
                    }
                }

                if (isFound) {
                    // Needed so that private or package-private methods can be invoked.
                    method.setAccessible(true);
                    return method.invoke(creator);
                }
            }

        } catch (Exception e) {
            TracebackLogger.logWithTag(decodeString(14, '\u85aa', 42).intern(), decodeString(35, '\ude12', 123).intern(), decodeString(10, '\u8e61', 82).intern(), e);
        }

        return null;
    }

    // Decodes an obfuscated string from the key table
    private static String decodeString(int x, char y, int z) {
        // Each output char is the table char at z + i, XORed with i times the seed and with y, cut
        // to 16 bits; x is the result length.
        char[] str = new char[x];

        int i = 0;
        while (!(i >= x)) {
            str[i] = (char) (int) (sKey[z + i] ^ i * sSeed ^ y);
            i++;
        }

        return new String(str);
    }
}
