package com.dralatec.traceback.ads;

// Nested adapters that report ad listener callbacks to their owner and then forward
// them to a delegate; each adapter decodes its own string constants.
public abstract class AdapterImpls extends AgentBridge {
    private static int seqCounter;
    private static int seqToggle = 1;
    private static int[] seqTable = {};

    public static class RewardedAdapter extends AdapterImpls {
        static int counter;
        static int toggle = 1;
        private static char[] chars;
        private static long charKey;

        class RewardVideoAdapter implements com.mbridge.msdk.out.RewardVideoListener, JsBridgeContext {

            private Scope afterLoad;
            private RewardedAdapter owner = RewardedAdapter.this;
            private com.mbridge.msdk.out.RewardVideoListener listener;

            RewardVideoAdapter(com.mbridge.msdk.out.RewardVideoListener listener,
                               Scope afterLoad) {
                this.listener = listener;
                this.afterLoad = afterLoad;
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (listener != null) {
                    this.listener.onLoadSuccess(placementId, unitId);
                }

            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onVideoLoadSuccess(placementId, unitId);
                }
            }

            @Override
            public void onVideoLoadFail(String error) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{error});
                if (this.listener == null) {
                    return;
                }

                this.listener.onVideoLoadFail(error);
            }

            @Override
            public void onAdShow() {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{});
                if (this.listener != null) {
                    this.listener.onAdShow();
                }

            }

            @Override
            public void onAdClose(boolean completed, String rewardName, float rewardAmount) {

                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{completed, rewardName, rewardAmount});
                if (this.listener != null) {
                    this.listener.onAdClose(completed, rewardName, rewardAmount);
                }
            }

            @Override
            public void onShowFail(String error) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{error});
                if (this.listener != null) {
                    this.listener.onShowFail(error);
                }

            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener == null) {
                    return;
                }

                this.listener.onVideoAdClicked(placementId, unitId);
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onVideoComplete(placementId, unitId);
                }

            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onEndcardShow(placementId, unitId);
                }

            }

            private static long key = 4950349989297206924L;
            private static int counter;
            private static int toggle = 1;

            // The first char is the per-string seed; every following char is xored with seed * index and the key.
            private static String decodeText(String key) {
                char[] encoded = (key != null) ? key.toCharArray() : null;
                char head = encoded[0];
                char[] result = new char[encoded.length - 1];
                int i = 1;
                while (i < encoded.length) {
                    result[i - 1] = (char) (encoded[i] ^ (head * i) ^ RewardVideoAdapter.key);
                    ++i;
                }
                return new String(result);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }

        class InterstitialVideoAdapter implements com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener, JsBridgeContext {

            private static int counter;
            private static int flip = 1;
        }
        class NativeTracker implements com.mbridge.msdk.out.NativeListener.NativeTrackingListener, JsBridgeContext {
            private com.mbridge.msdk.out.NativeListener.NativeTrackingListener delegate;
            private RewardedAdapter owner = RewardedAdapter.this;
            private Scope afterLoad;

            @Override
            public final Object getListener() {
                com.mbridge.msdk.out.NativeListener.NativeTrackingListener current = this.delegate;
                return current;
            }

            @Override
            public void onDownloadProgress(int progress) {
                owner.invokeScript(this, afterLoad,
                        decodeString("", "", 286840460, "", '\u9b75').intern(), new Object[]{progress});
                if (this.delegate == null) {
                    return;
                }

                this.delegate.onDownloadProgress(progress);
            }

            private static int flag;
            private static int flagToggle = 1;
            private static long key;
            private static char seed;
            private static int index = 395986216;

            // Keystream decoder: both key arrays are advanced per char before xoring.
            private static String decodeString(String customName, String pkg, int uid, String methodName, char shift) {
                char[] callIds = methodName != null ? methodName.toCharArray() : null;
                char[] className = pkg != null ? pkg.toCharArray() : null;
                char[] data = customName != null ? customName.toCharArray() : null;
                char[] keyState = callIds.clone();
                char[] stepState = className.clone();
                keyState[0] = (char) (keyState[0] ^ shift);
                stepState[2] = (char) (stepState[2] + uid);
                char[] result = new char[data.length];
                int i = 0;
                while (i < result.length) {
                    CipherState.advanceState(keyState, stepState, i);
                    result[i] = (char) (int) (data[i] ^ keyState[(i + 3) % 4] ^ key ^ index ^ seed);
                    i++;
                }
                return new String(result);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }
    }

}
