/*
 * Performs one content download off the main thread on behalf of LoadCallback. Its four arguments
 * are the fetch string, the ProviderInfo, the cache key and the callback. While the reporter's
 * connection is down, it enqueues a RetryTask instead of fetching. On HTTP 200 it parses the body
 * as JSON and decrypts it when a particular field is present. It then checks that the text fits a
 * fixed charset, caches it and posts it to the callback. Some 403 or 404 responses disable the
 * request and pass it back through ContentLoader.load.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.nio.charset.Charset;

import org.json.JSONObject;

final class FetchTask extends AsyncTask<Object, Object, Object> {
    final LoadCallback owner;
    private static char[] encoded = {};
    private static long key = -1155258939946465916L;

    FetchTask(final LoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        String s;
        ProviderInfo keyBuilder;
        String s2;
        StringCallback stringCallback;
        try {
            s = (String)array[0];
            keyBuilder = (ProviderInfo)array[1];
            s2 = (String)array[2];
            stringCallback = (StringCallback)array[3];
            // Offline requests are not attempted. The RetryTask carries the request and callback
            // so the download can be started again later.
            if (!this.owner.loader.reporter.getConnection().isConnected()) {
                this.owner.loader.reporter.getConnection().enqueue(new RetryTask(this, keyBuilder, stringCallback));
                return null;
            }
        }
        catch (Exception ex) {
            // A malformed argument array or a failing connection lookup is logged, and the task
            // ends without calling back.
            TracebackLogger.logQuietly(decode('\0', 0, 8).intern(), decode('\0', 8, 33).intern(), ex);
            return null;
        }
        try {
            final HttpResponse fetch = HttpClient.get(s);
            if (fetch != null && fetch.getStatus().getCode() == 200) {
                String body = HttpClient.extractBody(fetch);
                final JSONObject json = new JSONObject(body);
                final String optString = json.optString(decode('\0', 131, 3).intern());
                // An encrypted payload is decrypted; otherwise the raw body is used
                if (!TextUtils.isEmpty((CharSequence)optString)) {
                    final String optString2 = json.optString(decode('\u11d4', 134, 2).intern());
                    final String optString3 = json.optString(decode('\0', 136, 4).intern());
                    // Decryption uses ContentLoader's shared key plus two further fields read from
                    // the same JSON.
                    body = BatteryState.decryptString(optString, ContentLoader.decryptionKey, optString2, optString3);
                }
                // Text the charset cannot encode is logged with the fetch string and dropped, so
                // neither the cache nor the callback sees it.
                if (!Charset.forName(decode('\0', 41, 8).intern()).newEncoder().canEncode(body)) {
                    TracebackLogger.logQuietly(decode('\0', 0, 8).intern(), new StringBuilder().append(decode('\0', 49, 22).intern()).append(s).append(decode('\u4928', 71, 23).intern()).toString(), null);
                    return null;
                }
                // An empty body ends silently. Otherwise the cache is written before the callback
                // is posted, so a later load already finds the value.
                if (!TextUtils.isEmpty((CharSequence)body)) {
                    this.owner.loader.cache.putWithTimestamp(s2, body);
                    HandlerUtils.postToMainThread(new CallbackRunnable(stringCallback, body));
                }
                return null;
            }
            // A non-200 status while offline is queued for retry rather than treated as final.
            if (!this.owner.loader.reporter.getConnection().isConnected()) {
                this.owner.loader.reporter.getConnection().enqueue(new RetryTask(this, keyBuilder, stringCallback));
                return null;
            }
            // Only 403 and 404 lead to the fallback, and only when the fetch string contains a
            // fixed marker. The request is then disabled and sent back through load, which returns
            // early if its path or suffix is empty.
            if (fetch.getStatus().getCode() != 403 && fetch.getStatus().getCode() != 404) {
                return null;
            }
            if (!s.contains(decode('\0', 94, 4).intern())) {
                return null;
            }
            keyBuilder.disable();
            this.owner.loader.load(keyBuilder, stringCallback);
            return null;
        }
        catch (Exception ex) {
            // Errors raised during the fetch are queued for retry when offline and otherwise
            // logged with the fetch string. A failure inside this handling is logged as well.
            try {
                if (!this.owner.loader.reporter.getConnection().isConnected()) {
                    this.owner.loader.reporter.getConnection().enqueue(new RetryTask(this, keyBuilder, stringCallback));
                    return null;
                }
                TracebackLogger.logQuietly(decode('\0', 0, 8).intern(), new StringBuilder().append(decode('\u638d', 98, 33).intern()).append(s).toString(), ex);
                return null;
            }
            catch (Exception ex2) {
                TracebackLogger.logQuietly(decode('\0', 0, 8).intern(), decode('\0', 8, 33).intern(), ex2);
                return null;
            }
        }
    }

    // Decodes a slice of the encoded string table
    private static String decode(final char c, final int off, final int len) {
        final char[] value = new char[len];
        int i = 0;
        while (i < len) {
            // Each char of the slice is XORed with its index times key and with c. The cast keeps
            // the low 16 bits.
            value[i] = (char)(encoded[off + i] ^ i * FetchTask.key ^ c);
            ++i;
        }
        final String s = new String(value);
        return s;
    }
}
