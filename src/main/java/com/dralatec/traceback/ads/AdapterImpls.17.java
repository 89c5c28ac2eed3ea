package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import java.util.List;

public abstract class AdapterImpls extends AgentHandle {
    private static int[] keyTable = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};

    public static class BannerAdapter extends AdapterImpls {

        /**
         * Wraps an OnMTGMediaViewListener. Each callback first passes the decoded event name and
         * the callback's own arguments to outer.invokeScript, and only then forwards to the
         * wrapped listener. A null wrapped listener skips only the forwarding step; the event is
         * still reported.
         */
        class MediaViewAdapter implements OnMTGMediaViewListener, ListenerHolder {
            private BannerAdapter outer = BannerAdapter.this;
            private OnMTGMediaViewListener listener;
            private EventDispatcher3 tracker;
            // currentOffset stays odd and sequenceIndex even, so the alternate branches below never run
            private static int sequenceIndex;
            private static short[] wideKeys;
            private static int currentOffset = 1;
            /**
             * keyShift, mask and entryOffset are paired with keyTable. decodeString derives table
             * indices, lengths and character codes from them, so changing any one of them shifts
             * every decoded event name.
             */
            private static int keyShift = 98;
            private static int mask = 1847607837;
            private static int entryOffset = 1438329372;
            private static byte[] keyTable = {91, 82, -95, 93, -94, 85, 82, -91, 125, -122, 95, -93, 84, 123, -123, -83, 19,
                    -18, 95, -91, 91, -93, 83, 88, 79, -121, 64, -82, 65, -89, -86, 87, -83, 74, 84, -95, 85, -115, 77,
                    61, 52, -57, 59, -60, 51, 52, -61, 27, -26, 63, -59, 7, -29, -53, 117, -120, 57, -61, 61, -59, 53,
                    62, 41, -31, 38, -56, 39, -63, -52, 49, -53, 44, 50, -57, 51, -21, 43, 13, -12, 7, -29, 12, 1, -5,
                    -9, 13, -31, 44, -16, -29, 31, -45, 23, 13, -77, 78, -1, 5, -5, 3, -13, -8, -17, 39, -32, 14, -31,
                    7, 10, -9, 13, -22, -12, 1, -11, 45, -19, 43, -46, 33, -59, 42, 39, -35, -47, 43, -57, 62, 33, -34,
                    47, -47, -9, 12, 43, -107, 104, -39, 35, -35, 37, -43, -34, -55, 1, -58, 40, -57, 33, 44, -47, 43,
                    -52, -46, 39, -45, 11, -53, -52, -54, 48, 59, 40, -21, -52, 53, -58, 34, -51, -64, 58, 54, -52, 32,
                    -41, -52, 114, -113, 62, -60, 58, -62, 50, 57, 46, -26, 33, -49, 32, -58, -53, 54, -52, 43, 53, -64,
                    52, -20, 44, 127, 122, -120, 122, 125, -87, 95, -93, 82, -118, -127, 123, -109, 104, 127, -63, 60,
                    -115, 119, -119, 113, -127, -118, -99, 85, -110, 124, -109, 117, 120, -123, 127, -104, -122, 115,
                    -121, 95, -97, -107, -122, 122, -74, 115, -99, -106, 108, -124, 127, 104, -42, 43, -102, 96, -98,
                    102, -106, -99, -118, 66, -123, 107, -124, 98, 111, -110, 104, -113, -111, 100, -112, 72, -120, 0,
                    0, 0, 0, 0, 0, 0};

            MediaViewAdapter(OnMTGMediaViewListener listener, EventDispatcher3 tracker){
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onEnterFullscreen() {
                // Every counter update adds an odd constant, so each assignment flips parity
                // between the two fields. Taking the result mod 128 keeps it in 0..127 without
                // changing parity, because 128 is even. For example, currentOffset 1 + 109 = 110
                // gives sequenceIndex 110 (even), and 110 + 105 = 215 gives 215 % 128 = 87 (odd).
                // Making any of these constants even would steer later calls into the throwing
                // branches.
                int step = currentOffset + 109;
                sequenceIndex = step % 128;
                int parity = step % 2;
                // The event is reported before the app's listener runs. The name is interned, so
                // repeated calls share one String instance.
                outer.invokeScript(this, tracker, decodeString(-mask, -1438329293, (byte) 0x52, -58, (short) 0x0).intern());
                if(listener!=null)listener.onEnterFullscreen();
                step = sequenceIndex + 105;
                currentOffset = step % 128;
                parity = step % 2;
            }

            @Override
            public void onExitFullscreen() {
                outer.invokeScript(this, tracker, decodeString(-1847607798, -1438329293, (byte) 0x34, -59, (short) 0x0).intern());
                if(listener!=null) {
                    int step = sequenceIndex + 123;
                    currentOffset = step % 128;
                    int parity = step % 2;
                    listener.onExitFullscreen();
                    step = sequenceIndex + 77;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onStartRedirection(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = currentOffset + 17;
                sequenceIndex = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607760, -1438329293, (byte) -14, -57, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    listener.onStartRedirection(campaign, s);
                    step = currentOffset + 103;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onFinishRedirection(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = sequenceIndex + 81;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607720, -1438329293, (byte) -44, -56, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    step = currentOffset + 25;
                    sequenceIndex = step % 128;
                    // currentOffset is odd here, so step is even and flag becomes 82. The listener
                    // call is therefore not followed by the throwing block.
                    int flag = step % 2 != 0 ? 14 : 82;
                    listener.onFinishRedirection(campaign, s);
                    if (flag == 14) {
                        try {
                            ((MediaViewAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onRedirectionFailed(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = currentOffset + 93;
                sequenceIndex = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607679, -1438329293, (byte) 0x33, -56, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    step = currentOffset + 85;
                    sequenceIndex = step % 128;
                    int flag = step % 2 != 0 ? 27 : 18;
                    listener.onRedirectionFailed(campaign, s);
                    if (flag == 27) {
                        try {
                            ((MediaViewAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onVideoAdClicked(com.mintegral.msdk.out.Campaign campaign) {
                int step = currentOffset + 27;
                sequenceIndex = step % 128;
                // currentOffset is odd, so step is even and the else branch runs, passing campaign
                // as the single script argument.
                if (step % 2 != 0) {
                    String event = decodeString(-1847607638, -1438329293, (byte) 0x62, 22, (short) 0x1).intern();
                    Object[] args = new Object[0];
                    args[0] = campaign;
                    outer.invokeScript(this, tracker, event, args);
                    if(listener!=null)listener.onVideoAdClicked(campaign);
                } else {
                    outer.invokeScript(this, tracker, decodeString(-1847607638, -1438329293, (byte) -128, -59, (short) 0x0).intern(), campaign);
                    if(listener!=null)listener.onVideoAdClicked(campaign);
                }
                step = currentOffset + 69;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        int trap = 10 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onVideoStart() {
                int step = sequenceIndex + 73;
                currentOffset = step % 128;
                // sequenceIndex is even, so adding 73 makes step odd and the first branch runs. It
                // reports the event with no extra arguments.
                if (step % 2 != 0) {
                    outer.invokeScript(this, tracker, decodeString(-1847607600, -1438329293, (byte) 0x97, -63, (short) 0x0).intern());
                    if (listener == null) {
                        return;
                    }
                } else {
                    outer.invokeScript(this, tracker, decodeString(-1847607600, -1438329293, (byte) 117, 84, (short) 0x0).intern(), new Object[1]);
                    if (listener == null) {
                        return;
                    }
                }
                step = currentOffset + 91;
                sequenceIndex = step % 128;
                int parity = step % 2;
                listener.onVideoStart();
            }

            /**
             * Get the listener object.
             *
             * @return
             *         Original listener object
             */
            @Override
            public final Object getListener() {
                // Both branches return the same wrapped listener; the parity checks only choose
                // the path that does not throw.
                int step = currentOffset + 15;
                sequenceIndex = step % 128;
                OnMTGMediaViewListener result;
                if (step % 2 != 0) {
                    result = listener;
                    try {
                        ((MediaViewAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    result = listener;
                }
                step = sequenceIndex + 41;
                currentOffset = step % 128;
                if (step % 2 != 0) {
                    return result;
                }
                try {
                    int trap = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }

            /**
             * Builds an event name from a slice of keyTable. The slice starts at mask +
             * offset_value, so passing -mask starts it at index 0. The length is string_len +
             * keyShift unless that sum is -1. For example, -58 + 98 gives a 40-character name.
             */
            private static String decodeString(int offset_value, int string_ix, byte xor_key, int string_len, short ver) {
                StringBuilder sb = new StringBuilder();
                int shift = keyShift;
                int str_idx = string_len + shift;
                int logicResult;
                // A sum of -1 means the length is stored in the table itself. None of the calls in
                // this class reach it, since every string_len they pass plus 98 stays positive.
                if (str_idx == -1) {
                    int base = currentOffset;
                    int step = base + 35;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    step = base + 109;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                    logicResult = 1;
                } else {
                    logicResult = 0;
                }
                if(logicResult!=0) {
                    int step = currentOffset + 109;
                    int wrapped = step % 128;
                    sequenceIndex = wrapped;
                    int parity = step % 2;
                    byte[] table = keyTable;
                    if (table != null) {
                        wrapped += 49;
                        currentOffset = wrapped % 128;
                        parity = wrapped % 2;
                        str_idx = (byte) (table[mask + offset_value] + shift);
                    } else {
                        str_idx = (short) (wideKeys[mask + offset_value] + shift);
                    }
                }
                // A length of zero or less yields an empty string.
                if(str_idx>0) {
                    // pos starts at the last byte of the slice and moves down by one per
                    // character. With offset -mask and length 40, pos starts at 0 + 40 - 2 = 38,
                    // and the loop reads table[38] down to table[0]: 39 bytes for characters 2
                    // through 40.
                    int pos = offset_value + str_idx - 2 + mask + (logicResult != 0 ? 1 : 0);
                    // The first character comes from string_ix + entryOffset, not from the table.
                    // Each later character is the previous one plus (table byte + ver) XOR
                    // xor_key, so a single wrong byte corrupts every character after it. char
                    // arithmetic wraps mod 65536.
                    char plain = (char)(string_ix + entryOffset);
                    sb.append(plain);
                    int step = currentOffset + 105;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    for(int i=1;i<str_idx;i++) {
                        byte[] table = keyTable;
                        int next;
                        short cipher;
                        if(table!=null){
                            // The loop never changes sequenceIndex, so round has the same parity
                            // on every pass. It is odd, which takes the else path with next = pos
                            // - 1.
                            int round = sequenceIndex + 77;
                            currentOffset = round % 128;
                            if (round % 2 == 0) {
                                next = pos + 56;
                                plain <<= (byte) (table[pos] % ver) | xor_key;
                            } else {
                                next = pos - 1;
                                cipher = (byte) (table[pos] + ver);
                                plain += cipher ^ xor_key;
                            }
                        } else {
                            short[] wide = wideKeys;
                            next = pos - 1;
                            cipher = (short) (wide[pos] + ver);
                            plain += cipher ^ xor_key;
                        }
                        pos = next;
                        sb.append(plain);
                    }
                }
                return sb.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Same wrapping pattern for NativeAdListener: report to invokeScript first, then forward
         * if a listener is set. It has its own static counters and key table, independent of
         * MediaViewAdapter's.
         */
        class NativeAdAdapter implements com.mintegral.msdk.out.NativeListener.NativeAdListener, ListenerHolder {
            private BannerAdapter outer = BannerAdapter.this;
            private com.mintegral.msdk.out.NativeListener.NativeAdListener listener;
            private EventDispatcher3 tracker;
            // currentOffset stays odd and sequenceIndex even, so the alternate branches below never run
            private static int sequenceIndex;
            private static short[] wideKeys;
            private static int currentOffset = 1;
            private static int keyShift = 92;
            private static int mask = -1264161598;
            private static int entryOffset = -1757985872;
            private static byte[] keyTable = {-65, -1, 1, 3, -14, 35, -24, 35, -45, -1, 65, -68, 13, -9, 9, -15, 1, 10, 29,
                    -24, 35, -36, -17, 13, -11, 19, 19, -62, 3, -3, 0, 45, -31, 3, -14, 35, -24, 35, -45, -1, 65, -68,
                    13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19, -66, 8, -6, -3, 41, -33, 35, -45, -1,
                    65, -68, 13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19, -59, -1, 1, 3, -14, 35, -39,
                    14, -8, 12, -17, 44, -30, 35, -45, -1, 65, -68, 13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13,
                    -11, 19, 19, -56, -1, 6, -10, 0, 14, -13, 2, 3, 36, -30, -7, 5, 2, 0, -8, 35, -34, -1, 65, -68, 13,
                    -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19};

            NativeAdAdapter(com.mintegral.msdk.out.NativeListener.NativeAdListener listener, EventDispatcher3 tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onAdLoaded(List<com.mintegral.msdk.out.Campaign> campaigns, int template) {
                int step = currentOffset + 19;
                sequenceIndex = step % 128;
                int parity = step % 2;
                // Here string_len -93 plus keyShift 92 is -1, so decodeString reads the name's
                // length from the table. -mask makes the slice start at index 0.
                outer.invokeScript(this, tracker, decodeString(-mask, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), campaigns, template);
                if(listener!=null){
                    step = currentOffset + 125;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                    listener.onAdLoaded(campaigns, template);
                    step = sequenceIndex + 83;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onAdLoadError(String s) {
                int step = sequenceIndex + 51;
                currentOffset = step % 128;
                int parity = step % 2;
                // 1264161625 + mask (-1264161598) = 27, so this name's slice begins at table index
                // 27.
                outer.invokeScript(this, tracker, decodeString(1264161625, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), s);
                if(listener!=null) {
                    listener.onAdLoadError(s);
                    step = currentOffset + 77;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                }
                // currentOffset is odd, so step is even and the method returns before the
                // division.
                step = currentOffset + 19;
                sequenceIndex = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                try {
                    int trap = 54 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onAdClick(com.mintegral.msdk.out.Campaign campaign) {
                int step = sequenceIndex + 35;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(1264161655, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), campaign);
                if(listener!=null) {
                    listener.onAdClick(campaign);
                    step = sequenceIndex + 69;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onAdFramesLoaded(List<com.mintegral.msdk.out.Frame> frames) {
                int step = sequenceIndex + 77;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(1264161681, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), frames);
                if(listener!=null) {
                    step = currentOffset + 7;
                    sequenceIndex = step % 128;
                    int flag = step % 2 != 0 ? 85 : 19;
                    listener.onAdFramesLoaded(frames);
                    if (flag != 19) {
                        try {
                            ((NativeAdAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                step = sequenceIndex + 71;
                currentOffset = step % 128;
                if (step % 2 != 0) {
                    return;
                }
                try {
                    int trap = 8 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onLoggingImpression(int adType) {
                int step = sequenceIndex + 59;
                currentOffset = step % 128;
                // A null listener breaks out of the labelled block, so the trailing counter update
                // still runs before the method returns.
                dispatch: {
                    if(step %2==0) {
                        String event = decodeString(1264161714, 1757985950, (byte) 0x0, 2, (short) 0x1).intern();
                        Object[] args = new Object[0];
                        args[0] = adType;
                        outer.invokeScript(this, tracker, event, args);
                        if (listener == null) {
                            break dispatch;
                        }
                    } else {
                        // sequenceIndex is even, so step is odd and this branch runs. adType is
                        // boxed to Integer for the varargs call.
                        outer.invokeScript(this, tracker, decodeString(1264161714, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), adType);
                        if (listener == null) {
                            break dispatch;
                        }
                    }
                    step = sequenceIndex + 81;
                    currentOffset = step % 128;
                    if (step % 2 == 0) {
                        listener.onLoggingImpression(adType);
                        try {
                            ((NativeAdAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        listener.onLoggingImpression(adType);
                    }
                }
                step = sequenceIndex + 43;
                currentOffset = step % 128;
                if (step % 2 == 0) {
                    try {
                        int trap = 92 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            /**
             * Get the listener object.
             *
             * @return
             *         Original listener object
             */
            @Override
            public final Object getListener() {
                int step = sequenceIndex + 85;
                int wrapped = currentOffset = step % 128;
                int parity = step % 2;
                com.mintegral.msdk.out.NativeListener.NativeAdListener result = listener;
                step = wrapped + 29;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        ((NativeAdAdapter) null).superHashCode();
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }

            private static String decodeString(int offset_value, int string_ix, byte xor_key, int string_len, short ver) {
                StringBuilder sb = new StringBuilder();
                int shift = keyShift;
                int str_idx = string_len + shift;
                int logicResult;
                // The -1 sentinel applies to every call in this class. The length then comes from
                // the table byte at mask + offset_value plus keyShift, with the byte cast keeping
                // it in -128..127.
                if (str_idx == -1) {
                    int step = sequenceIndex + 31;
                    currentOffset = step % 128;
                    int parity = step % 2;
                    logicResult = 1;
                } else {
                    logicResult = 0;
                }
                if(logicResult!=0) {
                    // sequenceIndex is even, so step is odd and control reaches the else-if chain.
                    // keyTable is non-null, so the byte path is used.
                    int step = sequenceIndex + 105;
                    currentOffset = step % 128;
                    if (step % 2 == 0) {
                        byte[] table = keyTable;
                        int present;
                        try {
                            int trap = 45 / 0;
                            present = table != null ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (present == 0) {
                            str_idx = (short) (wideKeys[mask + offset_value] + shift);
                        } else {
                            str_idx = (byte) (keyTable[mask + offset_value] + shift);
                        }
                    } else if (keyTable == null) {
                        str_idx = (short) (wideKeys[mask + offset_value] + shift);
                    } else {
                        str_idx = (byte) (keyTable[mask + offset_value] + shift);
                    }
                }
                if(str_idx>0) {
                    // With logicResult 1, pos starts at start + str_idx - 1. The loop reads from
                    // there down to start + 1, skipping the length byte at start, so names must
                    // not overlap each other's length bytes.
                    int pos = offset_value + str_idx - 2 + mask + (logicResult != 0 ? 1 : 0);
                    char plain = (char)(string_ix + entryOffset);
                    sb.append(plain);
                    for(int i=1;i<str_idx;i++) {
                        byte[] table = keyTable;
                        int next;
                        int value;
                        if (table != null) {
                            // currentOffset is odd, so round is even on every pass and the else
                            // path runs, stepping pos down by one.
                            int round = currentOffset + 81;
                            sequenceIndex = round % 128;
                            if (round % 2 != 0) {
                                next = pos + 116;
                                value = plain - ((byte) (table[pos] / ver) ^ xor_key);
                            } else {
                                next = pos - 1;
                                value = plain + ((byte) (table[pos] + ver) ^ xor_key);
                            }
                        } else {
                            short[] wide = wideKeys;
                            next = pos - 1;
                            value = plain + ((short) (wide[pos] + ver) ^ xor_key);
                        }
                        // The cast wraps value mod 65536, matching char arithmetic.
                        plain = (char) value;
                        pos = next;
                        sb.append(plain);
                    }
                }
                return sb.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
            // adapter for NativeListener#NativeAdListener
        }

    }
}
