/*
 * Sends JSON requests on a background task and hands each result to a Callback on the main thread,
 * using a shared ConnectivityReceiver to delay requests while offline. loadPage wraps the URL and
 * body in a PageSource, fetch runs it inside an AsyncTask, and a missing connection parks a
 * listener that calls fetch again once the receiver reports ready. After start() has run, fetch
 * only logs and returns. Log and error texts come from decoding routines whose settings and table
 * are filled by the static initializer before anything else runs.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public final class PageLoader {
    /**
     * Shared with every background task: it is asked whether a connection exists and holds the
     * retry listeners.
     */
    ConnectivityReceiver cache;
    private boolean started;

    /**
     * The receiver is given the application context rather than ctx itself.
     */
    public PageLoader(Context ctx) {
        started = false;
        cache = new ConnectivityReceiver(ctx.getApplicationContext());
    }

    public final ConnectivityReceiver getCache() {
        return cache;
    }

    /**
     * Unregisters the receiver and sets started; from then on fetch logs and returns without
     * loading anything.
     */
    public final void start() {
        cache.unregister();
        started = true;
    }

    public final void loadPage(final String str, final JSONObject json,
                               final Callback cb) {
        // TextUtils.isEmpty also treats null as empty, so a null or empty URL only logs a warning
        // and the callback is never called.
        if (!TextUtils.isEmpty(str)) {
            fetch(cb, new PageSource() {
                public final HttpResponse load() {
                    return HttpClient.postJson(json, str);
                }
            });
        } else {
            Logger.warn(PageLoader.logTag, decryptString(127, null, null, "").intern());
        }
    }

    final void fetch(final Callback callback, final PageSource pagsrc) {
        // Checked before the task is created, so a retry that fires after start() also stops here.
        if (started) {
            Logger.debug(logTag, decryptString(127, null, null, "").intern());
            return;
        }
        // The callback and source travel as task parameters and are read back as input[0] and
        // input[1].
        UrlHelper.executeTask(new AsyncTask<Object, Object, Object>() {
            private static final long CIPHER_KEY = -6201161389980121299L;

            @Override
            protected final Object doInBackground(Object... input) {
                final Callback callback = (Callback) input[0];
                final PageSource src = (PageSource) input[1];
                if (!cache.isConnected()) {
                    // retry once the connection becomes available
                    cache.addListener(new CompletionListener() {
                        @Override
                        public final void onReady() {
                            cache.removeListener(this);
                            fetch(callback, src);
                        }
                    });
                } else {
                    try {
                        // If load throws, the catch below reports onFailure with a null response
                        // and the exception's localized message.
                        final HttpResponse tmp = src.load();
                        // A non-null response has its body logged, then goes to onSuccess; a null
                        // one goes to onFailure, where the status part becomes -1 because tmp is
                        // null.
                        if (tmp != null) {
                            String val = HttpClient.bodyString(tmp);
                            Logger.info(logTag, decryptKeyed('\0', "", 0, "", "").intern() + val);
                            MainThread.post(new SafeRunnable() {
                                public final void safeRun() throws Exception {
                                    callback.onSuccess(tmp);
                                }
                            });
                        } else {
                            MainThread.post(new SafeRunnable() {
                                public final void safeRun() throws Exception {
                                    callback.onFailure(tmp, decryptPairs("").intern()
                                            + (tmp == null ? -1 : tmp.getStatus().getCode()));
                                }

                                // decodes the string two characters at a time; the first result char holds the length
                                private String decryptPairs(String str) {
                                    // The input length must be even, because each step reads
                                    // charArray[i + 1]; the first decoded char gives the length of
                                    // the result, which starts at index 1.
                                    char[] charArray = str == null ? null : str
                                            .toCharArray();
                                    char[] cArr = new char[charArray.length];
                                    char[] cArr2 = new char[2];
                                    for (int i = 0; i < charArray.length; i += 2) {
                                        cArr2[0] = charArray[i];
                                        cArr2[1] = charArray[i + 1];
                                        CharCipher2.transform(cArr2,
                                                (char) 1150, (char) 24965,
                                                (char) 1451, (char) 45464);
                                        cArr[i] = cArr2[0];
                                        cArr[i + 1] = cArr2[1];
                                    }
                                    return new String(cArr, 1, cArr[0]);
                                }
                            });
                        }
                    } catch (final Exception e) {
                        MainThread.post(new SafeRunnable() {
                            public final void safeRun() throws Exception {
                                callback.onFailure(null, decryptKeyed('\u588b', "", 0, "", "").intern()
                                        + e.getLocalizedMessage());
                            }
                        });
                    }
                }
                // The task result is not used; outcomes reach the caller only through the posted
                // callbacks.
                return null;
            }

            // xors each character with a key stream derived from the seed arrays
            private String decryptKeyed(char c, String str, int num, String str2, String str3) {
                char[] input = str3 != null ? str3.toCharArray() : null;
                char[] seed = str2 != null ? str2.toCharArray() : null;
                char[] state = str != null ? str.toCharArray() : null;
                char[] key = state.clone();
                char[] counter = seed.clone();
                key[0] = (char) (c ^ key[0]);
                counter[2] += (char) num;
                int length = input.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    KeyStream.advance(key, counter, i);
                    out[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ CIPHER_KEY);
                }
                return new String(out);
            }
        }, callback, pagsrc);
    }

    static int sequence = 0;
    static int lastSequence = 1;
    /**
     * Set once in the static block and used as the tag for every log call.
     */
    static String logTag = null;

    /**
     * A deferred request whose load runs on the background thread.
     */
    interface PageSource {
        HttpResponse load();
    }

    private static int shift;
    private static boolean useTable;
    private static boolean reverse;
    private static char[] charTable;

    // maps each encoded unit, last one first, through the character table
    private static String decryptString(int num, int[] ints, String str, String str2) {
        byte[] bytes;
        try {
            // ISO-8859-1 maps each char to one byte and is a standard charset, so the checked
            // exception is rethrown unchecked.
            bytes = str2 == null ? null : str2.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        char[] charArray = str == null ? null : str.toCharArray();
        String str3;
        int i;
        char[] cArr;
        int length;
        char[] cArr2;
        // reverse is tested first, so when initTables sets both flags, the byte branch is the one
        // taken.
        if (reverse) {
            cArr2 = new char[bytes.length];
            for (length = 0; length < cArr2.length; length++) {
                lastSequence = (sequence + 7) % 128;
                cArr2[length] = (char) (charTable[bytes[(cArr2.length - 1)
                        - length]
                        + num] - shift);
            }
            str3 = new String(cArr2);
        } else if (useTable) {
            i = 0;
            cArr = new char[charArray.length];
            while (i < cArr.length) {
                lastSequence = (sequence + 17) % 128;
                cArr[i] = (char) (charTable[charArray[(cArr.length - 1)
                        - i]
                        - num] - shift);
                i++;
            }
            str3 = new String(cArr);
        } else {
            i = 0;
            cArr = new char[ints.length];
            while (i < cArr.length) {
                cArr[i] = (char) (charTable[ints[(cArr.length - 1) - i]
                        - num] - shift);
                i++;
            }
            str3 = new String(cArr);
            lastSequence = (sequence + 101) % 128;
        }
        return str3;
    }

    /**
     * This must run before any call to decryptString, which reads all four fields.
     */
    static void initTables() {
        shift = 113;
        useTable = true;
        reverse = true;
        charTable = new char[]{};
    }

    static {
        initTables();
        // Runs after initTables, so the tag is decoded with the settings already in place.
        logTag = decryptString(127, null, null, "").intern();
        lastSequence = (sequence + 97) % 128;
    }

}
