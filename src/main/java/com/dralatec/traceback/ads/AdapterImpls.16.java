package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.BannerAdListener;

public abstract class AdapterImpls extends AgentHandle {
    private static int[] keyTable = {};

    public static class BannerAdapter extends AdapterImpls {
        static int counter3;

        class BannerListenerWrapper implements BannerAdListener, ListenerHolder {
            private static int callIndex = 1;
            private static char keyChar1 = '\ua1d8';
            private static char keyChar2 = '\u3d6f';
            private static int callCount;
            private AdapterImpls.BannerAdapter outer = BannerAdapter.this;
            private BannerAdListener listener;
            private static char keyChar3 = '\uca30';
            private EventDispatcher3 config;
            private static char keyChar4 = '\u59ab';

            BannerListenerWrapper(BannerAdListener listener, EventDispatcher3 config) {
                this.listener = listener;
                this.config = config;
            }

            @Override
            public void onLoadFailed(String msg) {
                int step = callCount + 69;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                if (step % 2 == 0) {
                    String event = decodeString("").intern();
                    // deliberately faulty path: writing past an empty array throws
                    Object[] args = new Object[0];
                    args[1] = msg;
                    outer.invokeScript(this, config, event, args);
                    if (listener != null)
                    {
                        listener.onLoadFailed(msg);
                    }
                }
                else {
                    outer.invokeScript(this, config, decodeString("").intern(), msg);

                    if (listener != null)
                    {
                        listener.onLoadFailed(msg);
                    }

                }
                step = callCount + 99;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    // deliberately throws a NullPointerException on this path
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onLoadSuccessed() {
                int step = callCount + 101;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callCount + 35;
                    callIndex = step % 128;
                    boolean faulty = step % 2 == 0;
                    listener.onLoadSuccessed();
                    if (faulty) {
                        // deliberately throws a NullPointerException on this path
                        int length = ((Object[]) null).length;
                    }
                }
            }

            @Override
            public void onLogImpression() {
                int step = callIndex + 67;
                callCount = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callIndex + 25;
                    callCount = step % 128;
                    listener.onLogImpression();
                }
            }

            @Override
            public void onClick() {
                int step = callCount + 23;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());

                if (listener != null)
                {
                    step = callCount + 5;
                    callIndex = step % 128;
                    listener.onClick();
                }
            }

            @Override
            public void onLeaveApp() {
                int step = callCount + 93;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callCount + 19;
                    callIndex = step % 128;
                    listener.onLeaveApp();
                    step = callIndex + 23;
                    callCount = step % 128;
                }

            }

            @Override
            public void showFullScreen() {
                int step = callCount + 33;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern(), new Object[1]);

                    if (listener == null)
                    {
                        return;
                    }
                }
                else {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }

                }
                step = callIndex + 5;
                callCount = step % 128;
                listener.showFullScreen();
                step = callIndex + 1;
                callCount = step % 128;

            }


            @Override
            public void closeFullScreen() {
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());

                int step;
                if (listener != null)
                {
                    step = callIndex + 65;
                    callCount = step % 128;
                    listener.closeFullScreen();
                }
                step = callCount + 93;
                callIndex = step % 128;
            }


            @Override
            public void onCloseBanner() {
                int step = callIndex + 5;
                callCount = step % 128;
                if (step % 2 == 0) {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }
                }
                else {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }

                }
                listener.onCloseBanner();
                step = callIndex + 93;
                callCount = step % 128;

            }

            @Override
            public final Object getListener() {
                int base = callIndex;
                int step = base + 81;
                callCount = step % 128;
                BannerAdListener listener;
                if (step % 2 != 0) {
                    listener = this.listener;
                    // deliberately throws a NullPointerException on this path
                    int length = ((Object[]) null).length;
                }
                else {
                    listener = this.listener;
                }
                base += 37;
                callCount = base % 128;
                if (base % 2 != 0) {
                    // deliberately throws an ArithmeticException on this path
                    int fault = 18 / 0;
                    return listener;
                }
                return listener;
            }

            private static String decodeString(String string) {
                Object source = string;
                int step = callCount + 61;
                callIndex = step % 128;
                if (string != null) {
                    step = callIndex + 13;
                    callCount = step % 128;
                    source = string.toCharArray();
                }
                char[] thisStringChars = (char[]) source;
                char[] resultChars = new char[thisStringChars.length];
                char[] charPair = new char[2];
                for (int i = 0; i < thisStringChars.length; i += 2) {
                    charPair[0] = thisStringChars[i];
                    charPair[1] = thisStringChars[i + 1];
                    com.dralatec.traceback.ads.Cipher2.decodePair(charPair, keyChar3, keyChar4, keyChar1, keyChar2);
                    resultChars[i] = charPair[0];
                    resultChars[i + 1] = charPair[1];
                }

                // the first decoded char holds the length of the text that follows it
                char prefix = resultChars[0];
                return new String(resultChars, 1, prefix);
            }
        }
    }

}
