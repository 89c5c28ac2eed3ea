package com.dralatec.traceback.ads;

import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.dralatec.traceback.IAgent;
import java.util.List;
import java.util.Map;

public abstract class AdClassResolver extends AdNetworkAdapter {

    AdClassResolver(String name, IAgent agent) {
        super(name, agent);
    }

    static public class EventReporter extends AdClassResolver {
        static int flowState;
        static int flowStateAlt = 1;
        private static char[] stringTable;
        private static long stringKey;

        EventReporter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    //region Mintegral Submodule

    static public final class InteractiveAdsFactory extends EventReporter {
        private static int flowState = 1;
        private static int flowStateAlt;
        private static int[] cipherKey = {-625798258, 87560283, -288427965, 1756116721, 748234159, -1380980119,
                -1843432781, 1212595285, -467056074, 928225711, -1877213170, 1387722298, -1539604552, -403236078,
                -1981204900, -1422069783, 600884123, 510643934};

        public InteractiveAdsFactory(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClassInternal(String adClass) {
            // The hash test is a cheap first filter, so the string is only decoded and compared
            // when the hashes already match.
            if (adClass.hashCode() == -2081941168 && adClass.equals(decodeString(new int[]{1333671356, 1473828537,
                    -635563903, -844353482, -1741886624, 546934412, 178539822, 350562593, -1330394921, 760595944,
                    -181447545, 564461355}, 24).intern())) {
                // For this one name the forwarder class is returned in place of the requested
                // class; every other name falls through to the parent lookup.
                return InteractiveAdsForwarder.class;
            }

            return super.findClassInternal(adClass);
        }

        @Override
        final Map<String, Function> createHandlers() {
            // Starts from the parent's map so inherited handlers stay registered; put replaces any
            // parent entry under the same key.
            Map<String, Function> handlers = super.createHandlers();
            // Captured so the anonymous Function can create the inner forwarder, which needs an
            // enclosing factory instance.
            final InteractiveAdsFactory factory = this;
            handlers.put(decodeString(new int[]{1668699823, -1516112721, 784816805, 1381915242, -1588949154,
                    -629940150, 2000662062, -840229145, -1011270709, 1427122184, 1875435251, 1976100633, 1470670917,
                    1873999945, -1149856494, -697199760}, 30).intern(), new Function() {
                @Override
                public final Object apply(List<Object> params, CallContext context) {
                    // The first parameter must be an InteractiveAdsListener or null; another type
                    // throws ClassCastException and an empty list throws
                    // IndexOutOfBoundsException.
                    return factory.new InteractiveAdsForwarder((InteractiveAdsListener) params.get(0), context);
                }
            });
            return handlers;
        }

        // Unpacks each int pair into four chars and deciphers them in place with the class key.
        private static String decodeString(int[] data, int length) {
            char[] block = new char[4];
            // Each int yields two chars, so data must have an even length and length must be at
            // most data.length * 2. For example, 16 ints give 32 chars, and a length of 30 drops
            // the last two.
            char[] chars = new char[data.length << 1];
            // Cloned so the shared key array is never handed to transform directly.
            int[] key = cipherKey.clone();
            for (int i = 0; i < data.length; i += 2) {
                // The shift takes the upper 16 bits and the char cast keeps only the low 16 bits,
                // so each int splits into two chars.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                CharBlockCipher.transform(block, key, false);
                int offset = i << 1;
                chars[offset] = block[0];
                chars[offset + 1] = block[1];
                chars[offset + 2] = block[2];
                chars[offset + 3] = block[3];
            }
            return new String(chars, 0, length);
        }

        class InteractiveAdsForwarder implements InteractiveAdsListener, AdEventSink {
            private static int flowState;
            private static int flowStateAlt = 1;
            private static short[] shortTable;
            private static int lengthOffset = 83;
            private static byte[] byteTable = {-35, -90, -76, -88, -90, -108, -56, -107, -87, -104, -55, -122, -83,
                    -107, -77, -101, -73, -88, -107, -77, -105, -84, -53, -127, -91, -25, 98, -77, -99, -81, -105, -89,
                    -80, -61, 127, -75, -55, -126, -107, -77, -101, -73, -88, -107, -77, -105, -84, -53, -28, -81, -67,
                    -79, -81, -99, -47, -98, -78, -95, -46, -113, -70, -89, -90, -68, -96, -62, -61, -105, -98, -68,
                    -92, -64, -47, 126, -68, -96, -75, -44, -118, -82, -16, 107, -68, -90, -72, -96, -80, -71, -52,
                    -120, -66, -46, -117, -98, -68, -92, -64, -79, -98, -68, -96, -75, -44, -39, -66, -61, -42, -99,
                    -66, -83, -34, -94, -86, -56, -80, -52, -67, -86, -56, -84, -63, -32, -106, -70, -4, 119, -56, -78,
                    -60, -84, -68, -59, -40, -108, -54, -34, -105, -86, -56, -80, -52, -67, -86, -56, -84, -63, -32,
                    -36, -89, -75, -87, -89, -107, -55, -125, -81, -82, -68, -107, -106, -76, -100, -72, -87, -106,
                    -76, -104, -83, -52, -126, -90, -24, 99, -76, -98, -80, -104, -88, -79, -60, -128, -74, -54, -125,
                    -106, -76, -100, -72, -87, -106, -76, -104, -83, -52, -39, -24, -19, 0, -76, -19, -20, -6, -45, -44,
                    -14, -38, -10, -25, -44, -14, -42, -21, 10, -64, -28, 38, -95, -14, -36, -18, -42, -26, -17, 2, -66,
                    -12, 8, -63, -44, -14, -38, -10, -25, -44, -14, -42, -21, 10, -41, -29, -42, -24, -25, 13, -62, -45,
                    -15, -39, -11, -26, -45, -15, -43, -22, 9, -65, -29, 37, -96, -15, -37, -19, -43, -27, -18, 1, -67,
                    -13, 7, -64, -45, -15, -39, -11, -26, -45, -15, -43, -22, 9, -40, 123, 109, 112, -100, 82, -106, 79,
                    98, -128, 104, -124, 117, 98, -128, 100, 121, -104, 78, 114, -76, 47, -128, 106, 124, 100, 116, 125,
                    -112, 76, -126, -106, 79, 98, -128, 104, -124, 117, 98, -128, 100, 121, -104, -32, 105, -121, 113,
                    116, 123, 118, -92, 84, 113, 125, 104, -112, 109, -108, 99, 103, -123, 109, -119, 122, 103, -123,
                    105, 126, -99, 83, 119, -71, 52, -123, 111, -127, 105, 121, -126, -107, 81, -121, -101, 84, 103,
                    -123, 109, -119, 122, 103, -123, 105, 126, -99};
            private static int indexBase = 684443645;
            private static int charBase = 1762817647;

            private InteractiveAdsListener listener;
            private CallContext context;

            InteractiveAdsForwarder(InteractiveAdsListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            /**
             * Every callback reports to the agent first and only then forwards to the wrapped
             * listener. A null listener is allowed: the event is still reported and forwarding is
             * skipped.
             */
            @Override
            public void onInteractivelLoadSuccess(int i) {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 90, -84, (byte) 0, -1762817574, -684443645).intern(), i);
                if (this.listener != null) {
                    this.listener.onInteractivelLoadSuccess(i);
                }
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 81, -84, (byte) 0, -1762817574, -684443597).intern());
                if (this.listener != null) {
                    this.listener.onInterActiveMaterialLoadSuccess();
                }
            }

            @Override
            public void onInteractiveLoadFail(String s) {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 69, -84, (byte) 0, -1762817574, -684443542).intern(), s);
                if (this.listener != null) {
                    this.listener.onInteractiveLoadFail(s);
                }
            }

            @Override
            public void onInteractiveShowSuccess() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 89, -84, (byte) 0, -1762817574, -684443498).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveShowSuccess();
                }
            }

            @Override
            public void onInteractiveShowFail(String s) {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 27, -84, (byte) 0, -1762817574, -684443451).intern(), s);
                if (this.listener != null) {
                    this.listener.onInteractiveShowFail(s);
                }
            }

            @Override
            public void onInteractiveClosed() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 28, -84, (byte) 0, -1762817574, -684443407).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveClosed();
                }
            }

            @Override
            public void onInteractiveAdClick() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) -115, -84, (byte) 0, -1762817574, -684443365).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveAdClick();
                }
            }

            @Override
            public void onInteractivePlayingComplete(boolean b) {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) -120, -84, (byte) 0, -1762817574, -684443322).intern(), b);
                if (this.listener != null) {
                    this.listener.onInteractivePlayingComplete(b);
                }
            }

            /**
             * Exposes the wrapped listener rather than this forwarder.
             */
            @Override
            public final Object getListener() {
                return this.listener;
            }

            // Rebuilds a string by walking the table backwards, each char being the previous one plus a masked delta.
            private static String decodeEventName(short delta, int length, byte mask, int firstChar, int index) {
                StringBuilder builder = new StringBuilder();
                // Every caller passes -84, and -84 + 83 gives -1, so the length is always read
                // from the table.
                int count = length + lengthOffset;
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // Callers pass index already shifted by -indexBase, so indexBase + index
                        // is a real table position. For the first event it is -684443645 +
                        // 684443645 = 0.
                        count = (byte) (bytes[indexBase + index] + lengthOffset);
                    } else {
                        count = (short) (shortTable[indexBase + index] + lengthOffset);
                    }
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    // Starts at the last delta of this entry and walks back towards the length
                    // byte, which sits just before the deltas.
                    int position = index + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
                    char current = (char) (firstChar + charBase);
                    builder.append(current);
                    for (int i = 1; i < count; i++) {
                        byte[] bytes = byteTable;
                        short step;
                        if (bytes == null) {
                            step = (short) (shortTable[position] + delta);
                        } else {
                            step = (byte) (bytes[position] + delta);
                        }
                        position--;
                        // The char addition wraps modulo 65536, so negative steps are valid.
                        current += step ^ mask;
                        builder.append(current);
                    }
                }
                return builder.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    //endregion
}
