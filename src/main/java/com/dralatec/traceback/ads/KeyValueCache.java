/*
 * Stores plain string entries in a Keeva store, with synchronous calls and asynchronous variants.
 * The asynchronous variants post work to one static background thread and hand results back
 * through HandlerUtils.runOnMainThread. All instances share that thread, so their posted tasks run
 * one at a time in the order posted. putWithTimestamp stores a companion entry under the key plus
 * a decoded suffix, and isFresh reads that entry to compare its age with a ttl.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Key-value store backed by Keeva, with a shared background thread for
 * asynchronous access.
 */
public final class KeyValueCache {

    public interface StringCallback {
        void onValue(String value) throws UnsupportedEncodingException;
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public interface Task2 extends Listener {
        void onComplete();
    }

    /**
     * decodeString XORs this value into every char, so changing it changes every name decodeString
     * produces.
     */
    private static long kp = 1961568101355196211L; // Decode key for char arrays.

    /**
     * Shared by every instance and created only inside the synchronized getWorkerHandler.
     */
    private static Handler handler;

    private Keeva store;

    public KeyValueCache(Context context, String tableName, String preferencesName) {
        // The compound OR only ever turns debug logging on, so once one instance enables it, it
        // stays on for all later ones.
        KeevaConfig.logDebug |= DralatecTracebackImpl.getInstance().isConfigured();
        this.store = new Keeva(context, tableName, preferencesName);
    }

    /**
     * Returns the worker handler, creating its thread on first use.
     */
    public static synchronized Handler getWorkerHandler() {
        // The class lock makes concurrent first calls start just one HandlerThread, which is never
        // quit here.
        if (handler == null) {
            HandlerThread ht = new HandlerThread(decodeString("")
                    .intern());
            ht.start();
            handler = new Handler(ht.getLooper());
        }

        return handler;
    }

    public final int countNonEncrypted(String baseKey) {
        return store.countForNonEncryptedQuery(baseKey);
    }


    public final HashMap<String, String> getNonEncryptedQuery(String baseKey, int count) {
        return store.getForNonEncryptedQuery(baseKey, count);
    }

 
    /**
     * The store is read on the worker thread and the callback runs on the main thread. An
     * UnsupportedEncodingException thrown by the callback goes to SafeRunnable.
     */
    public final void getNonEncryptedAsync(final String key, final StringCallback callback) {

        getWorkerHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final String value = getNonEncrypted(key);

                HandlerUtils.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() throws UnsupportedEncodingException {
                        callback.onValue(value);
                    }

                });
            }
        });
    }

  
    public final String getNonEncrypted(String key) {
        return store.getForNonEncryptedKey(key);
    }

    public final void removeNonEncrypted(String key) {
        store.removeForNonEncryptedKey(key);
    }

 
    public final void putNonEncrypted(String key, String value) {
        store.putForNonEncryptedKey(key, value);
    }

 
    /**
     * Nothing reports completion, but later tasks on the same worker run after this write.
     */
    public final void putNonEncryptedAsync(final String key, final String value) {

        getWorkerHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                KeyValueCache.this.putNonEncrypted(key, value);
            }

        });
    }

  
    /**
     * The value and its timestamp are two separate writes, and the value goes first, so a reader
     * can briefly see the value without its timestamp.
     */
    public final void putWithTimestamp(String key, String value) {
        putNonEncrypted(key, value);

        String timestampKey = new StringBuilder().append(key).append(decodeString("")
                .intern()).toString();
        String timestampValue = Long.toString(BatteryState.getCalendarTimeMillis());
        putNonEncrypted(timestampKey, timestampValue);
    }

    
    public final void putWithTimestampAsync(final String key, final String value) {

        getWorkerHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                KeyValueCache.this.putWithTimestamp(key, value);
            }

        });
    }


    /**
     * Returns true when no timestamp is stored for the key, or when at least
     * ttl has passed since it was stored.
     */
    public final boolean isFresh(String key, long ttl) {
        boolean isFresh = false;

        String timestampKey = new StringBuilder().append(key).append(decodeString("")
                .intern()).toString();
        String valueTimestamp = getNonEncrypted(timestampKey);
        if (valueTimestamp != null) {
            // Long.parseLong throws NumberFormatException if the stored timestamp is not numeric.
            long timeDiff = BatteryState.getCalendarTimeMillis() - Long.parseLong
                    (valueTimestamp);
            // For example, stored 1000, now 1600 and ttl 500 give a difference of 600, so the
            // method returns true; with ttl 700 it returns false.
            if (timeDiff >= ttl) {
                isFresh = true;
            }
        } else { // Likely, this is the first time this item is here...
            isFresh = true;
        }

        return isFresh;
    }

   
    /**
     * isFresh runs on the worker thread, and only the boolean result crosses to the main thread.
     */
    public final void checkFreshAsync(final String key, final long ttl, final BooleanCallback
            callback) {

        getWorkerHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final boolean fresh = isFresh(key, ttl);

                HandlerUtils.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onResult(fresh);
                    }

                });
            }

        });
    }

    /**
     * Decodes a string whose first char is the key: every following char is
     * XORed with its index times that key and with kp.
     */
    private static String decodeString(String data) {
        char[] encodedCharArray = data.toCharArray();
        char key = encodedCharArray[0];
        // The output is one char shorter than the input because index 0 holds the key.
        char[] result = new char[encodedCharArray.length - 1];
        for (int i = 1; i < encodedCharArray.length; i++) {
            // i * key is an int, and XOR with the long kp widens the result to long; the cast
            // keeps only the low 16 bits.
            result[i - 1] = (char) (encodedCharArray[i] ^ i * key ^ kp);
        }
        return new String(result);
    }

}
