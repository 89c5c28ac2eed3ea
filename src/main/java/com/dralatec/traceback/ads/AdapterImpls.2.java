package com.dralatec.traceback.ads;

import com.mbridge.msdk.interactiveads.out.InteractiveAdsListener;
import com.dralatec.traceback.IAgent;
import java.util.List;
import java.util.Map;

public abstract class AdapterImpls extends AgentBridge {

    private static int COUNTER; private static int COUNTER_2 = 1;
    private static int[] KEY_TABLE = new int[0];

    public static final class InterstitialAdapter extends RewardedAdapter {

        private static int COUNTER; private static int COUNTER_2 = 1;

        class ListenerForwarder implements InteractiveAdsListener, ListenerHolder {
            private static int COUNTER = 1;
            // XOR key for the obfuscated string constants of this class.
            private static long GAME_KEY = 6233456850464979526L;
            private static int COUNTER_2;
            private InterstitialAdapter owner = InterstitialAdapter.this;
            private InteractiveAdsListener delegateListener;

            private InvocationContext callContext;

            @Override
            public void onInteractivePlayingComplete(boolean isCompleteView) {
                int index = COUNTER + 17;
                COUNTER_2 = index % 128;
                int parity = index % 2;
                if (parity != 0) {
                    InterstitialAdapter adapter = this.owner;
                    InvocationContext context = callContext;
                    String event = decodeString("").intern();
                    Object[] args = new Object[0];
                    args[0] = isCompleteView;
                    adapter.invokeScript(this, context, event, args);
                    if (delegateListener == null) {
                        int next = COUNTER_2 + 113;
                        COUNTER = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                } else {
                    this.owner.invokeScript(this, callContext,
                            decodeString("").intern(), Boolean.valueOf(isCompleteView));
                    if (delegateListener == null) {
                        int next = COUNTER_2 + 113;
                        COUNTER = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                }
                delegateListener.onInteractivePlayingComplete(isCompleteView);
                int next = COUNTER + 115;
                COUNTER_2 = next % 128;
                int nextParity = next % 2;
                int last = COUNTER_2 + 113;
                COUNTER = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final Object getListener() {
                int index = COUNTER + 13;
                int next = index % 128;
                COUNTER_2 = next;
                InteractiveAdsListener listener;
                if (index % 2 == 0) {
                    listener = delegateListener;
                } else {
                    listener = delegateListener;
                    int crash = 77 / 0;
                }
                next += 69;
                COUNTER = next % 128;
                if (next % 2 != 0) {
                    return listener;
                }
                int crash = 89 / 0;
                return listener;
            }

            // Decodes an obfuscated string constant.
            private static String decodeString(String s) {
                Object value = s;
                int index = COUNTER_2 + 15;
                int next = index % 128;
                COUNTER = next;
                int parity = index % 2;
                if (s != null) {
                    next += 5;
                    COUNTER_2 = next % 128;
                    if (next % 2 != 0) {
                        value = s.toCharArray();
                        int crash = 32 / 0;
                    } else {
                        value = s.toCharArray();
                    }
                }
                char[] data = (char[]) value;
                char key = data[0];
                char[] result = new char[data.length - 1];
                for (int i = 1; i < data.length; i++) {
                    result[i - 1] = (char) (data[i] ^ i * key ^ GAME_KEY);
                }
                String str = new String(result);
                int last = COUNTER_2 + 43;
                COUNTER = last % 128;
                int lastParity = last % 2;
                return str;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

    }

    public static final class NativeAdapter extends BannerAdapter {
        private static int COUNTER = 1;
        private static int COUNTER_2;
        // Keys of the pair cipher used for this class's string constants.
        private static char KEY_A = '\u547a';
        private static char KEY_B = '\ucdb1';
        private static char KEY_C = '\u2f18';
        private static char KEY_D = '\u672c';

        public NativeAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class loadType(String str) {
            int match = -1;
            if (str.hashCode() == -2081941168 && str.equals(decodeString("").intern())) {
                int i = COUNTER + 47;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                match = 0;
            }
            if (match != 0) {
                Class type = super.loadType(str);
                int i = COUNTER + 87;
                COUNTER_2 = i % 128;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                    return type;
                }
                return type;
            }
            return ListenerAdapter.class;
        }

        @Override
        final Map<String, AgentBridge.MethodHandler> createHandlers() {
            Map<String, AgentBridge.MethodHandler> handlers = super.createHandlers();
            NativeAdapter adapter = this;
            handlers.put(decodeString("").intern(), new AgentBridge.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, InvocationContext context) {
                    return NativeAdapter.newListenerAdapter(adapter,
                            (com.mintegral.msdk.interactiveads.out.InteractiveAdsListener) list.get(0), context);
                }
            });
            int i = COUNTER + 65;
            COUNTER_2 = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
                return handlers;
            }
            return handlers;
        }

        static ListenerAdapter newListenerAdapter(NativeAdapter adapter,
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener, InvocationContext context) {
            ListenerAdapter created = adapter.new ListenerAdapter(listener, context);
            int i = COUNTER + 53;
            COUNTER_2 = i % 128;
            if (i % 2 == 0) {
                return created;
            }
            int crash = 8 / 0;
            return created;
        }

        // Decodes an obfuscated string constant; the first decoded char holds the length.
        private static String decodeString(String s) {
            Object value = s;
            if (s != null) {
                int i = COUNTER + 33;
                COUNTER_2 = i % 128;
                if (i % 2 != 0) {
                    value = s.toCharArray();
                    int length = ((Object[]) null).length;
                } else {
                    value = s.toCharArray();
                }
            }
            char[] data = (char[]) value;
            char[] result = new char[data.length];
            char[] buffer = new char[2];
            for (int i = 0; i < data.length; i += 2) {
                int step = COUNTER_2 + 91;
                COUNTER = step % 128;
                int parity = step % 2;
                buffer[0] = data[i];
                int nextIndex = i + 1;
                buffer[1] = data[nextIndex];
                PairCipher.decryptPair(buffer, KEY_A, KEY_B, KEY_C, KEY_D);
                result[i] = buffer[0];
                result[nextIndex] = buffer[1];
            }
            char length = result[0];
            return new String(result, 1, length);
        }

        class ListenerAdapter implements com.mintegral.msdk.interactiveads.out.InteractiveAdsListener, ListenerHolder {
            private static int COUNTER = 1;
            private static int COUNTER_2;
            private static char KEY_CHAR;
            private static int KEY_INT = -1332751754;
            private static long KEY_LONG;
            private NativeAdapter owner = NativeAdapter.this;
            private com.mintegral.msdk.interactiveads.out.InteractiveAdsListener delegate;

            private InvocationContext callContext;

            ListenerAdapter(com.mintegral.msdk.interactiveads.out.InteractiveAdsListener delegate,
                    InvocationContext callContext) {
                this.delegate = delegate;
                this.callContext = callContext;
            }

            @Override
            public void onInteractivelLoadSuccess(int code) {
                int i = COUNTER + 81;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        unscramble("", "", 0, "", '\0').intern(), Integer.valueOf(code));
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER_2 + 81;
                    COUNTER = i2 % 128;
                    boolean even = i2 % 2 == 0;
                    listener.onInteractivelLoadSuccess(code);
                    if (even) {
                        int crash = 55 / 0;
                    }
                }
                int i3 = COUNTER_2 + 59;
                COUNTER = i3 % 128;
                int parity3 = i3 % 2;
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                int i = COUNTER + 31;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        unscramble("", "", -1817756037, "", '\ud218').intern());
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER + 33;
                    COUNTER_2 = i2 % 128;
                    int parity2 = i2 % 2;
                    listener.onInterActiveMaterialLoadSuccess();
                }
            }

            @Override
            public void onInteractiveLoadFail(String message) {
                int i = COUNTER_2 + 123;
                COUNTER = i % 128;
                if (i % 2 != 0) {
                    owner.invokeScript(this, callContext,
                            unscramble("", "", 0, "", '\u5c55').intern(), message);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, callContext,
                            unscramble("", "", 0, "", '\u5c55').intern(), message);
                    if (this.delegate == null) {
                        return;
                    }
                }
                this.delegate.onInteractiveLoadFail(message);
                int i2 = COUNTER_2 + 77;
                COUNTER = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveShowSuccess() {
                NativeAdapter adapter = owner;
                InvocationContext context = callContext;
                adapter.invokeScript(this, context,
                        unscramble("", "", -407074647, "", '\0').intern());
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i = COUNTER_2 + 3;
                    COUNTER = i % 128;
                    boolean even = i % 2 == 0;
                    listener.onInteractiveShowSuccess();
                    if (even) {
                        ((ListenerAdapter) null).hashCode();
                    }
                }
                int i2 = COUNTER + 93;
                COUNTER_2 = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveShowFail(String message) {
                int i = COUNTER_2 + 113;
                COUNTER = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        unscramble("", "", 0, "", '\u854b').intern(), message);
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER + 67;
                    COUNTER_2 = i2 % 128;
                    int parity2 = i2 % 2;
                    listener.onInteractiveShowFail(message);
                }
            }

            @Override
            public void onInteractiveClosed() {
                int i = COUNTER_2 + 13;
                COUNTER = i % 128;
                if (i % 2 == 0) {
                    owner.invokeScript(this, callContext,
                            unscramble("", "", 0, "", '\u6b2b').intern(), new Object[1]);
                    if (this.delegate != null) {
                        this.delegate.onInteractiveClosed();
                    }
                } else {
                    owner.invokeScript(this, callContext,
                            unscramble("", "", 0, "", '\u6b2b').intern());
                    if (this.delegate != null) {
                        this.delegate.onInteractiveClosed();
                    }
                }
                int i2 = COUNTER_2 + 111;
                COUNTER = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveAdClick() {
                NativeAdapter adapter = owner;
                InvocationContext context = callContext;
                String event = unscramble("", "", 596576956, "", '\ub12d').intern();
                adapter.invokeScript(this, context, event);
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i = COUNTER + 15;
                    COUNTER_2 = i % 128;
                    int parity = i % 2;
                    listener.onInteractiveAdClick();
                }
                int i2 = COUNTER_2 + 121;
                COUNTER = i2 % 128;
                if (i2 % 2 == 0) {
                    ((ListenerAdapter) null).hashCode();
                    return;
                }
            }
        }

    }

}
