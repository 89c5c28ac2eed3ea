package com.dralatec.traceback.ads;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;

public abstract class AdapterImpls extends AgentHandle {
    private static int pathSeed;
    private static int pathCounter = 1;
    private static int[] keyTable = {};

    public static final class NativeAdapter extends BannerAdapter {
        private static int pathCounter = 1;
        private static int pathSeed;
        private static char firstKeyChar = '\u547a';
        private static char secondKeyChar = '\ucdb1';
        private static char thirdKeyChar = '\u2f18';
        private static char fourthKeyChar = '\u672c';

        class ListenerAdapter implements InteractiveAdsListener, VideoEventSink {
            private static int pathCounter = 1;
            private static int pathSeed;
            private static char keyChar;
            private static int keySeed = -1332751754;
            private static long keyMask;
            private NativeAdapter owner = NativeAdapter.this;
            private InteractiveAdsListener delegate;
            private CallContext callContext;

            @Override
            public void onInteractivePlayingComplete(boolean complete) {
                int next = pathSeed + 113;
                pathCounter = next % 128;
                int parity = next % 2;
                NativeAdapter adapter = owner;
                CallContext context = callContext;
                int fallback = 0;
                adapter.invokeScript(this, context,
                        decode("",
                        "\0\0\0\0", -629265754, "", '\0').intern(), Boolean.valueOf(complete));
                InteractiveAdsListener listener = delegate;
                if ((listener != null ? 0 : 1) != 1) {
                    int step = pathSeed + 97;
                    pathCounter = step % 128;
                    int marker = step % 2 != 0 ? 98 : fallback;
                    listener.onInteractivePlayingComplete(complete);
                    if (marker != 98) {
                        // Deliberate fault on this path
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
            }

            @Override
            public final Object getDelegate() {
                int next = pathSeed + 27;
                pathCounter = next % 128;
                InteractiveAdsListener listener;
                if ((next % 2 == 0 ? 0 : 47) != 0) {
                    listener = this.delegate;
                } else {
                    listener = this.delegate;
                    // Deliberate fault on this path
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return listener;
            }

            // Decodes an obfuscated string constant.
            private static String decode(String source, String keyText, int offset, String seedText, char seedChar) {
                Object keyValue = keyText;
                Object sourceValue = source;
                char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
                int index = 0;
                if ((keyText != null ? 10 : 91) == 10) {
                    int next = pathSeed + 61;
                    pathCounter = next % 128;
                    if ((next % 2 == 0 ? 0 : 68) != 0) {
                        keyValue = keyText.toCharArray();
                    } else {
                        keyValue = keyText.toCharArray();
                        try {
                            int trap = 67 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                char[] key = (char[]) keyValue;
                if (source != null) {
                    int next = pathSeed + 111;
                    pathCounter = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 1) {
                        sourceValue = source.toCharArray();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        sourceValue = source.toCharArray();
                    }
                }
                char[] input = (char[]) sourceValue;
                char[] state = (char[]) seed.clone();
                char[] keyState = (char[]) key.clone();
                state[0] = (char) (seedChar ^ state[0]);
                keyState[2] += (char) offset;
                int length = input.length;
                char[] output = new char[length];
                while (index < length) {
                    int next = pathCounter + 53;
                    pathSeed = next % 128;
                    if ((next % 2 != 0 ? 31 : 98) != 98) {
                        CipherRounds.mix(state, keyState, index);
                        output[index] = (char) (int) ((input[index] & state[index - 2 >> 2] | keyMask) % keySeed - keyChar);
                        index += 47;
                        continue;
                    }
                    CipherRounds.mix(state, keyState, index);
                    output[index] = (char) (int) (input[index] ^ state[(index + 3) % 4] ^ keyMask ^ keySeed ^ keyChar);
                    index++;
                }
                return new String(output);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    public static class RewardedAdapter extends AdapterImpls {
        static int pathSeed;
        static int pathCounter = 1;
        private static char[] keyChars;
        private static long keyMask;
    }
}
