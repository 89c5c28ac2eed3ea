package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class HeyzapAdapters {
    private int bufferCount;
    private long expiry;
    private int bufferSize;
    private long timestamp;

    public HeyzapAdapters() {
    }

    public HeyzapAdapters(int bufferSize, int bufferCount, long timestamp, long expiry) {
        this.bufferSize = bufferSize;
        this.bufferCount = bufferCount;
        this.timestamp = timestamp;
        this.expiry = expiry;
    }

    public final int getBufferSize() {
        return bufferSize;
    }

    public final int getBufferCount() {
        return bufferCount;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getExpiry() {
        return expiry;
    }

    public static final class HeyzapAdapter implements NetworkAdapter {

        @Override
        public String getAdapterName() {
            int step = stateB + 55;
            stateA = step % 128;
            int parity = step % 2;
            String s = decodeString("", 28, (byte) 25).intern();
            int step2 = stateA + 39;
            stateB = step2 % 128;
            if ((step2 % 2 == 0 ? 5 : 69) != 5) {
                return s;
            }
            try {
                int trap = ((Object[]) null).length;
                return s;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        @Override
        public Class getSdkClass() {
            int counter = stateA;
            int step = counter + 17;
            stateB = step % 128;
            int parity = step % 2;
            Class<HeyzapAds> sdkClass = HeyzapAds.class;
            int step2 = counter + 81;
            stateB = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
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
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(decodeString("", 22, (byte) 104).intern(), decodeString("", 3, (byte) 0).intern());
            int step = stateB + 51;
            stateA = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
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
            AdBridges.InneractiveAdapter bridge = new AdBridges.InneractiveAdapter(decodeString("", 10, (byte) 75).intern(), agent);
            int step = stateB + 103;
            stateA = step % 128;
            if ((step % 2 != 0 ? 21 : 36) != 36) {
                try {
                    int trap = ((Object[]) null).length;
                    return bridge;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return bridge;
        }

        @Override
        public String getSdkName() {
            int step = stateB + 25;
            stateA = step % 128;
            int length;
            int shift;
            if ((step % 2 != 0 ? 59 : 86) != 86) {
                length = 0;
                shift = 29;
            } else {
                length = 6;
                shift = 94;
            }
            String s = decodeString("", length, (byte) shift).intern();
            int step2 = stateB + 27;
            stateA = step2 % 128;
            if ((step2 % 2 != 0 ? 62 : 53) != 53) {
                try {
                    ((HeyzapAdapter) null).superHashCode();
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        private static char keyA = '\u0005';
        private static char[] keyTable = {};
        private static int stateA;
        private static int stateB = 1;

        // Расшифровка строк по парам символов через таблицу keyTable
        private static String decodeString(String text, int length, byte shift) {
            char[] chars = (char[]) ((text != null ? 68 : 80) == 68 ? text.toCharArray() : text);
            char[] table = keyTable;
            char key = keyA;
            char[] result = new char[length];
            if (length % 2 != 0) {
                int step = stateB + 55;
                stateA = step % 128;
                int parity = step % 2;
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                int step = stateA + 117;
                stateB = step % 128;
                int parity = step % 2;
                for (int index = 0; (index < length ? 1 : 0) != 0; index += 2) {
                    char first = chars[index];
                    int next = index + 1;
                    char second = chars[next];
                    if ((first == second ? 0 : 1) != 1) {
                        result[index] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        int firstRow = CharCipher.row(first, key);
                        int firstColumn = CharCipher.column(first, key);
                        int secondRow = CharCipher.row(second, key);
                        int secondColumn = CharCipher.column(second, key);
                        if ((firstColumn == secondColumn ? 0 : 1) != 1) {
                            int firstIndex = CharCipher.index(firstRow, key);
                            int secondIndex = CharCipher.index(secondRow, key);
                            int firstPos = CharCipher.combine(firstIndex, firstColumn, key);
                            int secondPos = CharCipher.combine(secondIndex, secondColumn, key);
                            result[index] = table[firstPos];
                            result[next] = table[secondPos];
                            int step2 = stateB + 85;
                            stateA = step2 % 128;
                            int parity2 = step2 % 2;
                        } else if ((firstRow == secondRow ? 0 : 1) != 1) {
                            int firstIndex = CharCipher.index(firstColumn, key);
                            int secondIndex = CharCipher.index(secondColumn, key);
                            int firstPos = CharCipher.combine(firstRow, firstIndex, key);
                            int secondPos = CharCipher.combine(secondRow, secondIndex, key);
                            result[index] = table[firstPos];
                            result[next] = table[secondPos];
                        } else {
                            int firstPos = CharCipher.combine(firstRow, secondColumn, key);
                            int secondPos = CharCipher.combine(secondRow, firstColumn, key);
                            result[index] = table[firstPos];
                            result[next] = table[secondPos];
                        }
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
