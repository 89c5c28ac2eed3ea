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

public final class BroadcastDispatcher {
    private boolean enabled = true;
    final Context appContext;
    private final Handler handler;
    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiversByFilter = new HashMap<>();
    private final HashMap<String, ArrayList<ReceiverRegistration>> receiversByAction = new HashMap<>();
    final ArrayList<BroadcastDispatcher.PendingDelivery> pendingBroadcasts = new ArrayList<>();
    private static final Object instanceLock = new Object();
    private static BroadcastDispatcher instance;
    private static long keyMask;
    private static char[] charTable;

    static {
        initTables();
    }

    private static String decodeString(int offset, char decryptKey, int length) {
        char[] tempChars = new char[length];
        int charIndex = 0;
        for (boolean loopCheck = charIndex < length; loopCheck; loopCheck = charIndex < length) {
            tempChars[charIndex] = (char) (((int) (charTable[offset + charIndex] ^ ((int) ((long) charIndex * keyMask)))) ^ ((int) decryptKey));
            charIndex++;
        }

        return new String(tempChars);
    }

    static void initTables() {
        charTable = new char[]{};
        keyMask = 2341911024829953258L;
    }

    private BroadcastDispatcher(Context context) {
        this.appContext = context;
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                if (msg.what != 1) {
                    super.handleMessage(msg);
                } else {
                    while (true) {
                        BroadcastDispatcher.PendingDelivery[] deliveries;
                        int N;
                        synchronized (receiversByFilter) {
                            N = pendingBroadcasts.size();
                            if (N <= 0) {
                                return;
                            }

                            deliveries = new BroadcastDispatcher.PendingDelivery[N];
                            pendingBroadcasts.toArray(deliveries);
                            pendingBroadcasts.clear();
                        }

                        int i = 0;

                        while (true) {
                            if (i >= N) {
                                break;
                            }

                            BroadcastDispatcher.PendingDelivery delivery = deliveries[i];

                            for (int j = 0; j < delivery.receivers.size(); ++j) {
                                delivery.receivers.get(j).receiver.onReceive(appContext, delivery.intent);
                            }

                            ++i;
                        }
                    }
                }
            }
        };
    }

    public static BroadcastDispatcher getInstance(Context paramContext) {
        Object instanceLock = BroadcastDispatcher.instanceLock;
        BroadcastDispatcher instance;
        synchronized (instanceLock) {
            if (BroadcastDispatcher.instance == null) {
                BroadcastDispatcher.instance = new BroadcastDispatcher(paramContext.getApplicationContext());
            }

            instance = BroadcastDispatcher.instance;
            return instance;
        }
    }

    public final synchronized void enable() {
        this.enabled = true;
    }

    public final synchronized void disable() {
        this.enabled = false;
        synchronized (this.receiversByFilter) {
            Set<BroadcastReceiver> set = new HashMap<>(this.receiversByFilter).keySet();

            for (BroadcastReceiver handler : set) {
                this.unregisterReceiver(handler);
            }

        }
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (this.receiversByFilter) {
            ReceiverRegistration handlerByFilter = new ReceiverRegistration(filter, receiver);
            ArrayList<IntentFilter> filters = this.receiversByFilter.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                this.receiversByFilter.put(receiver, filters);
            }
            filters.add(filter);

            // Save handlers by action
            for (int action_state = 0; action_state < filter.countActions(); ++action_state) {
                String action = filter.getAction(action_state);
                ArrayList<ReceiverRegistration> byAction = this.receiversByAction.get(action);
                if (byAction == null) {
                    byAction = new ArrayList<>(1);
                    this.receiversByAction.put(action, byAction);
                }

                byAction.add(handlerByFilter);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver handler) {
        synchronized (this.receiversByFilter) {
            ArrayList<IntentFilter> filters = this.receiversByFilter.remove(handler);

            if (filters == null) {
                return;
            }

            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = filters.get(i);

                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList<ReceiverRegistration> handlersForAction = this.receiversByAction.get(action);

                    if (handlersForAction != null) {
                        for (int l = 0; l < handlersForAction.size(); l++) {
                            if (handlersForAction.get(l).receiver == handler) {
                                handlersForAction.remove(l--);
                            }
                        }

                        if (handlersForAction.size() <= 0) {
                            this.receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }

    public final boolean matchAndQueue(Intent intent) {
        String logTag = decodeString(0, '\u0000', 21).intern();
        if (!this.enabled) {
            return false;
        }

        synchronized (receiversByFilter) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            int value_flag = (intent.getFlags() & 8); // Intent.FLAG_DEBUG_LOG_RESOLUTION
            boolean needStringValue = value_flag != 0;
            if (needStringValue) {
                Log.v(logTag, decodeString(21, '\u0000', 15).intern() + type + decodeString(36, '\u0000', 8).intern() + scheme + decodeString(44, '\u059b', 11).intern() + intent);
            }

            ArrayList<ReceiverRegistration> matchedHandler = this.receiversByAction.get(intent.getAction());
            ArrayList<ReceiverRegistration> needToSend = null;
            if (matchedHandler != null) {
                if (needStringValue) {
                    Log.v(logTag, decodeString(55, '\u4f07', 13).intern() + matchedHandler);
                }

                for (int i = 0; i < matchedHandler.size(); i++) {
                    ReceiverRegistration currentHandler = matchedHandler.get(i);
                    if (needStringValue) {
                        Log.v(logTag, decodeString(68, '\u5b13', 24).intern() + currentHandler.filter);
                    }

                    if (currentHandler.queued) {
                        if (needStringValue) {
                            Log.v(logTag, decodeString(92, '\u0000', 31).intern());
                        }
                    } else {
                        int reason = currentHandler.filter.match(action, type, scheme, data, categories, logTag);
                        if (reason >= 0) {
                            if (needStringValue) {
                                Log.v(logTag, decodeString(123, '\u6d87', 27).intern() + Integer.toHexString(reason));
                            }
                            if (needToSend == null) {
                                needToSend = new ArrayList<>();
                            }

                            needToSend.add(currentHandler);
                            currentHandler.queued = true;
                        } else if (needStringValue) {
                            String mismatchReason;
                            switch (reason) {
                                case -4:
                                    mismatchReason = decodeString(156, '\u0000', 8).intern();
                                    break;
                                case -3:
                                    mismatchReason = decodeString(150, '\uc55a', 6).intern();
                                    break;
                                case -2:
                                    mismatchReason = decodeString(164, '\u9a3e', 4).intern();
                                    break;
                                case -1:
                                    mismatchReason = decodeString(168, '\u0000', 4).intern();
                                    break;
                                default:
                                    mismatchReason = decodeString(172, '\ufe5d', 14).intern();
                                    break;
                            }

                            Log.v(logTag, decodeString(186, '\u0000', 24).intern() + mismatchReason);
                        }
                    }
                }

                if (needToSend != null) {
                    for (int i = 0; i < needToSend.size(); i++) {
                        ReceiverRegistration receiverRegistration = needToSend.get(i);
                        receiverRegistration.queued = false;
                    }

                    pendingBroadcasts.add(new PendingDelivery(intent, needToSend));
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }

                    return true;
                }
            }

            return false;
        }
    }

    static final class PendingDelivery {
        final Intent intent;
        final ArrayList<ReceiverRegistration> receivers;

        PendingDelivery(Intent paramIntent, ArrayList<ReceiverRegistration> paramArrayList) {
            this.intent = paramIntent;
            this.receivers = paramArrayList;
        }
    }

    static final class ReceiverRegistration {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        boolean queued;

        ReceiverRegistration(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public final String toString() {
            String retVal = new StringBuilder(128).append(decodeText((short) 0, -68, (byte) 0, 877048019, 1466544254).intern()).append(this.receiver).append(decodeText((short) 0, -69, (byte) 0, 877047969, 1466544262).intern()).append(this.filter).append(decodeText((short) 0, -76, (byte) 0, 877048062, 1466544269).intern()).toString();
            return retVal;
        }

        private static int offset = 77;

        private static String decodeText(short delta, int length, byte mask, int firstChar, int tableIndex) {
            StringBuilder localBuilder = new StringBuilder();
            int localOffset = offset;
            int count = length + localOffset;

            // A length of -1 means the real length is read from the table
            boolean found = count == -1;
            if (found) {
                byte[] localByteArray = byteTable;
                if (localByteArray != null) {
                    count = (byte) (localByteArray[keyB + tableIndex] + localOffset);
                } else {
                    count = (short) (shortTable[keyB + tableIndex] + localOffset);
                }
            }

            if (count > 0) {
                int localE = tableIndex + count - 2 + keyB + (found ? 1 : 0);
                char localChar = (char) (firstChar + keyA);
                localBuilder.append(localChar);
                for (int i = 1; i < count; i++) {
                    byte[] localByteArray2 = byteTable;
                    if (localByteArray2 != null) {
                        localChar += (byte) (localByteArray2[localE] + delta) ^ mask;
                    } else {
                        short[] localShortArray2 = shortTable;
                        localChar += (short) (localShortArray2[localE] + delta) ^ mask;
                    }

                    localE--;
                    localBuilder.append(localChar);
                }
            }
            return localBuilder.toString();
        }

        private static int keyA = -877047937;
        private static int keyB = -1466544254;
        private static short[] shortTable;
        private static byte[] byteTable = new byte[]{};


    }
}
