package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.io.UnsupportedEncodingException;

public abstract class AdapterImpls extends AgentHandle {
    public static class BannerAdapter extends AdapterImpls {
    static int counter3;
    static int counter2 = 1;
    private static char[] charTable;
    private static long mask;

    class InterstitialVideoForwarder implements InterstitialVideoListener, VideoEventSink {
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars;
        private static long xorKey;
        private BannerAdapter owner = BannerAdapter.this;
        private InterstitialVideoListener listener;
        private Scope adPlacement;

        @Override public void onVideoComplete(String unit) {
            secondaryCounter = (primaryCounter + 1) % 128;
            owner.invokeScript(this, adPlacement, decode('\0', 435, 41).intern(), unit);
            if (listener != null) listener.onVideoComplete(unit);
            secondaryCounter = (primaryCounter + 25) % 128;
            }

        @Override public void onVideoComplete(String placementId, String unitId) {
            primaryCounter = (secondaryCounter + 23) % 128;
            owner.invokeScript(this, adPlacement, decode('\0', 476, 54).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoComplete(placementId, unitId);
                secondaryCounter = (primaryCounter + 103) % 128;
                }
            }

        @Override public void onEndcardShow(String unit) {
            int next = secondaryCounter + 115;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                String text = decode('\u30b1', 19739, 85).intern();
                Object[] args = new Object[0];
                // always throws ArrayIndexOutOfBoundsException
                args[1] = unit;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\u30b1', 530, 39).intern(), unit);
                }
            if (listener != null) {
                listener.onEndcardShow(unit);
                primaryCounter = (secondaryCounter + 51) % 128;
                }
            int after = primaryCounter + 9;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws ArithmeticException
                int unused = 94 / 0;
                }
            }

        @Override public void onEndcardShow(String placementId, String unitId) {
            int next = primaryCounter + 47;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                String text = decode('\0', 11269, 57).intern();
                Object[] args = new Object[4];
                args[0] = placementId;
                args[1] = unitId;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\0', 569, 52).intern(), placementId, unitId);
                }
            if (listener == null) return;
            listener.onEndcardShow(placementId, unitId);
            primaryCounter = (secondaryCounter + 115) % 128;
            }

        @Override public void onAdCloseWithIVReward(boolean converted, int watchProgress) {
            int next = primaryCounter + 51;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                String text = decode('\0', 15564, 54).intern();
                Object[] args = new Object[2];
                args[1] = converted;
                args[0] = watchProgress;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\0', 621, 47).intern(), Boolean.valueOf(converted), Integer.valueOf(watchProgress));
                }
            if (listener == null) return;
            int after = primaryCounter + 103;
            secondaryCounter = after % 128;
            listener.onAdCloseWithIVReward(converted, watchProgress);
            if (after % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                }
            primaryCounter = (secondaryCounter + 63) % 128;
            }

        @Override public final Object getListener() {
            int next = primaryCounter + 59;
            int current = secondaryCounter = next % 128;
            InterstitialVideoListener target = listener;
            primaryCounter = (current + 101) % 128;
            return target;
            }

        private static String decode(char key, int offset, int length) {
            int next = secondaryCounter + 69;
            primaryCounter = next % 128;
            char[] chars = new char[length];
            int index = next % 2 == 0 ? 1 : 0;
            for (; index < length; index++) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * xorKey ^ key);
                }
            String text = new String(chars);
            int after = primaryCounter + 113;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws NullPointerException
                ((InterstitialVideoForwarder) null).superHashCode();
                }
            return text;
            }

        private int superHashCode() {
            return super.hashCode();
            }
        }

    class InterstitialAdapter implements InterstitialListener, VideoEventSink {
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars = {};
        private BannerAdapter owner;
        private InterstitialListener listener;
        private Scope dispatcher;

        InterstitialAdapter(InterstitialListener listener, Scope dispatcher) {
            owner = BannerAdapter.this; this.listener = listener; this.dispatcher = dispatcher;
            }

        @Override public void onInterstitialLoadSuccess() {
            int next = secondaryCounter + 27;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[0]);
                } else {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
                }
            if (listener == null) return;
            int after = secondaryCounter + 21;
            primaryCounter = after % 128;
            listener.onInterstitialLoadSuccess();
            if (after % 2 == 0) {
                // always throws ArithmeticException
                int unused = 54 / 0;
                }
            }

        @Override public void onInterstitialLoadFail(String msg) {
            primaryCounter = (secondaryCounter + 5) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), msg);
            if (listener != null) listener.onInterstitialLoadFail(msg);
            primaryCounter = (secondaryCounter + 43) % 128;
            }

        @Override public void onInterstitialShowSuccess() {
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
            if (listener != null) {
                int next = secondaryCounter + 117;
                primaryCounter = next % 128;
                listener.onInterstitialShowSuccess();
                if (next % 2 == 0) {
                    // always throws ArithmeticException
                    int unused = 53 / 0;
                    }
                }
            int after = primaryCounter + 29;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws ArithmeticException
                int unused = 56 / 0;
                }
            }

        @Override public void onInterstitialShowFail(String msg) {
            secondaryCounter = (primaryCounter + 65) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), msg);
            if (listener != null) {
                listener.onInterstitialShowFail(msg);
                primaryCounter = (secondaryCounter + 17) % 128;
                }
            }

        @Override public void onInterstitialClosed() {
            int next = secondaryCounter + 87;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[1]);
                } else {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
                }
            if (listener == null) {
                secondaryCounter = (primaryCounter + 119) % 128;
                return;
                }
            primaryCounter = (secondaryCounter + 49) % 128;
            listener.onInterstitialClosed();
            secondaryCounter = (primaryCounter + 119) % 128;
            }

        @Override public void onInterstitialAdClick() {
            primaryCounter = (secondaryCounter + 69) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[0]);
            if (listener != null) {
                int next = primaryCounter + 61;
                secondaryCounter = next % 128;
                listener.onInterstitialAdClick();
                if (next % 2 != 0) {
                    // always throws ArithmeticException
                    int unused = 54 / 0;
                    }
                }
            }

        @Override public final Object getListener() {
            int current = primaryCounter;
            secondaryCounter = (current + 73) % 128;
            InterstitialListener target = listener;
            int next = current + 107;
            secondaryCounter = next % 128;
            if (next % 2 == 0) {
                return target;
                }
            // always throws ArithmeticException
            int unused = 39 / 0;
            return target;
            }

        private static String decodeString(String encoded, int[] params, boolean reverse) {
            byte[] bytes;
            try {
                bytes = encoded != null ? encoded.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
                }
            int start = 0;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bytes != null) {
                primaryCounter = (secondaryCounter + 9) % 128;
                char[] decoded = new char[length];
                char previous = '\0';
                for (int index = 0; index < length; index++) {
                    int step = secondaryCounter + 7;
                    primaryCounter = step % 128;
                    if (step % 2 != 0 ? bytes[index] == 1 : bytes[index] == 0) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                    previous = decoded[index];
                    }
                chars = decoded;
                }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
                }
            if (reverse) {
                secondaryCounter = (primaryCounter + 59) % 128;
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    reversed[index] = chars[length - index - 1];
                    index++;
                    primaryCounter = (secondaryCounter + 59) % 128;
                    }
                chars = reversed;
                }
            if (shift > 0) {
                int step = primaryCounter + 55;
                secondaryCounter = step % 128;
                if (step % 2 != 0) {
                    start = 1;
                    }
                for (; start < length; start++) {
                    chars[start] -= params[2];
                    }
                }
            return new String(chars);
            }
        }

    class ForwardingVideoListener implements InterVideoOutListener, VideoEventSink {
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars;
        private static long xorKey;
        private BannerAdapter owner = BannerAdapter.this;
        private InterVideoOutListener listener;
        private Scope adSession;
        }
    }

    private static int counter;
    private static int altCounter = 1;
    private static int[] keyTable = {};
    }
