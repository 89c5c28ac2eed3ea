package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

public abstract class AdapterImpls extends AgentBridge {
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {
            259092750,  394078566, -680962862, -381992626,
            98868867,  -191801580,  780394698,  434164842,
         -1316762525, 1580672844, 1780162019,  199735925,
          1778582726, 1915270087, 1364324169, -1572172159,
          -742568227,   52434749
    };


    public static class BannerAdapter extends AdapterImpls {
        static int counter3;
        static int counter2 = 1;
        private static char[] charTable;
        private static long mask;


        class ForwardingVideoListener implements InterVideoOutListener, ListenerHolder {
            private static int callDepth = 1;
            private static int nextState;
            private static char[] keyChars;
            private static long key;
            private BannerAdapter owner = BannerAdapter.this;
            private InterVideoOutListener listener;
            private Scope adSession;

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                int step = nextState + 73;
                callDepth = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', 478, 50).intern(), placementId, unitId);
                InterVideoOutListener target = listener;
                boolean isPresent = (target != null ? 1 : 0) == 1;
                if (isPresent) {
                    target.onVideoComplete(placementId, unitId);
                    int next = callDepth + 13;
                    nextState = next % 128;
                    int nextFlag = next % 2;
                }
            }

            @Override
            public void onAdCloseWithIVReward(boolean isComplete, int alertStatus) {
                int step = nextState + 39;
                callDepth = step % 128;
                boolean isOdd = step % 2 == 0;
                if (isOdd) {
                    Object[] args = new Object[4];
                    args[1] = isComplete;
                    args[1] = alertStatus;
                    owner.invokeScript(this, adSession, decode('\u0000', 12620, 75).intern(), args);
                } else {
                    owner.invokeScript(this, adSession, decode('\u0000', '\u0210', 43).intern(), Boolean.valueOf(isComplete), Integer.valueOf(alertStatus));
                }
                boolean hasTarget = (listener != null ? 0 : 1) == 0;
                if (hasTarget) {
                    int next = callDepth + 17;
                    nextState = next % 128;
                    boolean callNext = (next % 2 != 0 ? 0 : 1) != 1;
                    if (callNext) {
                        listener.onAdCloseWithIVReward(isComplete, alertStatus);
                        try {
                            int unused = 66 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        listener.onAdCloseWithIVReward(isComplete, alertStatus);
                    }
                }
                int next2 = callDepth + 123;
                nextState = next2 % 128;
                int finalCheck = next2 % 2; 
                if (finalCheck != 0) {
                    try {
                        Object[] items = (Object[]) null;
                        int length = items.length; 
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onEndcardShow(String unitId) {
                int step = callDepth + 87;
                nextState = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', '\u023b', 35).intern(), unitId);
                InterVideoOutListener target = listener;
                boolean hasTarget = (target != null ? 80 : 17) != 17;
                if (hasTarget) {
                    target.onEndcardShow(unitId);
                    int next = nextState + 101;
                    callDepth = next % 128;
                    int nextFlag = next % 2;
                }
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                int step = callDepth + 29;
                nextState = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', '\u025e', 48).intern(), placementId, unitId);
                InterVideoOutListener target = listener;
                boolean hasTarget = (target != null ? 38 : 22) == 38;
                if (hasTarget) {
                    target.onEndcardShow(placementId, unitId);
                    int next = nextState + 37;
                    callDepth = next % 128;
                    int nextFlag = next % 2;
                }
            }
            
            @Override
            public final Object getListener() {
                int step = callDepth + 95;
                int next = nextState = step % 128;
                int cycleFlag = step % 2;
                InterVideoOutListener target = listener;
                int next2 = next + 21;
                callDepth = next2 % 128;
                int nextFlag = next2 % 2;
                return target;
            }
            
            // Decodes a string from keyChars starting at offset, XORed with a per-index key.
            private static String decode(char xorKey, int offset, int length) {
                int step = nextState + 123;
                int next = callDepth = step % 128;
                int cycleFlag = step % 2;
                char[] buffer = new char[length];
                int index = 0;
                int next2 = next + 117;
                nextState = next2 % 128;
                int nextFlag = next2 % 2;
                while ((index < length ? 89 : 69) != 69) {
                    buffer[index] = (char) (int) (keyChars[offset + index] ^ index * key ^ xorKey);
                    index++;
                }
                return new String(buffer);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
