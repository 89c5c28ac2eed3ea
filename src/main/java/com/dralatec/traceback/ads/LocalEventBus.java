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

public class LocalEventBus {
    private static Map<String, Integer> receiverCounts;
    private static Map<String, Object> pendingPayloads;
    private static Map<String, Integer> pendingCounts;

    static {
        initCipherTables();
        pendingPayloads = new HashMap<String, Object>();
        receiverCounts = new HashMap<String, Integer>();
        pendingCounts = new HashMap<String, Integer>();
    }

    public static void sendEvent(Context context, String event, JSONObject data, Object... params) {
        Intent intent = new Intent(event)
                .putExtra(Constants2.decodedString17, data.toString());

        if (params != null) {
            for (int i = 0; i < params.length; ++i) {
                String key = storePayload(params[i], event);
                intent.putExtra(Constants2.decodedString18 + i, key);
            }
        }

        BroadcastDispatcher.getInstance(context).matchAndQueue(intent);
    }

    private static synchronized String storePayload(Object value, String event) {
        String key = UUID.randomUUID().toString();
        pendingPayloads.put(key, value);
        Integer count = receiverCounts.get(event);
        String compositeKey = event + digraphCipher("", 1, (byte) 108).intern() + key;
        pendingCounts.put(compositeKey, count);
        return key;
    }

    private static synchronized Object retrievePayload(String key) {
        return key != null
                ? pendingPayloads.get(key)
                : null;
    }

    public static void registerEvent(Context context, final String event, final LocalEvent eventInterface) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String separator = decodeString(77, '\0', 1).intern();

                String logTag = decodeString(0, '\uf181', 25).intern();
                Logger.info(logTag,
                        decodeString(25, '\0', 15).intern() + intent.getAction() + decodeString(40, '\0', 13).intern() +
                                intent.getExtras());
                JSONObject response = new JSONObject();
                List<String> keys = new ArrayList<String>();
                List<Object> params = new ArrayList<Object>();
                try {
                    String jsonString = intent.getStringExtra(Constants2.decodedString17);
                    if (jsonString != null) {
                        response = new JSONObject(jsonString);
                    }

                    int i = 0;
                    while (true) {
                        String key = intent.getStringExtra(Constants2.decodedString18 + i);
                        if (key == null)
                            break;

                        keys.add(key);
                        Object param = retrievePayload(key);
                        params.add(param);
                        Logger.info(logTag, decodeString(53, '\0', 13).intern() + param + decodeString(66, '\u50b0', 11).intern() + key);
                        ++i;
                    }

                    synchronized (LocalEventBus.class) {
                        for (String key : keys) {
                            String finalKey = intent.getAction() + separator + key;
                            Integer val = pendingCounts.get(finalKey);
                            if (val != null && val != 1) {
                                pendingCounts.put(event + separator + key, val - 1);
                            } else {
                                pendingPayloads.remove(key);
                                pendingCounts.remove(event + separator + key);
                            }
                        }
                    }
                } catch (JSONException exc) {
                    Logger.error(logTag, decodeString(78, '\0', 39).intern() + event);
                    Logger.error(logTag, decodeString(117, '\0', 8).intern() + exc.getLocalizedMessage());
                }

                try {
                    eventInterface.onEvent(response, params.toArray());
                } catch (Throwable ex) {
                    try {
                        String str = event;
                        if (str.contains(separator)) {
                            int start = 1 + str.indexOf(separator);
                            str = str.substring(start);
                        }
                        StringBuilder messageBuilder = new StringBuilder();
                        StringBuilder messagePrefix = messageBuilder.append(decodeString(125, '\0', 21).intern());
                        String eventName = event;
                        String finalMessage = messagePrefix.append(eventName).toString();
                        StringBuilder nameBuilder = new StringBuilder();
                        StringBuilder namePrefix = nameBuilder.append(decodeString(146, '\u0749', 6).intern());
                        StringBuilder nameWithEvent = namePrefix.append(str);
                        StringBuilder nameWithSuffix = nameWithEvent.append(decodeString(152, '\u6b8b', 1).intern());
                        String shortEventName = nameWithSuffix.toString();
                        TraceLogger.logWarning(logTag, finalMessage, shortEventName, ex);

                        StringBuilder errorBuilder = new StringBuilder();
                        StringBuilder errorWithEvent = errorBuilder.append(decodeString(125, '\0', 21).intern()).append(str);
                        String errorMessage = errorWithEvent.toString();
                        Logger.error(logTag, errorMessage);
                        Logger.logThrowable(logTag, decodeString(153, '\0', 8).intern(), ex);
                    } catch (Exception ignored) {
                    }
                }
            }

            private String decodeString(int i, char mask, int len) {
                char[] result = new char[len];
                for (int j = 0; j < len; ++j) {
                    char c = chars[j + i];
                    long k = j;
                    long l4 = k * seed;
                    c = (char) (c ^ l4 ^ mask);
                    result[j] = c;
                }
                return new String(result);
            }

            private long seed = 1775960731205657127L;
            private char[] chars = new char[]{};
        };
        eventInterface.setBroadcastReceiver(receiver);

        BroadcastDispatcher.getInstance(context).registerReceiver(receiver, new IntentFilter(event));

        synchronized (LocalEventBus.class) {
            Integer val = receiverCounts.get(event);
            if (val == null) {
                val = 0;
            }

            receiverCounts.put(event, val + 1);
        }
    }

    public static void unregisterEvent(Context context, LocalEvent eventInterface) {
        BroadcastDispatcher dispatcher = BroadcastDispatcher.getInstance(context);
        synchronized (dispatcher.receiversByFilter) {
            ArrayList<IntentFilter> filters = dispatcher.receiversByFilter.get(eventInterface.getBroadcastReceiver());
            if (filters != null) {
                synchronized (LocalEventBus.class) {
                    String event = filters.get(0).getAction(0);
                    receiverCounts.put(event, receiverCounts.get(event) - 1);
                }
            }
            dispatcher.unregisterReceiver(eventInterface.getBroadcastReceiver());
        }
    }

    private static String digraphCipher(String str_, int len, byte key) {
        char[] str = str_ != null ? str_.toCharArray() : null;
        char[] f = cipherAlphabet;
        char s = cipherSeed;
        char[] ret = new char[len];
        // An odd trailing character is only shifted by the key
        if (len % 2 != 0) {
            ret[--len] = (char) (str[len] - key);
        }
        if (len > 1) {
            for (int i = 0; i < len; i += 2) {
                char a = str[i];
                char b = str[i + 1];

                if (a == b) {
                    ret[i] = (char) (a - key);
                    ret[i + 1] = (char) (b - key);
                } else {
                    int arow = CharCipher.rowOf(a, s);
                    int acol = CharCipher.columnOf(a, s);

                    int brow = CharCipher.rowOf(b, s);
                    int bcol = CharCipher.columnOf(b, s);

                    if (acol == bcol) {
                        arow = CharCipher.wrap(arow, s);
                        brow = CharCipher.wrap(brow, s);

                        a = f[CharCipher.lookup(arow, acol, s)];
                        b = f[CharCipher.lookup(brow, bcol, s)];
                    } else if (arow == brow) {
                        acol = CharCipher.wrap(acol, s);
                        bcol = CharCipher.wrap(bcol, s);

                        a = f[CharCipher.lookup(arow, acol, s)];
                        b = f[CharCipher.lookup(brow, bcol, s)];
                    } else {
                        a = f[CharCipher.lookup(arow, bcol, s)];
                        b = f[CharCipher.lookup(brow, acol, s)];
                    }

                    ret[i] = a;
                    ret[i + 1] = b;
                }
            }
        }

        return new String(ret);
    }

    static void initCipherTables() {
        cipherSeed = '\u0001';
        cipherAlphabet = new char[]{':'};
    }

    private static char[] cipherAlphabet;
    private static char cipherSeed;
}
