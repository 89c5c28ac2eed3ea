package com.dralatec.traceback.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

// Relays InMobi video and native ad events to the bridge before handing them
// on to the wrapped listener.
public class AdListenerBridge extends AdNetworkAdapter {

    static int flowCounter = 1;
    static int flowIndex;
    private static char[] cipherTable;
    private static long cipherKey;

    class NativeAdRelay extends NativeAdEventListener implements AdEventSink {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static char[] cipherTable;
        private static long cipherKey;

        private AdListenerBridge outer;
        private NativeAdEventListener listener;
        private CallContext requestContext;

        static {
            char[] table = new char[592];
            try {
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(table, 0, 592);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            cipherTable = table;
            cipherKey = -2921013039097008152L;
        }

        NativeAdRelay(NativeAdEventListener listener, CallContext requestContext) {
            outer = AdListenerBridge.this;
            this.listener = listener;
            this.requestContext = requestContext;
        }

        @Override
        public void onAdLoadSucceeded(Object o) {
            int step = flowIndex + 71;
            flowCounter = step % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            if (step % 2 != 0) {
                outer.invokeCallback(this, requestContext, decodeString12(128, '\uad80', 39).intern(), nativeAd);
                if (listener == null) {
                    return;
                }
            } else {
                String method = decodeString12(23697, '\uad80', 46).intern();
                Object[] paramType = new Object[1];
                // Out of bounds on purpose: this branch always fails
                paramType[1] = nativeAd;
                outer.invokeCallback(this, requestContext, method, paramType);
                if (listener == null) {
                    return;
                }
            }
            flowIndex = (flowCounter + 53) % 128;
            listener.onAdLoadSucceeded(nativeAd);
            flowIndex = (flowCounter + 111) % 128;
        }

        @Override
        public void onAdFetchSuccessful(Object o, AdMetaInfo adMetaInfo) {
                flowIndex = (flowCounter + 53) % 128;
                InMobiNative nativeAd = (InMobiNative)o;
                outer.invokeCallback(this, requestContext,
                        decodeString12(0, '\u2f55', 41).intern(), nativeAd, adMetaInfo);
                if (listener != null) {
                    flowCounter = (flowIndex + 125) % 128;
                    listener.onAdFetchSuccessful(nativeAd, adMetaInfo);
                    flowCounter = (flowIndex + 11) % 128;
                }
                flowCounter = (flowIndex + 95) % 128;
        }

        @Override
        public void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
            flowIndex = (flowCounter + 19) % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            outer.invokeCallback(this, requestContext, decodeString12(41, '\u5948', 53).intern(), nativeAd, adMetaInfo);
            if (listener != null) {
                int step = flowIndex + 57;
                flowCounter = step % 128;
                listener.onAdLoadSucceeded(nativeAd, adMetaInfo);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
            flowIndex = (flowCounter + 3) % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            outer.invokeCallback(this, requestContext, decodeString12(167, '\ub4c7', 36).intern(), nativeAd, inMobiAdRequestStatus);
            if (listener != null) {
                flowIndex = (flowCounter + 63) % 128;
                listener.onAdLoadFailed(nativeAd, inMobiAdRequestStatus);
            }
            flowIndex = (flowCounter + 117) % 128;
        }

        @Override
        public void onAdReceived(InMobiNative nativeAd) {
            int step = flowCounter + 97;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                outer.invokeCallback(this, requestContext, decodeString12(94, '\u487c', 34).intern(), nativeAd);
                if (listener == null) {
                    return;
                }
            } else {
                String method = decodeString12(89, '\u487c', 82).intern();
                Object[] paramType = new Object[0];
                // Out of bounds on purpose: this branch always fails
                paramType[1] = nativeAd;
                outer.invokeCallback(this, requestContext, method, paramType);
                if (listener == null) {
                    return;
                }
            }
            listener.onAdReceived(nativeAd);
            flowCounter = (flowIndex + 87) % 128;
        }

        @Override
        public void onAdFullScreenDismissed(InMobiNative nativeAd) {
            flowIndex = (flowCounter + 37) % 128;
            outer.invokeCallback(this, requestContext, decodeString12(203, '\ub85e', 45).intern(), nativeAd);
            if (listener != null) {
                listener.onAdFullScreenDismissed(nativeAd);
            }

            int step = flowIndex + 35;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    class VideoEventRelay extends VideoEventListener implements AdEventSink {
        private static int flowCounter = 1;
        private static int flowIndex;
        private static long cipherKey = -4067834148352669009L;

        private AdListenerBridge outer;
        private VideoEventListener delegate;
        private CallContext requestContext;


        @Override
        public void onVideoCompleted(InMobiNative nativeAd) {
            flowCounter = (flowIndex + 21) % 128;
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd);
            if (delegate != null) {
                delegate.onVideoCompleted(nativeAd);
            }
            flowIndex = (flowCounter + 99) % 128;
        }

        @Override
        public void onVideoSkipped(InMobiNative nativeAd) {
            flowIndex = (flowCounter + 9) % 128;
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd);

            if (delegate != null) {
                int step = flowIndex + 11;
                flowCounter = step % 128;
                delegate.onVideoSkipped(nativeAd);
                if (step % 2 == 0) {
                    int fault = 40 / 0;
                }
            }
        }

        @Override
        public void onAudioStateChanged(InMobiNative nativeAd, boolean b) {
            flowIndex = (flowCounter + 39) % 128;
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd, b);
            if (delegate != null) {
                int step = flowIndex + 33;
                flowCounter = step % 128;
                delegate.onAudioStateChanged(nativeAd, b);
                if (step % 2 == 0) {
                    int fault = 61 / 0;
                }
            }

            flowIndex = (flowCounter + 61) % 128;
        }

        VideoEventRelay(VideoEventListener delegate, CallContext requestContext) {
            outer = AdListenerBridge.this;
            this.delegate =  delegate;
            this.requestContext =  requestContext;
        }

        @Override
        public final Object getDelegate() {
            int step = flowCounter + 99;
            flowIndex = step % 128;
            VideoEventListener returnDelegate = delegate;
            if (step % 2 != 0) {
                ((VideoEventRelay) null).superHashCode();
            }
            int next = flowIndex + 95;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 75 / 0;
            }
            return returnDelegate;
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            Object source = str;
            int step = flowIndex + 19;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                if (str != null) {
                    source = str.toCharArray();
                }
            } else {
                int fault = 15 / 0;
                if (str != null) {
                    source = str.toCharArray();
                }
            }
            char[] letters = CharCipher.decode(cipherKey, (char[]) source);
            for(int i = 4; i < letters.length; ++i) {
                letters[i] = (char) (letters[i] ^ letters[i % 4] ^ (i - 4) * cipherKey);
                flowCounter = (flowIndex + 55) % 128;
            }

            return new String(letters, 4, letters.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
