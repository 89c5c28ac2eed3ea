package com.dralatec.traceback.ads;

import com.mbridge.msdk.interactiveads.out.InteractiveAdsListener;
import com.dralatec.traceback.IAgent;
import java.util.List;
import java.util.Map;

public abstract class AdapterImpls extends AgentHandle {
    // Control-flow counters; they only steer which equivalent branch runs.
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {};

    AdapterImpls(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getKind() {
        String name2 = getName2();
        int flag = 1;
        if (name2 != null) {
            int i = counter2 + 93;
            counter = i % 128;
            if ((i % 2 != 0 ? 71 : 35) != 35) {
                return name2.split(decodeChars(new int[]{}, 0).intern())[1];
            }
            return name2.split(decodeChars(new int[]{}, 1).intern())[1];
        }
        int i = counter + 95;
        counter2 = i % 128;
        if ((i % 2 == 0 ? 0 : flag) != 0) {
            return null;
        }
        try {
            int junk = 61 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Deciphers the packed int pairs block by block and keeps the first 'key' chars.
    private static String decodeChars(int[] iArr, int key) {
        int next = counter + 47;
        counter2 = next % 128;
        char[] rawCharArray;
        char[] toBlowfishKey;
        int[] keys;
        int k;
        if ((next % 2 == 0 ? 19 : 82) != 19) {
            rawCharArray = new char[4];
            toBlowfishKey = new char[iArr.length << 1];
            keys = keyTable.clone();
            k = 0;
        } else {
            rawCharArray = new char[4];
            toBlowfishKey = new char[iArr.length * 1];
            keys = keyTable.clone();
            k = 1;
        }
        for (; (k < iArr.length ? 0 : 1) == 0; k += 2) {
            rawCharArray[0] = (char) (iArr[k] >> 16);
            rawCharArray[1] = (char) iArr[k];
            int nextIndex = k + 1;
            rawCharArray[2] = (char) (iArr[nextIndex] >> 16);
            rawCharArray[3] = (char) iArr[nextIndex];
            BlockCipher2.cipherBlock(rawCharArray, keys, false);
            int offset = k << 1;
            toBlowfishKey[offset] = rawCharArray[0];
            toBlowfishKey[offset + 1] = rawCharArray[1];
            toBlowfishKey[offset + 2] = rawCharArray[2];
            toBlowfishKey[offset + 3] = rawCharArray[3];
        }
        String trimBlowfish = new String(toBlowfishKey, 0, key);
        int after = counter2 + 21;
        counter = after % 128;
        int parity = after % 2;
        return trimBlowfish;
    }

    public static final class InterstitialAdapter extends AdapterImpls.RewardedAdapter {
        private static int count;
        private static int ads = 1;
        private static char[] values = {};

        public InterstitialAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class loadType(String str) {
            int sharedData = count + 11;
            ads = sharedData % 128;
            int parity = sharedData % 2;
            int match = -1;
            if (str.hashCode() == -2081941168
                    && (str.equals(decodeString("",
                    new int[]{}, true).intern()) ? 0 : 1) != 1) {
                int after = count + 11;
                ads = after % 128;
                int afterParity = after % 2;
                match = 0;
            }
            if (match != 0) {
                return super.loadType(str);
            }
            return ListenerForwarder.class;
        }

        @Override
        final Map<String, AgentHandle.Handler2> createHandlers() {
            Map<String, AgentHandle.Handler2> handlers = super.createHandlers();
            InterstitialAdapter adapter = this;
            handlers.put(decodeString("",
                    new int[]{}, true).intern(), new AgentHandle.Handler2() {
                @Override
                public final Object handle(List<Object> list, CallContext callObject) {
                    return InterstitialAdapter.createForwarder(adapter, (InteractiveAdsListener) list.get(0), callObject);
                }
            });
            int position = count + 35;
            ads = position % 128;
            int parity = position % 2;
            return handlers;
        }

        static ListenerForwarder createForwarder(InterstitialAdapter adapter, InteractiveAdsListener listener, CallContext callObject) {
            ListenerForwarder forwarder = adapter.new ListenerForwarder(listener, callObject);
            int next = count + 9;
            ads = next % 128;
            if ((next % 2 == 0 ? 53 : 52) != 52) {
                try {
                    int junk = 40 / 0;
                    return forwarder;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return forwarder;
        }

        // Rebuilds a string from the char table: bit-driven shifting, rotation, optional reversal and offset.
        private static String decodeString(String string, int[] bounds, boolean initStuff) {
            try {
                Object source = string;
                int next = count + 123;
                ads = next % 128;
                int parity = next % 2;
                if (string != null) {
                    source = string.getBytes("");
                    int after = count + 63;
                    ads = after % 128;
                    int afterParity = after % 2;
                }
                byte[] data = (byte[]) source;
                int index = 0;
                int start = bounds[0];
                int length = bounds[1];
                int offset = bounds[2];
                int rotation = bounds[3];
                char[] temp = values;
                char[] resultChars = new char[length];
                System.arraycopy(temp, start, resultChars, 0, length);
                if (data != null) {
                    char[] shifted = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        int step = ads + 103;
                        int state = step % 128;
                        count = state;
                        if (step % 2 != 0 ? (data[i] == 0 ? 1 : 0) != 0 : data[i] == 1) {
                            shifted[i] = (char) ((resultChars[i] << 1) + 1 - previous);
                        } else {
                            shifted[i] = (char) ((resultChars[i] << 1) - previous);
                            state += 79;
                            ads = state % 128;
                            int stateParity = state % 2;
                        }
                        previous = shifted[i];
                    }
                    resultChars = shifted;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(resultChars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, resultChars, split, rotation);
                    System.arraycopy(copy, rotation, resultChars, 0, split);
                }
                if ((initStuff ? 0 : 1) == 0) {
                    int step = count + 19;
                    ads = step % 128;
                    char[] reversed;
                    int i;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        i = 1;
                    } else {
                        reversed = new char[length];
                        i = 0;
                    }
                    for (; (i < length ? 1 : 0) == 1; i++) {
                        int loopStep = count + 9;
                        ads = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[i] = resultChars[length - i - 1];
                    }
                    resultChars = reversed;
                }
                if (offset > 0) {
                    for (; (index < length ? 59 : 30) != 30; index++) {
                        resultChars[index] -= bounds[2];
                    }
                }
                return new String(resultChars);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        class ListenerForwarder implements InteractiveAdsListener, ListenerWrapper {
            private static int parentheses = 1;
            private static long rate = 6233456850464979526L;
            private static int bracket;
            private InterstitialAdapter adapter = InterstitialAdapter.this;
            private InteractiveAdsListener play;
            private CallContext portion;

            ListenerForwarder(InteractiveAdsListener listener, CallContext portion) {
                this.play = listener;
                this.portion = portion;
            }

            @Override
            public void onInteractivelLoadSuccess(int i) {
                int next = bracket + 19;
                parentheses = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern(), Integer.valueOf(i));
                    if (play != null) {
                        play.onInteractivelLoadSuccess(i);
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern(), Integer.valueOf(i));
                    if ((play != null ? 65 : 73) == 65) {
                        play.onInteractivelLoadSuccess(i);
                    }
                }
                int after = bracket + 39;
                parentheses = after % 128;
                int parity = after % 2;
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                int next = parentheses + 111;
                bracket = next % 128;
                if ((next % 2 != 0 ? 29 : 18) != 29) {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern());
                    if (play != null) {
                        play.onInterActiveMaterialLoadSuccess();
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern(), new Object[1]);
                    if ((play != null ? 38 : 11) != 11) {
                        play.onInterActiveMaterialLoadSuccess();
                    }
                }
                int after = parentheses + 103;
                bracket = after % 128;
                int parity = after % 2;
            }

            @Override
            public void onInteractiveLoadFail(String s) {
                int next = parentheses + 63;
                bracket = next % 128;
                int parity = next % 2;
                adapter.invokeScript(this, portion,
                        decodeText("")
                        .intern(), s);
                InteractiveAdsListener listener = play;
                if ((listener == null ? 1 : 0) != 1) {
                    listener.onInteractiveLoadFail(s);
                    int inner = bracket + 59;
                    parentheses = inner % 128;
                    int innerParity = inner % 2;
                }
                int after = parentheses + 115;
                bracket = after % 128;
                if (after % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onInteractiveShowSuccess() {
                adapter.invokeScript(this, portion,
                        decodeText("")
                        .intern());
                InteractiveAdsListener listener = play;
                if ((listener != null ? 1 : 0) != 0) {
                    int next = bracket + 15;
                    parentheses = next % 128;
                    int parity = next % 2;
                    listener.onInteractiveShowSuccess();
                    if (parity == 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int after = bracket + 51;
                    parentheses = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onInteractiveShowFail(String s) {
                int next = bracket + 123;
                parentheses = next % 128;
                int parity = next % 2;
                int zero = 0;
                if ((parity == 0 ? 0 : 1) != 1) {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern(), s);
                    if (play == null) {
                        return;
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeText("")
                            .intern(), s);
                    if (play == null) {
                        return;
                    }
                }
                int newCount = bracket + 31;
                parentheses = newCount % 128;
                if ((newCount % 2 == 0 ? 1 : zero) != 0) {
                    play.onInteractiveShowFail(s);
                    try {
                        ((ListenerForwarder) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    play.onInteractiveShowFail(s);
                }
            }

            @Override
            public void onInteractiveClosed() {
                int next = parentheses + 105;
                bracket = next % 128;
                int parity = next % 2;
                InterstitialAdapter owner = this.adapter;
                CallContext callObject = portion;
                String event = decodeText("")
                        .intern();
                int zero = 0;
                owner.invokeScript(this, callObject, event);
                InteractiveAdsListener listener = play;
                if ((listener != null ? 0 : 1) != 1) {
                    listener.onInteractiveClosed();
                }
                int after = bracket + 103;
                parentheses = after % 128;
                if ((after % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        ((ListenerForwarder) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onInteractiveAdClick() {
                adapter.invokeScript(this, portion,
                        decodeText("")
                        .intern());
                InteractiveAdsListener listener = play;
                if ((listener != null ? 1 : 0) == 1) {
                    int next = bracket + 15;
                    parentheses = next % 128;
                    int marker = next % 2 == 0 ? 69 : 82;
                    listener.onInteractiveAdClick();
                    if (marker == 69) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int after = parentheses + 117;
                bracket = after % 128;
                int parity = after % 2;
            }
        }
    }
}
