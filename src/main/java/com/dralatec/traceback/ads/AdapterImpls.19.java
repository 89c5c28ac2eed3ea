package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class AdapterImpls extends AgentBridge {
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {};

    public static class BannerAdapter extends AdapterImpls {

    private static long mask;
    static int counter3;
    static int counter2 = 1;
    private static char[] charTable;

    // Reports each callback and then passes it on to the wrapped listener, if there is one.
    class RewardVideoAdapter implements com.mintegral.msdk.out.RewardVideoListener, VideoEventSink {
        private static int branchState = 1;
        private static int branchCounter;
        private static char[] chars;
        private static long charMask;
        private BannerAdapter owner = BannerAdapter.this;
        private com.mintegral.msdk.out.RewardVideoListener delegate;
        private Scope context;

        static {
            char[] table = new char[547];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(table, 0, 547);
            chars = table;
            charMask = 3699065490409538477L;
        }

        RewardVideoAdapter(com.mintegral.msdk.out.RewardVideoListener delegate, Scope context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onVideoLoadSuccess(String placementId) {
            int next = branchCounter + 95;
            branchState = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                owner.invokeScript(this, context, decodeString('\u8553', 0, 38).intern(), placementId);
                if (delegate != null) {
                    delegate.onVideoLoadSuccess(placementId);
                }
            } else {
                BannerAdapter target = owner;
                Scope scope = context;
                String event = decodeString('\u8553', 1, 118).intern();
                Object[] args = new Object[0];
                args[1] = placementId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 27 : 84) != 84) {
                    delegate.onVideoLoadSuccess(placementId);
                }
            }
            int after = branchCounter + 15;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            owner.invokeScript(this, context, decodeString('\u3afa', 38, 53).intern(), placementId, unitId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 0 : 1) == 0) {
                int next = branchCounter + 39;
                branchState = next % 128;
                int marker = next % 2 == 0 ? 66 : 14;
                listener.onVideoLoadSuccess(placementId, unitId);
                if (marker != 14) {
                    try {
                        int trap = 61 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchCounter + 55;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onLoadSuccess(String placementId) {
            int next = branchState + 53;
            branchCounter = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decodeString('\0', 91, 33).intern(), placementId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 12 : 23) == 12) {
                listener.onLoadSuccess(placementId);
            }
            int after = branchState + 57;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int next = branchState + 113;
            branchCounter = next % 128;
            int marker = next % 2 != 0 ? 62 : 92;
            int one = 1;
            if (marker != 92) {
                BannerAdapter target = owner;
                Scope scope = context;
                String event = decodeString('\0', 67, 33).intern();
                Object[] args = new Object[5];
                args[0] = placementId;
                args[0] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 0 : one) != 0) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decodeString('\0', 124, 48).intern(), placementId, unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            }
            int after = branchState + 77;
            branchCounter = after % 128;
            if (after % 2 != 0) {
                delegate.onLoadSuccess(placementId, unitId);
                try {
                    int trap = 86 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            owner.invokeScript(this, context, decodeString('\ucf8a', 172, 35).intern(), errorMsg);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 3 : 93) != 93) {
                int next = branchCounter + 35;
                branchState = next % 128;
                int parity = next % 2;
                listener.onVideoLoadFail(errorMsg);
                int after = branchCounter + 113;
                branchState = after % 128;
                int parity2 = after % 2;
            }
        }

        @Override
        public void onAdShow() {
            int next = branchCounter + 87;
            branchState = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decodeString('\u4026', 207, 28).intern(), new Object[0]);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 31 : 19) == 31) {
                listener.onAdShow();
            }
            int after = branchState + 31;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmout) {
            BannerAdapter target = owner;
            Scope scope = context;
            String event = decodeString('\u0c56', 235, 29).intern();
            Object[] args = new Object[3];
            Boolean completed = isCompleteView;
            int zero = 0;
            args[0] = completed;
            args[1] = rewardName;
            args[2] = rewardAmout;
            target.invokeScript(this, scope, event, args);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 1 : 0) != 0) {
                int next = branchState + 83;
                branchCounter = next % 128;
                int parity = next % 2;
                listener.onAdClose(isCompleteView, rewardName, rewardAmout);
            }
            int after = branchState + 123;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            owner.invokeScript(this, context, decodeString('\0', 264, 30).intern(), errorMsg);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 32 : 51) != 51) {
                int next = branchState + 121;
                branchCounter = next % 128;
                int marker = next % 2 != 0 ? 0 : 1;
                listener.onShowFail(errorMsg);
                if (marker != 1) {
                    try {
                        int trap = 24 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchCounter + 75;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onVideoAdClicked(String placementId) {
            int next = branchState + 99;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                BannerAdapter target = owner;
                Scope scope = context;
                String event = decodeString('\u0a44', 3313, 48).intern();
                Object[] args = new Object[0];
                args[0] = placementId;
                target.invokeScript(this, scope, event, args);
                if (delegate == null) {
                    int skip = branchState + 109;
                    branchCounter = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            } else {
                owner.invokeScript(this, context, decodeString('\u0a44', 294, 36).intern(), placementId);
                if ((delegate != null ? 0 : 1) != 0) {
                    int skip = branchState + 109;
                    branchCounter = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            }
            int after = branchState + 97;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 66 : 24) != 66) {
                delegate.onVideoAdClicked(placementId);
            } else {
                delegate.onVideoAdClicked(placementId);
                try {
                    int trap = 18 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchState + 109;
            branchCounter = last % 128;
            int parity = last % 2;
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int next = branchCounter + 109;
            branchState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                owner.invokeScript(this, context, decodeString('\u03a0', 330, 51).intern(), placementId, unitId);
                if ((delegate != null ? 76 : 67) == 67) {
                    return;
                }
            } else {
                BannerAdapter target = owner;
                Scope scope = context;
                String event = decodeString('\u03a0', 25003, 3).intern();
                Object[] args = new Object[4];
                args[1] = placementId;
                args[1] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 1 : zero) == 0) {
                    return;
                }
            }
            int after = branchCounter + 37;
            branchState = after % 128;
            int parity2 = after % 2;
            delegate.onVideoAdClicked(placementId, unitId);
            int last = branchCounter + 99;
            branchState = last % 128;
            int parity3 = last % 2;
        }

        @Override
        public void onVideoComplete(String placementId) {
            BannerAdapter target = owner;
            Scope scope = context;
            int zero = 0;
            target.invokeScript(this, scope, decodeString('\0', 381, 35).intern(), placementId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if (listener != null) {
                int next = branchState + 121;
                branchCounter = next % 128;
                int marker = next % 2 != 0 ? 82 : 87;
                listener.onVideoComplete(placementId);
                if (marker == 82) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchState + 113;
            branchCounter = after % 128;
            if ((after % 2 == 0 ? 1 : zero) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            int next = branchCounter + 77;
            branchState = next % 128;
            int parity = next % 2;
            int one = 1;
            int zero = 0;
            if (parity == 0) {
                BannerAdapter target = owner;
                Scope scope = context;
                String event = decodeString('\u706c', 12223, 34).intern();
                Object[] args = new Object[5];
                args[0] = placementId;
                args[0] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decodeString('\u706c', 416, 50).intern(), placementId, unitId);
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            }
            delegate.onVideoComplete(placementId, unitId);
            int after = branchState + 83;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onEndcardShow(String placementId) {
            int next = branchState + 15;
            branchCounter = next % 128;
            int parity = next % 2;
            BannerAdapter target = owner;
            Scope scope = context;
            String event = decodeString('\ufe0c', 466, 33).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = placementId;
            target.invokeScript(this, scope, event, args);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 0 : 1) != 1) {
                int step = branchState + 109;
                branchCounter = step % 128;
                int parity2 = step % 2;
                listener.onEndcardShow(placementId);
            }
            int after = branchState + 125;
            branchCounter = after % 128;
            if ((after % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int next = branchCounter + 35;
            branchState = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decodeString('\0', 499, 48).intern(), placementId, unitId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 81 : 22) != 22) {
                listener.onEndcardShow(placementId, unitId);
            }
            int after = branchState + 13;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }
    }
}
}
