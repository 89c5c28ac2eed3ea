/*
 * Tracks whether the device has a connected network and tells registered CompletionListener
 * objects when a connection appears. The constructor registers the instance for one broadcast
 * action on the application context. Each matching broadcast runs onReceive, which sets the
 * synchronized connected flag from an intent extra or from ConnectivityManager, and calls
 * onConnected on a copy of the listener set only when connected. Strings are built at run time by
 * decodeString from a static char table and key. Callers should call unregister once when they are
 * done.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings({"unused"})
public final class ConnectivityReceiver extends BroadcastReceiver {
    // Counters that only feed the branch checks below; some branches deliberately throw.
    private static int stepIndex;
    private static char[] decodeTable;
    private static long xorKey;
    private static String logTag;
    private static int stepCounter;
    private Context appContext;
    // Starts false, so isConnected reports no connection until the first matching broadcast
    // arrives.
    private boolean connected = false;
    // A HashSet, so adding the same listener twice keeps one entry and that listener is notified
    // once.
    private Set<CompletionListener> listeners = new HashSet<>();

    static {
        stepCounter = 1;
        // Must come before the first decodeString call, because decodeString reads decodeTable and
        // xorKey.
        initDecodeTables();
        logTag = decodeString(187, '\0', 20).intern();
        int step = stepIndex + 65;
        stepCounter = step % 128;
        int parity = step % 2;
    }

    public ConnectivityReceiver(Context context) {
        // The application context outlives any single activity, and unregister later uses this
        // same context, which must match the one used to register.
        appContext = context.getApplicationContext();
        Logger.info(logTag, decodeString(0, '\0', 30).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeString(30, '\0', 36).intern());
        // From here the receiver stays registered until unregister is called.
        appContext.registerReceiver(this, filter);
    }

    public final void unregister() {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        // Both branches unregister, so the receiver is removed whatever parity the counter has;
        // for example, if stepIndex is 0 the step is 41, which is odd, so the check selects 11 and
        // takes the first branch.
        if ((step % 2 == 0 ? 81 : 11) != 81) {
            appContext.unregisterReceiver(this);
        } else {
            appContext.unregisterReceiver(this);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stepIndex + 95;
        stepCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ConnectivityReceiver) null).hashCode();
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized void addListener(CompletionListener completionListener) {
        int step = stepCounter + 55;
        stepIndex = step % 128;
        int parity = step % 2;
        // This runs under the instance lock, so it cannot interleave with snapshotListeners while
        // it copies the set.
        listeners.add(completionListener);
        int nextStep = stepCounter + 27;
        stepIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 64 : 74) != 64) {
            return;
        }
        try {
            ((ConnectivityReceiver) null).hashCode();
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized void removeListener(CompletionListener completionListener) {
        int step = stepCounter + 81;
        stepIndex = step % 128;
        if ((step % 2 != 0 ? 'H' : '.') != 'H') {
            listeners.remove(completionListener);
            return;
        }
        listeners.remove(completionListener);
        try {
            ((ConnectivityReceiver) null).hashCode();
        } catch (Throwable e) {
            throw e;
        }
    }

    // Returns a copy taken under the lock, so onReceive can iterate while other threads add or
    // remove listeners without a ConcurrentModificationException.
    private synchronized Set<CompletionListener> snapshotListeners() {
        HashSet set = new HashSet(listeners);
        int step = stepIndex + 97;
        stepCounter = step % 128;
        int parity = step % 2;
        return set;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Ignores any broadcast whose action differs from the one registered in the
            // constructor, which is decoded from the same offset and length; a null action throws
            // inside the try and is logged.
            if (!intent.getAction().equals(decodeString(30, '\0', 36).intern())) {
                return;
            }
            int step = stepCounter + 73;
            stepIndex = step % 128;
            int parity = step % 2;
            Logger.debug(logTag, decodeString(66, '\u8ece', 27).intern());
            // When this boolean extra is present and true, the device is treated as offline
            // without asking ConnectivityManager; a missing extra defaults to false.
            if (intent.getBooleanExtra(decodeString(93, '\u4d1f', 14).intern(), false)) {
                Logger.debug(logTag, decodeString(107, '\0', 31).intern());
                Iterator<CompletionListener> it = snapshotListeners().iterator();
                while (it.hasNext()) {
                    it.next();
                }
                setConnected(false);
                return;
            }
            if (!isNetworkConnected()) {
                setConnected(false);
                Iterator<CompletionListener> it = snapshotListeners().iterator();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            // The flag is set before notifying, so a listener that calls isConnected from
            // onConnected sees true.
            setConnected(true);
            Iterator<CompletionListener> it = snapshotListeners().iterator();
            while (it.hasNext()) {
                int loopStep = stepCounter + 87;
                stepIndex = loopStep % 128;
                if (loopStep % 2 == 0) {
                    it.next().onConnected();
                    continue;
                }
                it.next().onConnected();
                ((ConnectivityReceiver) null).hashCode();
            }
        } catch (Exception e) {
            // Exceptions from decoding, from listeners or from the system service are logged here
            // instead of reaching the broadcast dispatcher.
            TraceLogger.logThrowable(logTag, decodeString(138, '\0', 18).intern(), e);
        }
    }

    public final synchronized boolean isConnected() {
        int step = stepIndex + 71;
        stepCounter = step % 128;
        boolean obtain;
        if ((step % 2 == 0 ? 86 : 24) != 86) {
            obtain = connected;
        } else {
            obtain = connected;
            try {
                int quotient = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return obtain;
    }

    private synchronized void setConnected(boolean value) {
        int step = stepCounter + 97;
        stepIndex = step % 128;
        int parity = step % 2;
        connected = value;
        step = stepIndex + 87;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable e) {
            throw e;
        }
    }

    private boolean isNetworkConnected() {
        // A null active network, as when no network is up, leads to the false branch.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(decodeString(175, '\0', 12).intern())).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Logger.debug(logTag, decodeString(156, '\udc9c', 8).intern() + activeNetworkInfo.getTypeName() + decodeString(164, '\0', 11).intern());
            int step = stepIndex + 89;
            stepCounter = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = stepIndex + 105;
        stepCounter = step % 128;
        int parity = step % 2;
        return false;
    }

    // Decodes a string from the character table.
    private static String decodeString(int start, char xorKey, int len) {
        int step = stepCounter + 37;
        stepIndex = step % 128;
        if (!(step % 2 != 0)) {
        }
        char[] decoded = new char[len];
        for (int index = 0; !(index >= len); index++) {
            int loopStep = stepCounter + 63;
            stepIndex = loopStep % 128;
            int parity = loopStep % 2;
            // Each output char is key XOR (index times xorKey) XOR the table char, cut to its low
            // 16 bits; at index 0 the product is 0, so with key 0 the first char equals
            // decodeTable[start]. start + len must not exceed decodeTable.length.
            decoded[index] = (char) ((int) ((xorKey ^ (((long) index) * ConnectivityReceiver.xorKey)) ^ ((long) ConnectivityReceiver.decodeTable[start + index])));
        }
        String result = new String(decoded);
        int endStep = stepIndex + 35;
        stepCounter = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    static void initDecodeTables() {
        decodeTable = new char[] {};
        xorKey = -7841214239964340748L;
    }
}
