package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.BannerAdListener;

import java.io.UnsupportedEncodingException;

public abstract class AdClassResolver extends AdNetworkAdapter {

    public static class EventReporter extends AdClassResolver {
        static int sequence;
        private static char[] cipherChars;

        /**
         * Wraps a banner listener: each callback is first reported through the owning
         * reporter and then forwarded to the wrapped listener, if there is one.
         */
        class BannerWrapper implements BannerAdListener, BannerAdSink {
            private static int branchState = 1;
            private static int loop;
            private static char[] rawChars = {};
            private EventReporter owner = EventReporter.this;
            private BannerAdListener listener;
            private CallContext placement;

            BannerWrapper(BannerAdListener callee, CallContext context) {
                listener = callee;
                placement = context;
            }

            @Override
            public void onLoadFailed(String message) {
                int next = loop + 79;
                branchState = next % 128;
                if (next % 2 == 0) {
                    EventReporter owner = this.owner;
                    CallContext placement = this.placement;
                    String event = decode(new int[]{},
                            "",
                            true).intern();
                    Object[] args = new Object[0];
                    args[1] = message;
                    owner.invokeCallback(this, placement, event, args);
                    if ((listener != null ? 69 : 1) == 69) {
                        listener.onLoadFailed(message);
                    }
                } else {
                    this.owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            true).intern(), message);
                    if (listener != null) {
                        listener.onLoadFailed(message);
                    }
                }
                int after = branchState + 99;
                loop = after % 128;
                if ((after % 2 != 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int trap = 97 / 0;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }

            @Override
            public void onLoadSuccessed() {
                int next = loop + 69;
                branchState = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 20 : 73) != 73) {
                    callee.onLoadSuccessed();
                    int after = loop + 81;
                    branchState = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onLogImpression() {
                int next = loop + 15;
                branchState = next % 128;
                if ((next % 2 == 0 ? 3 : 92) != 3) {
                    owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            true).intern());
                    if (listener == null) {
                        return;
                    }
                } else {
                    owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            false).intern());
                    if (listener == null) {
                        return;
                    }
                }
                int after = loop + 21;
                branchState = after % 128;
                if ((after % 2 == 0 ? 79 : 26) != 79) {
                    listener.onLogImpression();
                } else {
                    listener.onLogImpression();
                    try {
                        ((BannerWrapper) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public void onClick() {
                EventReporter owner = this.owner;
                CallContext placement = this.placement;
                String event = decode(new int[]{},
                        "",
                        true).intern();
                int zero = 0;
                owner.invokeCallback(this, placement, event);
                BannerAdListener callee = listener;
                if ((callee != null ? 1 : 0) != 0) {
                    int next = loop + 21;
                    branchState = next % 128;
                    int trap = next % 2 == 0 ? 1 : zero;
                    callee.onClick();
                    if (trap == 1) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int after = branchState + 41;
                loop = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onLeaveApp() {
                int next = loop + 47;
                branchState = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        true).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 39 : 5) != 5) {
                    int after = loop + 75;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    callee.onLeaveApp();
                }
            }

            @Override
            public void showFullScreen() {
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 17 : 16) != 16) {
                    int next = branchState + 33;
                    loop = next % 128;
                    int trap = next % 2 != 0 ? 87 : 41;
                    callee.showFullScreen();
                    if (trap == 87) {
                        try {
                            ((BannerWrapper) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int after = loop + 123;
                branchState = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void closeFullScreen() {
                int next = loop + 17;
                branchState = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement, decode(new int[]{}, null, true).intern());
                BannerAdListener callee = listener;
                if ((callee == null ? 1 : 0) != 1) {
                    int after = branchState + 111;
                    loop = after % 128;
                    int afterParity = after % 2;
                    callee.closeFullScreen();
                }
            }

            @Override
            public void onCloseBanner() {
                int next = branchState + 7;
                loop = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 80 : 76) != 76) {
                    int after = loop + 15;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    callee.onCloseBanner();
                }
            }

            @Override
            public final Object getListener() {
                int state = branchState;
                int next = state + 83;
                loop = next % 128;
                int parity = next % 2;
                BannerAdListener callee = listener;
                int after = state + 91;
                loop = after % 128;
                int afterParity = after % 2;
                return callee;
            }

            /** Decodes a string from a slice of rawChars described by array. */
            private static String decode(int[] array, String key, boolean isDecrypting) {
                Object keyBytes = key;
                int next = branchState + 71;
                loop = next % 128;
                int parity = next % 2;
                int index = 0;
                keyRead: {
                    if ((parity != 0 ? 0 : 1) != 1) {
                        try {
                            ((BannerWrapper) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (key == null) {
                            break keyRead;
                        }
                    } else if (key == null) {
                        break keyRead;
                    }
                    int step = branchState + 35;
                    loop = step % 128;
                    try {
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            keyBytes = key.getBytes("");
                            try {
                                ((BannerWrapper) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        } else {
                            keyBytes = key.getBytes("");
                        }
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
                byte[] keyData = (byte[]) keyBytes;
                int offset = array[0];
                int length = array[1];
                int subtrahend = array[2];
                int rotation = array[3];
                char[] rawData = rawChars;
                char[] chars = new char[length];
                System.arraycopy(rawData, offset, chars, 0, length);
                if (keyData != null) {
                    char[] mixed = new char[length];
                    char previous = '\0';
                    for (int pos = 0; pos < length; pos++) {
                        if (keyData[pos] == 1) {
                            int step = branchState + 109;
                            loop = step % 128;
                            if (step % 2 != 0) {
                                mixed[pos] = (char) ((chars[pos] / 0 - 0) / previous);
                            } else {
                                mixed[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                            }
                        } else {
                            mixed[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = mixed[pos];
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                    int step = branchState + 51;
                    loop = step % 128;
                    int stepParity = step % 2;
                }
                if ((isDecrypting ? 1 : 0) != 0) {
                    int state = branchState;
                    int step = state + 125;
                    loop = step % 128;
                    int stepParity = step % 2;
                    char[] reversed = new char[length];
                    int nextStep = state + 79;
                    loop = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int pos = 0;
                    while (pos < length) {
                        int loopStep = branchState + 17;
                        loop = loopStep % 128;
                        if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
                            reversed[pos] = chars[length * pos * 1];
                            pos += 69;
                            continue;
                        }
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                    }
                    chars = reversed;
                }
                if (subtrahend > 0) {
                    for (; index < length; index++) {
                        chars[index] -= array[2];
                    }
                }
                return new String(chars);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
