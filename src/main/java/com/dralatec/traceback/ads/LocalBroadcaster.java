/*
 * Delivers intents to receivers registered within the process. registerReceiver indexes each
 * receiver both by its filters and under every action those filters name. sendBroadcast matches an
 * intent's action against those entries and queues the matches, and a handler on the main looper
 * delivers them later. The receiverFilters map doubles as the lock for both maps and for the
 * pending queue. disable stops sending and unregisters every receiver, while enable only turns
 * sending back on.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LocalBroadcaster {
    /**
     * Process-wide singleton, created on the first getInstance call and guarded by lock.
     */
    private static LocalBroadcaster instance;
    private static final Object lock = new Object();

    private final Handler handler;
    private boolean enabled = true;
    final Context context;
    /**
     * Maps each receiver to every filter it registered with, so unregisterReceiver can find which
     * action lists to clean. Its monitor also guards actionReceivers and pendingBroadcasts.
     */
    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters = new HashMap<>();
    /**
     * Maps an action string to the entries whose filter lists that action. A filter naming two
     * actions puts one shared entry into both lists.
     */
    private final HashMap<String, ArrayList<ReceiverEntry>> actionReceivers = new HashMap<>();
    final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    public static LocalBroadcaster getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Keeps the application context, so the singleton does not hold on to whatever
                // shorter-lived context was passed in.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }

            return instance;
        }
    }

    private LocalBroadcaster(final Context context) {
        this.context = context;
        // Runs on the main looper, so receivers are always called on the main thread, whatever
        // thread sent the broadcast.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    // Message 1 drains the queue. Each pass copies and clears pendingBroadcasts
                    // under the lock, then calls receivers outside it, so a receiver can register,
                    // unregister or send without blocking on the lock. Broadcasts queued during
                    // delivery are picked up by the next pass, and the loop leaves only when the
                    // queue is empty.
                    case 1:
                        while(true) {
                            int N;
                            LocalBroadcaster.PendingBroadcast[] brArray;
                            int i;
                            Object receiversLock = LocalBroadcaster.this.receiverFilters;
                            synchronized(receiversLock) {
                                N = LocalBroadcaster.this.pendingBroadcasts.size();
                                if(N <= 0) {
                                    break;
                                }

                                brArray = new LocalBroadcaster.PendingBroadcast[N];
                                LocalBroadcaster.this.pendingBroadcasts.toArray(brArray);
                                LocalBroadcaster.this.pendingBroadcasts.clear();
                                i = 0;
                            }

                            while(i < N) {
                                LocalBroadcaster.PendingBroadcast br = brArray[i];
                                for(int j = 0; j < br.receivers.size(); j++) {
                                    // The receiver list was fixed at send time, so a receiver
                                    // unregistered after the send still gets this intent.
                                    br.receivers.get(j).receiver.onReceive(context, br.intent);
                                }

                                ++i;
                            }
                        }

                        return;
                    default: {
                        super.handleMessage(msg);
                        break;
                    }
                }
            }
        };
    }

    public synchronized void enable() {
        enabled = true;
    }

    /**
     * Copies the keys first because unregisterReceiver removes from receiverFilters, which would
     * break iteration over that map directly.
     */
    public synchronized void disable() {
        this.enabled = false;

        synchronized(this.receiverFilters) {
            HashMap<BroadcastReceiver, ArrayList<IntentFilter>> allReceivers =
                    new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(this.receiverFilters);

            for (BroadcastReceiver receiver : allReceivers.keySet()) {
                this.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Registering the same receiver again with another filter adds a separate entry, and each
     * entry is matched on its own.
     */
    public void registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
        synchronized(this.receiverFilters) {
            final ReceiverEntry entry = new ReceiverEntry(filter, receiver);
            ArrayList<IntentFilter> filters = this.receiverFilters.get(receiver);

            if (filters == null) {
                filters = new ArrayList<>(1);
                this.receiverFilters.put(receiver, filters);
            }

            filters.add(filter);

            // A filter with no actions is stored in receiverFilters but is never matched, because
            // sendBroadcast looks entries up only by action.
            for(int i = 0; i < filter.countActions(); ++i) {
                final String action = filter.getAction(i);
                ArrayList<ReceiverEntry> entries = this.actionReceivers.get(action);

                if (entries == null) {
                    entries = new ArrayList<>(1);
                    this.actionReceivers.put(action, entries);
                }

                entries.add(entry);
            }
        }
    }

    public void unregisterReceiver(final BroadcastReceiver receiver) {
        synchronized(this.receiverFilters) {
            // Removing the map entry first returns the filters to walk and makes a repeated call a
            // no-op.
            final ArrayList<IntentFilter> filters = this.receiverFilters.remove(receiver);

            if (filters == null) {
                return;
            }

            for(int i = 0; i < filters.size(); ++i) {
                final IntentFilter filter = filters.get(i);

                for(int j = 0; j < filter.countActions(); ++j) {
                    final String action = filter.getAction(j);
                    final ArrayList<ReceiverEntry> entries = this.actionReceivers.get(action);

                    if (entries != null) {
                        for(int k = 0; k < entries.size(); ++k) {
                            final ReceiverEntry entry = entries.get(k);

                            if (entry.receiver == receiver) {
                                // k is stepped back after the removal so the element shifted into
                                // slot k is not skipped.
                                entries.remove(k--);
                            }
                        }

                        // Empty action lists are dropped so the map keeps no keys without
                        // receivers.
                        if (entries.size() <= 0) {
                            this.actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when at least one entry matched and a delivery was queued. It returns
     * false when disabled, when no entry lists the action, or when every filter rejects the
     * intent. Delivery itself happens later on the main thread.
     */
    public boolean sendBroadcast(final Intent intent) {
        final String logTag = decodeString('\0', 0, 21).intern();
        if (!this.enabled) {
            return false;
        }

        synchronized(this.receiverFilters) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // Bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; when it is set, each matching step is
            // logged at verbose level.
            final boolean debugLog = (intent.getFlags() & 8) != 0;

            if (debugLog) {
                Log.v(logTag, decodeString('\0', 21, 15).intern() + type + decodeString('\0', 36, 8).intern() + scheme + decodeString('\0', 44, 11).intern() + intent);
            }

            final ArrayList<ReceiverEntry> entries = this.actionReceivers.get(intent.getAction());

            if (entries != null) {
                if (debugLog) {
                    Log.v(logTag, decodeString('\0', 55, 13).intern() + entries);
                }

                ArrayList<ReceiverEntry> receivers = null;

                for(int i = 0; i < entries.size(); ++i) {
                    final LocalBroadcaster.ReceiverEntry receiver = entries.get(i);
                    if (debugLog) {
                        Log.v(logTag, decodeString('\uc879', 68, 24).intern() + receiver.filter);
                    }

                    // handled skips an entry that was already chosen in this send, for example
                    // when a filter names the same action twice.
                    if (receiver.handled) {
                        if (debugLog) {
                            Log.v(logTag, decodeString('\0', 92, 31).intern());
                        }
                    } else {
                        // IntentFilter.match returns a negative NO_MATCH_* code on failure and a
                        // non-negative match category on success.
                        final int match = receiver.filter.match(action, type, scheme, data, categories, logTag);
                        if (match >= 0) {
                            if (debugLog) {
                                Log.v(logTag, decodeString('\uad21', 123, 27).intern() + Integer.toHexString(match));
                            }

                            if (receivers == null) {
                                receivers = new ArrayList<LocalBroadcaster.ReceiverEntry>();
                            }

                            receivers.add(receiver);
                            receiver.handled = true;
                        } else if (debugLog) {
                            String reason;
                            switch(match) {
                                case IntentFilter.NO_MATCH_ACTION: {
                                    reason = decodeString('\0', 150, 6).intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_CATEGORY: {
                                    reason = decodeString('\u382a', 156, 8).intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_DATA: {
                                    reason = decodeString('\u9155', 164, 4).intern();
                                    break;
                                }
                                case IntentFilter.NO_MATCH_TYPE: {
                                    reason = decodeString('\0', 168, 4).intern();
                                    break;
                                }
                                default: {
                                    reason = decodeString('\u0576', 172, 14).intern();
                                }
                            }

                            Log.v(logTag, decodeString('\u4703', 186, 24).intern() + reason);
                        }
                    }
                }

                // Resets handled before queuing so later sends can choose these entries again.
                if (receivers != null) {
                    for(int i = 0; i < receivers.size(); ++i) {
                        receivers.get(i).handled = false;
                    }

                    this.pendingBroadcasts.add(new LocalBroadcaster.PendingBroadcast(intent, receivers));
                    // One pending drain message is enough, since the handler empties the whole
                    // queue in one run.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }

                    return true;
                }
            }

            return false;
        }
    }

    // Decodes the given slice of the key table
    private static String decodeString(char key, int offset, int length) {
        // Each output char is the table char at offset + i, XORed with i times keyValue and with
        // key. The long result keeps only its low 16 bits in the cast to char.
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (keyChars[offset + i] ^ i * keyValue ^ key);
        }

        return new String(result);
    }

    private static char[] keyChars;
    private static long keyValue;

    static {
        initKeys();
    }

    /**
     * Sets the table and multiplier read by decodeString; the static initializer runs this once
     * when the class loads.
     */
    static void initKeys() {
        keyChars = new char[] {};
        keyValue = -4293640322106321147L;
    }

    /**
     * One receiver-filter pairing, shared by every action list that its filter names.
     */
    static final class ReceiverEntry {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        /**
         * Temporary mark used only inside sendBroadcast while the receiverFilters lock is held.
         */
        boolean handled;

        ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(128);
            builder.append(decodeString("").intern());
            builder.append(this.receiver);
            builder.append(decodeString("").intern());
            builder.append(this.filter);
            builder.append(decodeString("").intern());
            return builder.toString();
        }

        /**
         * CharDecoder.decodeChars yields a buffer whose first four chars act as a repeating key.
         * Each later char i is XORed with char i % 4 and with (i - 4) times keyValue, and only the
         * chars from index 4 on are returned.
         */
        private static String decodeString(String encoded) {
            char[] chars = null;
            if(encoded != null) {
                chars = encoded.toCharArray();
            }

            char[] decoded = CharDecoder.decodeChars(keyValue, chars);
            // The first four chars are the key for the rest
            for(int i = 4; i < decoded.length; ++i) {
                decoded[i] = ((char)(decoded[i] ^ decoded[i % 4] ^ (i - 4) * keyValue));
            }

            return new String(decoded, 4, decoded.length - 4);
        }

        private static long keyValue = 5520700282543665235L;
    }

    /**
     * Pairs an intent with the receivers chosen for it at send time; the handler reads it only
     * after it has been taken off the queue.
     */
    static final class PendingBroadcast {
        final Intent intent;
        final ArrayList<ReceiverEntry> receivers;

        PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
