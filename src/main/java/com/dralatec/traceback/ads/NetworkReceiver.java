/*
 * Listens for one connectivity broadcast action and keeps an active flag for whether the last such
 * broadcast found a connected network. On a connected broadcast it executes every registered Task2
 * from a copy of the set. Tasks stay registered, so they run again on each later connected
 * broadcast. Every string here comes from decode over one static char table, which initDecoder
 * must fill first.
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

public final class NetworkReceiver extends BroadcastReceiver {
    private static long decodeKey;
    private static char[] encodedChars;
    private static String TAG;

    private Context context;
    private boolean active = false;
    private Set<Task2> listeners = new HashSet<>();

    static {
        initDecoder();
        // initDecoder must run before decode, and TAG is needed by every log call.
        TAG = decode('\u1424', 187, 20).intern();
    }

    public NetworkReceiver(Context context) {
        // Holding the application context keeps any Activity from being referenced, and unregister
        // uses that same context.
        this.context = context.getApplicationContext();

        TracebackLogger.logDebug(TAG, decode('\0', 0, 30).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decode('\0', 30, 36).intern());
        this.context.registerReceiver(this, filter);
    }

    public final void unregister() {
        context.unregisterReceiver(this);
    }

    public final synchronized void addListener(Task2 listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(Task2 listener) {
        listeners.remove(listener);
    }

    /**
     * Copying under the lock lets onReceive iterate without holding it, so a task can add or
     * remove tasks during execute without a ConcurrentModificationException.
     */
    synchronized private Set<Task2> snapshotListeners() {
        return new HashSet<>(listeners);
    }

    @Override
    final public void onReceive(Context context, Intent intent) {
        // Any exception, including one from a task's execute or a null action, ends this pass and
        // is logged, so tasks after a failing one are skipped for that broadcast.
        try {
            if (intent.getAction().equals(decode('\0', 30, 36).intern())) {
                TracebackLogger.logDebug2(TAG, decode('\0', 66, 27).intern());
                if (intent.getBooleanExtra(decode('\u37c9', 93, 14).intern(), false)) {
                    TracebackLogger.logDebug2(TAG, decode('\u251d', 107, 31).intern());
                    // Listeners are walked but not notified when connectivity is lost
                    Iterator<Task2> iterator = snapshotListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                    setActive(false);
                } else if (isNetworkConnected()) {
                    setActive(true);
                    for (Task2 listener : snapshotListeners()) {
                        listener.execute();
                    }
                } else {
                    setActive(false);
                    Iterator<Task2> iterator = snapshotListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
        } catch (Exception e) {
            TracebackLogger.logQuietly(TAG, decode('\ud490', 138, 18).intern(), e);
        }
    }

    public synchronized final boolean isActive() {
        return active;
    }
    synchronized private void setActive(boolean isActive) {
        this.active = isActive;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decode('\u241b', 175, 12).intern());
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            TracebackLogger.logDebug2(TAG, decode('\u4f96', 156, 8).intern() + activeNetwork.getTypeName() + decode('\0', 164, 11).intern());
            return true;
        }

        return false;
    }

    private static String decode(char seed, int offset, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // XORs each char with index times decodeKey and with seed, computed as a long and cut
            // to its low 16 bits, so at index 0 only seed applies. The strings sit end to end in
            // the table: offset 0 length 30 is followed by offset 30 length 36.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ seed);
        }
        return new String(chars);
    }

    static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = 8365962501632040903L;
    }

    // The same calls under the names that the download tasks use.
    public final boolean isConnected() {
        return isActive();
    }

    public final void enqueue(Task2 task) {
        addListener(task);
    }

    public final void remove(Task2 task) {
        removeListener(task);
    }
}
