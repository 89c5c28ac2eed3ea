package com.dralatec.traceback.ads;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.NativeListener;
import java.util.List;

public abstract class AdapterImpls extends AgentBridge {
    private static int evenState;
    private static int oddState = 1;
    private static int[] keyTable = {};

    public static class RewardedAdapter extends AdapterImpls {
        static int adapterEvenState;
        static int adapterOddState = 1;
        private static long adapterKey;

        class AdListenerWrapper implements NativeListener.NativeAdListener, ListenerHolder {
            private static int listenerOddState = 1;
            private static long listenerKey = -7789589466354538813L;
            private static int listenerEvenState;
            private NativeListener.NativeAdListener delegate;
            private EventDispatcher3 reporter;

            AdListenerWrapper(NativeListener.NativeAdListener delegate, EventDispatcher3 reporter) {
                this.delegate = delegate;
                this.reporter = reporter;
            }

            @Override
            public void onLoggingImpression(int adtype) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), adtype);
                if (delegate != null)
                    delegate.onLoggingImpression(adtype);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), campaign);
                if (delegate != null)
                    delegate.onAdClick(campaign);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), list);
                if (delegate != null)
                    delegate.onAdFramesLoaded(list);
            }

            @Override
            public void onAdLoaded(List<Campaign> campaigns, int adtype) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), campaigns, adtype);
                if (delegate != null)
                    delegate.onAdLoaded(campaigns, adtype);
            }

            @Override
            public void onAdLoadError(String message) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), message);
                if (delegate != null)
                    delegate.onAdLoadError(message);
            }

            @Override
            public final Object getListener() {
                return delegate;
            }

            // The first four decoded chars act as a rolling key for XOR-masking the rest.
            private static String decode(String s) {
                char[] chars = s != null ? s.toCharArray() : null;
                char[] out = CharScrambler.scramble(listenerKey, chars);
                for (int i = 4; i < out.length; i++) {
                    out[i] = (char) (out[i] ^ out[i % 4] ^ (i - 4) * listenerKey);
                }
                return new String(out, 4, out.length - 4);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }

        class NativeTracker implements NativeListener.NativeTrackingListener, ListenerHolder {
            private static char trackerKeyChar;
            private static int trackerEvenState;
            private static int trackerOddState = 1;
            private static int trackerSeed = 395986216;
            private static long trackerKey;
            private NativeListener.NativeTrackingListener delegate;
            private EventDispatcher3 reporter;

            NativeTracker(NativeListener.NativeTrackingListener delegate, EventDispatcher3 reporter) {
                this.delegate = delegate;
                this.reporter = reporter;
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 0, "", '\u420c').intern());
                if (delegate == null)
                    return false;
                return delegate.onInterceptDefaultLoadingDialog();
            }

            @Override
            public void onShowLoading(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 0, "", '\0').intern(), campaign);
                if (delegate == null)
                    return;
                delegate.onShowLoading(campaign);
            }

            @Override
            public void onDismissLoading(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 1019149391, "", '\u7d08').intern(), campaign);
                if (delegate == null)
                    return;
                delegate.onDismissLoading(campaign);
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", -1768739108, "", '\ua9c5').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onStartRedirection(campaign, url);
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 0, "", '\ub1d7').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onFinishRedirection(campaign, url);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 0, "", '\u99c1').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onRedirectionFailed(campaign, url);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", 0, "", '\0').intern(), campaign);
                if (delegate != null)
                    delegate.onDownloadStart(campaign);
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        unscramble("", "", -113569065, "", '\uc235').intern(), campaign);
                if (delegate != null)
                    delegate.onDownloadFinish(campaign);
            }
        }
    }
}
