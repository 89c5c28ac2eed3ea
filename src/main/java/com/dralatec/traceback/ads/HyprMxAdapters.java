package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class HyprMxAdapters {

    public static final class OfferAdapter implements NetworkAdapter {
        private static char keyC = '\uf426';
        private static int stateA;
        private static char keyD = '\ufaf2';
        private static int stateB = 1;
        private static char keyB = '\u76a3';
        private static char keyA = '\u17d5';

        @Override
        public String getAdapterName() {
            int step = stateA + 39;
            stateB = step % 128;
            String s;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                s = decodeString("").intern();
            } else {
                s = decodeString("").intern();
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        @Override
        public Class getSdkClass() {
            int step = stateB + 35;
            stateA = step % 128;
            Class<Offer> sdkClass;
            if ((step % 2 != 0 ? 80 : 68) != 68) {
                sdkClass = Offer.class;
                try {
                    ((OfferAdapter) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                sdkClass = Offer.class;
            }
            return sdkClass;
        }

        @Override
        public AdConfig.AdKeyPair getCredentials() {
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(decodeString("").intern(), decodeString("").intern());
            int step = stateA + 121;
            stateB = step % 128;
            if ((step % 2 == 0 ? 51 : 91) != 91) {
                try {
                    int trap = ((Object[]) null).length;
                    return keyPair;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return keyPair;
        }

        @Override
        public JsBridge createAdapter(IAgent agent) {
            HyprMxBridges.HyprMXHelperBridge bridge = new HyprMxBridges.HyprMXHelperBridge(decodeString("").intern(), agent);
            int step = stateA + 73;
            stateB = step % 128;
            int parity = step % 2;
            return bridge;
        }

        @Override
        public String getSdkName() {
            int step = stateA + 73;
            stateB = step % 128;
            String s;
            if ((step % 2 == 0 ? 77 : 61) != 77) {
                s = decodeString("").intern();
            } else {
                s = decodeString("").intern();
                try {
                    ((OfferAdapter) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        // Расшифровка строк по парам символов; первый символ результата задает длину
        private static String decodeString(String text) {
            int step = stateA + 69;
            stateB = step % 128;
            int parity = step % 2;
            char[] chars = (char[]) ((text != null ? 71 : 86) == 71 ? text.toCharArray() : text);
            char[] result = new char[chars.length];
            char[] pair = new char[2];
            for (int index = 0; (index < chars.length ? 42 : 39) != 39; index += 2) {
                pair[0] = chars[index];
                int next = index + 1;
                pair[1] = chars[next];
                CharCipher2.transform(pair, keyA, keyC, keyD, keyB);
                result[index] = pair[0];
                result[next] = pair[1];
            }
            char length = result[0];
            String decoded = new String(result, 1, length);
            int step2 = stateB + 15;
            stateA = step2 % 128;
            int parity2 = step2 % 2;
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class PlacementAdapter implements NetworkAdapter {
        private static int stateA;
        private static char keyA = '\ud0c6';
        private static long keyB;
        private static int stateB = 1;
        private static int stateC;

        @Override
        public String getAdapterName() {
            int step = stateB + 9;
            stateC = step % 128;
            int parity = step % 2;
            String s = decryptString('\u0000', "", 0, "", "").intern();
            int step2 = stateB + 75;
            stateC = step2 % 128;
            int parity2 = step2 % 2;
            return s;
        }

        @Override
        public Class getSdkClass() {
            int step = stateC + 87;
            stateB = step % 128;
            Class<PlacementType> sdkClass;
            if ((step % 2 == 0 ? 38 : 69) != 38) {
                sdkClass = PlacementType.class;
            } else {
                sdkClass = PlacementType.class;
                try {
                    ((PlacementAdapter) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int step2 = stateC + 83;
            stateB = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return sdkClass;
        }

        @Override
        public AdConfig.AdKeyPair getCredentials() {
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(decryptString('\u0000', "", 0, "", "").intern(), decryptString('\u0684', "", 787019993, "", "").intern());
            int step = stateB + 49;
            stateC = step % 128;
            int parity = step % 2;
            return keyPair;
        }

        @Override
        public JsBridge createAdapter(IAgent agent) {
            HyprMxBridges.HyprMXDefaultBridge bridge = new HyprMxBridges.HyprMXDefaultBridge(decryptString('\u0000', "", 0, "", "").intern(), agent);
            int step = stateC + 1;
            stateB = step % 128;
            int parity = step % 2;
            return bridge;
        }

        @Override
        public String getSdkName() {
            int step = stateB + 25;
            stateC = step % 128;
            int parity = step % 2;
            String s = decryptString('\ud2ea', "", 0, "", "").intern();
            int step2 = stateB + 63;
            stateC = step2 % 128;
            int parity2 = step2 % 2;
            return s;
        }

        // Расшифровка строк: данные XOR-ятся с перемешиваемым состоянием и ключами
        private static String decryptString(char seed, String seedText, int offset, String keyText, String dataText) {
            Object data = dataText;
            Object key = keyText;
            Object state = seedText;
            int step = stateC + 73;
            stateB = step % 128;
            if (step % 2 == 0) {
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (dataText != null) {
                    data = dataText.toCharArray();
                }
            } else if ((dataText != null ? 84 : 72) != 72) {
                data = dataText.toCharArray();
            }
            char[] dataChars = (char[]) data;
            int index = 0;
            if ((keyText != null ? 1 : 0) == 1) {
                int step2 = stateC + 93;
                stateB = step2 % 128;
                if (step2 % 2 == 0) {
                    key = keyText.toCharArray();
                    try {
                        int trap = 47 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    key = keyText.toCharArray();
                }
            }
            char[] keyChars = (char[]) key;
            char[] mixA = (char[]) ((char[]) (seedText != null ? seedText.toCharArray() : state)).clone();
            char[] mixB = (char[]) keyChars.clone();
            mixA[0] = (char) (seed ^ mixA[0]);
            mixB[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            for (; (index < length ? 24 : 74) == 24; index++) {
                int step3 = stateB + 101;
                stateC = step3 % 128;
                int parity = step3 % 2;
                CharArrayMixer.mix(mixA, mixB, index);
                result[index] = (char) (int) (dataChars[index] ^ mixA[(index + 3) % 4] ^ keyB ^ stateA ^ keyA);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
