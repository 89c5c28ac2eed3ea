package com.dralatec.traceback.ads;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import java.util.Map;

public class AdListenerBridge extends AdNetworkAdapter {

    static int __cursor;
    static int __baseCounter = 1;
    private static char[] __keyTable;
    private static long __keySeed;

    /**
     * Reports each interstitial callback to the owning bridge, then forwards it to the wrapped listener.
     */
    class InterstitialAdRelay extends InterstitialAdEventListener implements AdEventSink {
        private AdListenerBridge owner;
        private InterstitialAdEventListener delegate;
        private CallContext session;

        /**
         * decodeString reads these statics, so they must be set before any callback runs or before
         * getDelegate is called.
         */
        private static char[] dataTable;
        private static long   dataKey;

        /**
         * Both indices are static, so all relay instances share them. Every update takes a sum
         * modulo 128, so after the first update each stays in 0..127. The sums never exceed 127 +
         * 115, so they cannot overflow.
         */
        private static int rollingIndexD = 1;
        private static int rollingIndexC = 0;

        /**
         * The delegate may be null: every callback still reports to the owner and only forwards
         * when a delegate is present. The session is passed unchanged with every report.
         */
        InterstitialAdRelay(InterstitialAdEventListener delegate, CallContext session) {
            this.owner = AdListenerBridge.this;
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onAdClicked(InMobiInterstitial adInterstitial, Map<Object, Object> map) {
            // The owner is notified before the delegate. The event is therefore recorded even with
            // no delegate. If invokeCallback throws, the delegate is not called.
            owner.invokeCallback(this, session, decodeString(276, (char) 0, 39).intern(), adInterstitial, map);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 37) % 128;
                delegate.onAdClicked(adInterstitial, map);
                rollingIndexC = (rollingIndexD + 45) % 128;
            }
        }

        @Override
        public void onAdFetchSuccessful(InMobiInterstitial adInterstitial, AdMetaInfo info) {
            int step = rollingIndexC + 23;
            rollingIndexD = step % 128;
            // The parity of step picks one of two reporting forms. One passes the callback
            // arguments directly. The other passes a prebuilt Object[] with its own decoded name.
            // Either way the delegate receives the original arguments.
            if (step % 2 != 0) {
                owner.invokeCallback(this, session, decodeString(0, (char) 0, 47).intern(), adInterstitial, info);
                if (delegate != null) {
                    delegate.onAdFetchSuccessful(adInterstitial, info);
                }
            } else {
                Object[] args = new Object[3];
                args[0] = adInterstitial;
                args[1] = info;
                owner.invokeCallback(this, session, decodeString(0, (char) 0, 94).intern(), args);
                if (delegate != null) {
                    delegate.onAdFetchSuccessful(adInterstitial, info);
                }
            }
            int tail = rollingIndexD + 31;
            rollingIndexC = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            ((InterstitialAdRelay) null).callSuperHashCode();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial adInterstitial, InMobiAdRequestStatus status) {
            owner.invokeCallback(this, session, decodeString(194, (char) 15067, 42).intern(), adInterstitial, status);
            if (delegate != null) {
                int step = rollingIndexC + 5;
                rollingIndexD = step % 128;
                delegate.onAdLoadFailed(adInterstitial, status);
                if (step % 2 == 0) {
                    ((InterstitialAdRelay) null).callSuperHashCode();
                }
            }
            rollingIndexD = (rollingIndexC + 47) % 128;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial adInterstitial) {
            int step = rollingIndexC + 101;
            rollingIndexD = step % 128;
            if (step % 2 == 0) {
                Object[] args = new Object[0];
                args[0] = adInterstitial;
                owner.invokeCallback(this, session, decodeString(13591, (char) 0, 122).intern(), args);
                if (delegate != null) {
                    delegate.onAdLoadSucceeded(adInterstitial);
                }
            } else {
                owner.invokeCallback(this, session, decodeString(149, (char) 0, 45).intern(), adInterstitial);
                if (delegate != null) {
                    delegate.onAdLoadSucceeded(adInterstitial);
                }
            }
            int tail = rollingIndexD + 83;
            rollingIndexC = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial adInterstitial, AdMetaInfo info) {
            rollingIndexD = (rollingIndexC + 65) % 128;
            owner.invokeCallback(this, session, decodeString(90, (char) 15760, 59).intern(), adInterstitial, info);
            if (delegate != null) {
                rollingIndexD = (rollingIndexC + 31) % 128;
                delegate.onAdLoadSucceeded(adInterstitial, info);
                rollingIndexC = (rollingIndexD + 97) % 128;
            }
        }

        @Override
        public void onAdFetchFailed(InMobiInterstitial adInterstitial,
                                       InMobiAdRequestStatus status) {
            int step = rollingIndexC + 77;
            rollingIndexD = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback(this, session, decodeString(47, (char) 0, 43).intern(), adInterstitial, status);
                // With no delegate this returns early, so the trailing index update after the
                // forward runs only when a delegate exists.
                if (delegate == null) {
                    return;
                }
            } else {
                Object[] args = new Object[5];
                args[0] = adInterstitial;
                args[0] = status;
                owner.invokeCallback(this, session, decodeString(90, (char) 0, 97).intern(), args);
                if (delegate == null) {
                    return;
                }
            }
            // Reached from either branch only with a non-null delegate, so this call always
            // receives the original adInterstitial and status.
            delegate.onAdFetchFailed(adInterstitial, status);
            rollingIndexD = (rollingIndexC + 101) % 128;
        }

        @Override
        public void onAdReceived(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(236, (char) 8511, 40).intern(), adInterstitial);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 25) % 128;
                delegate.onAdReceived(adInterstitial);
                rollingIndexC = (rollingIndexD + 1) % 128;
            }
            int tail = rollingIndexD + 109;
            rollingIndexC = tail % 128;
            if (tail % 2 != 0) {
                int i = 20 / 0;
            }
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial adInterstitial) {
            rollingIndexD = (rollingIndexC + 73) % 128;
            owner.invokeCallback(this, session, decodeString(315, (char) 12847, 43).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexC + 105;
                rollingIndexD = step % 128;
                delegate.onAdWillDisplay(adInterstitial);
                if (step % 2 == 0) {
                    int i = 69 / 0;
                }
            }
        }

        @Override
        public void onAdDisplayed(final InMobiInterstitial adInterstitial) {
            int step = rollingIndexC + 111;
            rollingIndexD = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback(this, session, decodeString(358, (char) 43977, 41).intern(), adInterstitial);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial);
                }
            } else {
                Object[] args = new Object[0];
                args[0] = adInterstitial;
                owner.invokeCallback(this, session, decodeString(20352, (char) 43977, 72).intern(), args);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial);
                }
            }
            rollingIndexD = (rollingIndexC + 19) % 128;
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial adInterstitial,
                                     AdMetaInfo info) {
            int step = rollingIndexD + 5;
            rollingIndexC = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback(this, session, decodeString(399, (char) 0, 55).intern(), adInterstitial, info);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial, info);
                }
            } else {
                Object[] args = new Object[4];
                args[1] = adInterstitial;
                args[1] = info;
                owner.invokeCallback(this, session, decodeString(28617, (char) 0, 94).intern(), args);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial, info);
                }
            }
            rollingIndexD = (rollingIndexC + 111) % 128;
        }

        @Override
        public void onAdDisplayFailed(final InMobiInterstitial adInterstitial) {
            rollingIndexD = (rollingIndexC + 59) % 128;
            owner.invokeCallback(this, session, decodeString(454, (char) 8055, 45).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexD + 85;
                rollingIndexC = step % 128;
                delegate.onAdDisplayFailed(adInterstitial);
                if (step % 2 != 0) {
                    int i = 10 / 0;
                }
            }
        }

        @Override
        public void onAdDismissed(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(499, (char) 0, 41).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexD + 53;
                rollingIndexC = step % 128;
                delegate.onAdDismissed(adInterstitial);
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            rollingIndexD = (rollingIndexC + 67) % 128;
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(540, (char) 0, 49).intern(), adInterstitial);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 109) % 128;
                delegate.onUserLeftApplication(adInterstitial);
                rollingIndexC = (rollingIndexD + 57) % 128;
            }
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial adInterstitial, Map<Object, Object> rewards) {
            owner.invokeCallback(this, session, decodeString(589, (char) 37363, 45).intern(), adInterstitial, rewards);
            if (delegate != null) {
                int step = rollingIndexD + 1;
                rollingIndexC = step % 128;
                delegate.onRewardsUnlocked(adInterstitial, rewards);
                if (step % 2 != 0) {
                    int i = 11 / 0;
                }
            }
            int tail = rollingIndexC + 81;
            rollingIndexD = tail % 128;
            if (tail % 2 == 0) {
                ((InterstitialAdRelay) null).callSuperHashCode();
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] payload) {
            // The byte array is wrapped in an explicit one-element Object[], so the owner receives
            // the payload as a single argument.
            owner.invokeCallback(this, session, decodeString(634, (char) 0, 51).intern(), new Object[]{payload});
            if (delegate != null) {
                int step = rollingIndexD + 27;
                rollingIndexC = step % 128;
                delegate.onRequestPayloadCreated(payload);
                if (step % 2 != 0) {
                    ((InterstitialAdRelay) null).callSuperHashCode();
                }
                rollingIndexC = (rollingIndexD + 83) % 128;
            }
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus adRequestStatus) {
            rollingIndexD = (rollingIndexC + 31) % 128;
            owner.invokeCallback(this, session, decodeString(685, (char) 0, 58).intern(), adRequestStatus);
            if (delegate != null) {
                int step = rollingIndexC + 97;
                rollingIndexD = step % 128;
                delegate.onRequestPayloadCreationFailed(adRequestStatus);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object getDelegate() {
            int step = rollingIndexC + 115;
            rollingIndexD = step % 128;
            InterstitialAdEventListener listener = delegate;
            if (step % 2 == 0) {
                int i = 48 / 0;
            }
            return listener;
        }

        // Decodes a string from the encoded table, starting at offset, using the table key and mask.
        private static String decodeString(int offset, char mask, int length) {
            char[] outputArray = new char[length];
            // This also advances the shared indices, so decoding a string has a side effect on
            // them.
            rollingIndexC = (rollingIndexD + 89) % 128;
            for (int i = 0; i < length; i++) {
                int temp = rollingIndexC;
                rollingIndexD = (temp + 35) % 128;
                // i * dataKey is a long. After the XORs, the cast to char keeps only the low 16
                // bits. At i = 0 the key term is 0, so the first character is dataTable[offset] ^
                // mask. With mask 0, only the key term alters each character.
                outputArray[i] = (char) (dataTable[offset + i] ^ (i * dataKey) ^ mask);
                rollingIndexD = (temp + 21) % 128;
            }
            // A new String is built on every call. Callers intern it, so equal names resolve to
            // one canonical instance.
            return new String(outputArray);
        }

        private int callSuperHashCode() {
            return super.hashCode();
        }
    }
}
