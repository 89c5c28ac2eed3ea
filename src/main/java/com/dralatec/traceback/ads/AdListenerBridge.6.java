package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class AdListenerBridge extends AdNetworkAdapter {
    static int bridgeIndex1 = 1;
    static int bridgeIndex0;
    private static char[] substitutionTable;
    private static long substitutionKey = 0l;

    /**
     * Reports each native ad event through the bridge, then passes it on to the wrapped listener.
     */
    class NativeAdRelay extends NativeAdEventListener implements AdEventSink {

        private AdListenerBridge outer;
        private CallContext requestContext;
        private NativeAdEventListener listener;

        private static char[] substitutionTable;
        private static long substitutionKey = 0l;
        private static int rollingIndex0 = 0;
        private static int rollingIndex1 = 1;

        @Override
        public void onAdStatusChanged(InMobiNative nBeacon) {
            AdListenerBridge cursorB;
            CallContext callB;

            cursorB = this.outer; callB = this.requestContext;

            String event = decode(456, '\u2f29', 39).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = nBeacon;
            cursorB.invokeCallback(this, callB, event, args);

            NativeAdEventListener codeC = this.listener;
            if ((codeC != null ? 8 : 34) == 8) {
                int step = rollingIndex0 + 27;
                rollingIndex1 = step % 128;
                int flag = step % 2 != 0 ? 25 : zero;
                codeC.onAdStatusChanged(nBeacon);
                if (flag != 25) {
                    try {
                        ((NativeAdRelay) null).super$hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int next = rollingIndex1 + 71;
                rollingIndex0 = next % 128;
                int parity = next % 2;
            }
        }

        @Override
        public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
            AdListenerBridge cursorA;
            CallContext argCtx;
            InMobiNative nDevice;
            int step = rollingIndex1 + 95;
            rollingIndex0 = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 0) {
                cursorA = this.outer; argCtx = this.requestContext; nDevice = inMobiNative;

                cursorA.invokeCallback(this, argCtx, decode(295, '\0', 45).intern(), nDevice);

                if (this.listener != null) {
                    this.listener.onAdFullScreenDisplayed(inMobiNative);
                }
            }
            else {

                cursorA = this.outer; argCtx = this.requestContext; nDevice = inMobiNative;

                cursorA.invokeCallback(this, argCtx, decode(5862, '\0', 36).intern(), nDevice);

                if ((this.listener != null ? 1 : zero) == 1) {
                    this.listener.onAdFullScreenDisplayed(inMobiNative);
                }
            }
            int next = rollingIndex1 + 33;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onAdImpressed(InMobiNative nContact) {
            CallContext ctxB;
            String compHashB;
            int step = rollingIndex1 + 47;
            rollingIndex0 = step % 128;
            if ((step % 2 != 0 ? 12 : 47) != 47) {
                AdListenerBridge bridge = this.outer;
                ctxB = this.requestContext;
                compHashB = decode(27647, '\uc153', 44).intern();
                Object[] args = new Object[1];
                args[1] = nContact;
                bridge.invokeCallback(this, ctxB, compHashB, args);

                if ((this.listener != null ? 18 : 57) == 57) {
                    return;
                }
            }
            else {
                this.outer.invokeCallback(this, this.requestContext, decode(388, '\uc153', 35).intern(), nContact);

                if ((this.listener != null ? 67 : 97) != 67) {
                    return;
                }
            }
            listener.onAdImpressed(nContact);
            int next = rollingIndex1 + 35;
            rollingIndex0 = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdFullScreenWillDisplay(InMobiNative nTouch) {
            int step = rollingIndex0 + 5;
            rollingIndex1 = step % 128;
            forward: {
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    this.outer.invokeCallback(this, this.requestContext, decode(248, '\0', 47).intern(), nTouch);
                    if (this.listener == null) {
                        break forward;
                    }
                } else {
                    this.outer.invokeCallback(this, this.requestContext, decode(4387, '\0', 5).intern(), nTouch);
                    if ((this.listener != null ? 4 : 70) == 70) {
                        break forward;
                    }
                }
                int next = rollingIndex1 + 99;
                rollingIndex0 = next % 128;
                int parity = next % 2;
                this.listener.onAdFullScreenWillDisplay(nTouch);
            }
            int next = rollingIndex1 + 49;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 86 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onAdClicked(InMobiNative ownerRef) {
            AdListenerBridge receiverA;
            CallContext ctxA;
            int anchor = rollingIndex0 + 49;
            rollingIndex1 = anchor % 128;
            if ((anchor % 2 == 0 ? 1 : 0) != 0) {
                receiverA = this.outer; ctxA = this.requestContext;

                String event = decode(22063, '\u63b3', 92).intern();
                Object[] args = new Object[1];
                args[1] = ownerRef;
                receiverA.invokeCallback(this, ctxA, event, args);

                if (null == this.listener) {
                    return;
                }
            }
            else {

                this.outer.invokeCallback(this, this.requestContext, decode(423, '\u63b3', 33).intern(), ownerRef);

                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onAdClicked(ownerRef);
            int next = rollingIndex0 + 75;
            rollingIndex1 = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onUserWillLeaveApplication(InMobiNative nInvite) {
            int test = rollingIndex1 + 19;
            rollingIndex0 = test % 128;
            int alt = test % 2 != 0 ? 47 : 5;
            int zero = 0;
            if (alt != 47) {

                this.outer.invokeCallback(this, this.requestContext, decode(340, '\uc825', 48).intern(), nInvite);

                if (this.listener != null) {
                    this.listener.onUserWillLeaveApplication(nInvite);
                }
            }
            else {
                AdListenerBridge bridge = this.outer;
                CallContext ctx = this.requestContext;
                String event = decode(10183, '\uc825', 6).intern();
                Object[] args = new Object[1];
                args[1] = nInvite;
                bridge.invokeCallback(this, ctx, event, args);

                if ((this.listener != null ? 1 : zero) != 0) {
                    this.listener.onUserWillLeaveApplication(nInvite);
                }
            }
            int next = rollingIndex1 + 1;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus errorStatus) {
            AdListenerBridge outerRef2;
            CallContext ctxC;
            outerRef2 = this.outer; ctxC = this.requestContext; outerRef2.invokeCallback(this, ctxC, decode(540, '\u7b92', 52).intern(), errorStatus);

            NativeAdEventListener current = listener;
            if (current != null) {
                int cmpFlagB = rollingIndex0 + 3;
                rollingIndex1 = cmpFlagB % 128;
                int flag = cmpFlagB % 2 == 0 ? 93 : 92;
                current.onRequestPayloadCreationFailed(errorStatus);
                if (flag != 92) {
                    try {
                        int unused = 43 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int next = rollingIndex1 + 83;
            rollingIndex0 = next % 128;
            if ((next % 2 != 0 ? 25 : 70) != 25) {
                return;
            }
            try {
                int unused = 16 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] lRef) {
            AdListenerBridge receiverB;
            CallContext classContext;
            String keyHashB;
            int nextVal = rollingIndex0 + 93;
            rollingIndex1 = nextVal % 128;
            int branch = nextVal % 2 == 0 ? 76 : 42;
            int zero = 0;
            if (branch != 76) {
                receiverB = this.outer;
                classContext = this.requestContext;
                keyHashB = decode(495, '\0', 45).intern();
                receiverB.invokeCallback(this, classContext, keyHashB, new Object[]{lRef});

                if ((this.listener != null ? 1 : zero) == 0) {
                    return;
                }
            }
            else {
                receiverB = this.outer;
                classContext = this.requestContext;
                keyHashB = decode(28243, '\0', 74).intern();
                Object[] args = new Object[1];
                args[1] = lRef;
                receiverB.invokeCallback(this, classContext, keyHashB, args);

                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            int next = rollingIndex0 + 57;
            rollingIndex1 = next % 128;
            int parity = next % 2;
            this.listener.onRequestPayloadCreated(lRef);
        }

        @Override
        public final Object getListener() {
            int step = rollingIndex1 + 117;
            rollingIndex0 = step % 128;
            NativeAdEventListener listenerB;

            if ((step % 2 != 0 ? 1 : 0) != 0) {
                listenerB = this.listener;
                try {
                    int unused = 34 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            else {
                listenerB = this.listener;
            }
            return listenerB;
        }

        private static String decode(int n, char k1, int length) {
            int step = rollingIndex0 + 125;
            rollingIndex1 = step % 128;
            if (step % 2 == 0) {
            }
            char[] tx = new char[length];

            int j = 0;

            while (true) {
                if ((j < length ? 1 : 0) != 1) {
                    String d = new String(tx);
                    int next = rollingIndex0 + 71;
                    rollingIndex1 = next % 128;
                    if (next % 2 == 0) {
                        try {
                            ((NativeAdRelay) null).super$hashCode();
                            return d;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return d;
                }
                int next = rollingIndex0 + 115;
                rollingIndex1 = next % 128;
                int parity = next % 2;
                tx[j] = (char) (int) (substitutionTable[n + j] ^ j * substitutionKey ^ k1);
                j++;
            }
        }

        private int super$hashCode() {
            return super.hashCode();

        }
    }

    /**
     * Relays interstitial ad events through the bridge to the wrapped listener.
     */
    class InterstitialAdRelay extends InterstitialAdEventListener implements AdEventSink {

        private AdListenerBridge outer;
        private CallContext session;
        private InterstitialAdEventListener delegate;

        private static char[] dataTable;
        private static long dataKey = 0l;
        private static int rollingIndexC = 0;
        private static int rollingIndexD = 1;

        static {
            char[] raw = new char[743];
            try {
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(raw, 0, 743);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            dataTable = raw;
            dataKey = -7828789028473989500L;
        }
    }

}
