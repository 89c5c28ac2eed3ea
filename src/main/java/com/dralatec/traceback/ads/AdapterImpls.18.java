package com.dralatec.traceback.ads;

public abstract class AdapterImpls extends AgentBridge {
    private static int[] table = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};

    public static class BannerAdapter extends AdapterImpls {
        static int sharedCounter;

    /**
     * Wraps a Mintegral NativeTrackingListener. Each callback first reports the event through
     * owner.invokeScript with the same arguments, then forwards it to the wrapped delegate. A null
     * delegate is allowed: the event is still reported and forwarding is skipped.
     */
    class NativeTrackingAdapter implements com.mintegral.msdk.out.NativeListener.NativeTrackingListener, ListenerHolder {

        // Flow state, advanced on every call
        private static int flowCounter;
        /**
         * These counters are static, so every instance shares them. Each call moves them forward,
         * and the modulo keeps them in 0..127.
         */
        private static int flowToggle = 1;
        private static short[] encodedShorts;
        private static int decodeBase = 94;
        private static byte[] encodedBytes = {-40, 107, 118, 126, 107, -104, 80, 108, 120, 120, 118, 101, -106, 75, 123, 106,
                -121, 110, 116, -108, 67, 119, 126, 117, 100, -128, 100, 121, -104, 78, 114, -76, 47, -128, 106,
                124, 100, 116, 125, -112, 88, 108, 120, 113, 123, 117, 98, -111, 98, 98, -128, 104, -122, -122, -58,
                -75, -63, -63, -65, -82, -33, -111, -60, -61, -47, -95, -69, -3, 120, -55, -77, -59, -83, -67, -58,
                -39, -95, -75, -63, -70, -60, -66, -85, -38, -85, -85, -55, -79, -49, -49, -55, -45, -33, -33, -35,
                -52, -3, -77, -38, -28, -42, -44, -28, -1, -80, -39, 27, -106, -25, -47, -29, -53, -37, -28, -9,
                -65, -45, -33, -40, -30, -36, -55, -8, -55, -55, -25, -49, -19, -19, -53, 124, -125, 114, -114, 123,
                112, -122, -126, 124, -112, 91, 127, -114, 106, -98, 98, 124, -66, 57, -118, 116, -122, 110, 126,
                -121, -102, 98, 118, -126, 123, -123, 127, 108, -101, 108, 108, -118, 114, -112, -112, -52, -84,
                -77, -94, -66, -85, -96, -74, -78, -84, -64, -105, -94, -73, -88, -78, -48, -123, -84, -18, 105,
                -70, -92, -74, -98, -82, -73, -54, -110, -90, -78, -85, -75, -81, -100, -53, -100, -100, -70, -94,
                -64, -64, -52, -40, -46, -36, -31, -12, -79, -40, -33, -50, -22, -41, -52, -30, -34, -40, -20, -67,
                -40, 26, -107, -26, -48, -30, -54, -38, -29, -10, -66, -46, -34, -41, -31, -37, -56, -9, -56, -56,
                -26, -50, -20, -20, -56, -74, -59, -95, -43, -93, -73, -90, -73, -78, -85, -68, -33, -118, -77, -11,
                112, -63, -85, -67, -91, -75, -66, -47, -103, -83, -71, -78, -68, -74, -93, -46, -93, -93, -63, -87,
                -57, -57, -55, 10, 31, 16, 26, 56, -9, 24, 7, 24, 19, 12, 29, 64, -21, 20, 86, -47, 34, 12, 30, 6,
                22, 31, 50, -6, 14, 26, 19, 29, 23, 4, 51, 4, 4, 34, 10, 40, 40, -53, 7, 21, -6, 18, -1, 4, 41, -13,
                10, -7, 10, 5, -2, 15, 50, -35, 6, 72, -61, 20, -2, 16, -8, 8, 17, 36, -20, 0, 12, 5, 15, 9, -10,
                37, -10, -10, 20, -4, 26, 26};
        private static int indexOffset = 1240777902;
        private static int charOffset = -595042276;
        /**
         * The enclosing BannerAdapter instance. Every event is reported through it, so this class
         * can only be created from a BannerAdapter.
         */
        private AdapterImpls.BannerAdapter owner = AdapterImpls.BannerAdapter.this;
        private com.mintegral.msdk.out.NativeListener.NativeTrackingListener delegate;
        private Scope context;

        /**
         * The delegate may be null. The context is passed unchanged to every invokeScript call.
         */
        NativeTrackingAdapter(com.mintegral.msdk.out.NativeListener.NativeTrackingListener delegate, Scope context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int step = flowCounter + 87;
            flowToggle = step % 128;
            int parity = step % 2;
            // The event is reported even when no delegate is set. An exception thrown here means
            // the delegate is never consulted.
            owner.invokeScript(this, context, decode(-1240777902, 595042354, (byte) 0, -95, (short) -115).intern(), new Object[0]);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 0 : 1) != 1) {
                boolean intercept = listener.onInterceptDefaultLoadingDialog();
                int nextStep = flowToggle + 3;
                flowCounter = nextStep % 128;
                if ((nextStep % 2 != 0 ? 48 : 57) != 48) {
                    return intercept;
                }
                try {
                    int length = ((Object[]) null).length;
                    return intercept;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }

        @Override
        public void onShowLoading(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowToggle + 123;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 41 : 78) != 78) {
                AdapterImpls.BannerAdapter adapter = owner;
                Scope scope = context;
                String name = decode(-1240777848, 595042354, (byte) 1, 45, (short) 29).intern();
                Object[] args = new Object[1];
                args[1] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777848, 595042354, (byte) 0, -95, (short) 68).intern(), campaign);
                if ((delegate != null ? 53 : 72) != 53) {
                    return;
                }
            }
            int nextStep = flowToggle + 45;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            // Forwarding happens only after reporting, and never with a null delegate.
            delegate.onShowLoading(campaign);
        }

        @Override
        public void onDismissLoading(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowCounter + 123;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                AdapterImpls.BannerAdapter adapter = owner;
                Scope scope = context;
                String name = decode(-1240777812, 595042354, (byte) 1, 68, (short) 5).intern();
                Object[] args = new Object[1];
                args[1] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777812, 595042354, (byte) 0, -95, (short) 38).intern(), campaign);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            // Both branches above return early on a null delegate, so the delegate is non-null
            // here.
            delegate.onDismissLoading(campaign);
            int nextStep = flowCounter + 3;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onStartRedirection(com.mintegral.msdk.out.Campaign campaign, String url) {
            int step = flowCounter + 9;
            flowToggle = step % 128;
            int parity = step % 2;
            // The arguments are passed in callback order, campaign then url. The other
            // two-argument callbacks keep the same order.
            owner.invokeScript(this, context, decode(-1240777773, 595042354, (byte) 0, -95, (short) -125).intern(), campaign, url);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 90 : 65) == 90) {
                listener.onStartRedirection(campaign, url);
                int innerStep = flowToggle + 99;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
            int nextStep = flowCounter + 57;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onFinishRedirection(com.mintegral.msdk.out.Campaign campaign, String url) {
            int step = flowToggle + 53;
            flowCounter = step % 128;
            int parity = step % 2;
            AdapterImpls.BannerAdapter adapter = owner;
            Scope scope = context;
            String name = decode(-1240777732, 595042354, (byte) 0, -95, (short) 83).intern();
            Object[] args = new Object[2];
            // The array holds campaign then url, in the same order as the varargs calls in the
            // other redirection callbacks.
            args[0] = campaign;
            int one = 1;
            args[1] = url;
            adapter.invokeScript(this, scope, name, args);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 1 : 0) != 0) {
                int innerStep = flowCounter + 39;
                flowToggle = innerStep % 128;
                int even = innerStep % 2 != 0 ? 0 : one;
                listener.onFinishRedirection(campaign, url);
                if (even != 0) {
                    try {
                        int quotient = 64 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int nextStep = flowCounter + 63;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onRedirectionFailed(com.mintegral.msdk.out.Campaign campaign, String url) {
            int toggle = flowToggle;
            int one = 1;
            int step = toggle + 1;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 64 : 80) != 64) {
                // On this path the failure is reported first, and it is forwarded only when a
                // delegate exists.
                owner.invokeScript(this, context, decode(-1240777690, 595042354, (byte) 0, -95, (short) 39).intern(), campaign, url);
                if (delegate != null) {
                    delegate.onRedirectionFailed(campaign, url);
                }
            } else {
                AdapterImpls.BannerAdapter adapter = owner;
                Scope scope = context;
                String name = decode(-1240777690, 595042354, (byte) 0, 69, (short) 53).intern();
                Object[] args = new Object[5];
                args[1] = campaign;
                args[0] = url;
                adapter.invokeScript(this, scope, name, args);
                if ((delegate == null ? 0 : one) != 0) {
                    delegate.onRedirectionFailed(campaign, url);
                }
            }
            int nextStep = flowCounter + 123;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onDownloadStart(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowToggle + 99;
            flowCounter = step % 128;
            int parity = step % 2;
            // The download start is reported before the delegate sees it, whether or not a
            // delegate is set.
            owner.invokeScript(this, context, decode(-1240777648, 595042354, (byte) 0, -95, (short) 76).intern(), campaign);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 24 : 74) == 24) {
                int innerStep = flowToggle + 123;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onDownloadStart(campaign);
                if (innerParity != 0) {
                    try {
                        ((NativeTrackingAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int nextStep = flowCounter + 79;
            flowToggle = nextStep % 128;
            if ((nextStep % 2 == 0 ? 52 : 36) != 52) {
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
        public void onDownloadFinish(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowCounter + 5;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                AdapterImpls.BannerAdapter adapter = owner;
                Scope scope = context;
                String name = decode(-1240777610, 595042354, (byte) 0, 78, (short) 50).intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if ((delegate != null ? 70 : 99) == 99) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777610, 595042354, (byte) 0, -95, (short) -21).intern(), campaign);
                if ((delegate != null ? 71 : 97) == 97) {
                    return;
                }
            }
            delegate.onDownloadFinish(campaign);
            int nextStep = flowCounter + 87;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onDownloadProgress(int progress) {
            int step = flowToggle + 21;
            flowCounter = step % 128;
            int parity = step % 2;
            // The progress value is boxed, because invokeScript takes its arguments as Objects.
            owner.invokeScript(this, context, decode(-1240777571, 595042354, (byte) 0, -95, (short) -7).intern(), Integer.valueOf(progress));
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 9 : 85) != 85) {
                listener.onDownloadProgress(progress);
                int innerStep = flowToggle + 113;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
        }

        @Override
        public final Object getDelegate() {
            int toggle = flowToggle;
            int step = toggle + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            int nextStep = toggle + 91;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return listener;
        }

        // Decodes an obfuscated string from the encoded tables
        private static String decode(int index, int charBase, byte mask, int length, short shift) {
            StringBuilder builder = new StringBuilder();
            int base = decodeBase;
            int count = length + base;
            int zero = 0;
            int position = 1;
            int lengthFromTable;
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexOffset + index] + base);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + base);
                    int step = flowToggle + 121;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
            }
            // When the count is zero or negative, no characters are appended and the result is
            // empty.
            if ((count > 0 ? 44 : 47) == 44) {
                // The cursor starts at the last entry and walks backwards. When the length came
                // from the table, the start moves forward one entry, so the length entry itself is
                // never read as a character.
                int cursor = index + count - 2 + indexOffset + ((lengthFromTable != 0 ? 0 : 1) == 0 ? 1 : zero);
                // The first character comes only from charBase plus charOffset. Every later one is
                // the previous character plus ((entry + shift) ^ mask), so each entry is a delta
                // and not a character on its own.
                char c = (char) (charBase + charOffset);
                builder.append(c);
                for (; position < count; position++) {
                    byte[] bytes = encodedBytes;
                    int nextCursor;
                    if ((bytes != null ? 93 : 86) != 93) {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        c += (short) (shorts[cursor] + shift) ^ mask;
                        int step = flowCounter + 29;
                        flowToggle = step % 128;
                        int parity = step % 2;
                    } else {
                        nextCursor = cursor - 1;
                        c += (byte) (bytes[cursor] + shift) ^ mask;
                    }
                    cursor = nextCursor;
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        /**
         * Calls Object's hash code directly and skips any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Same shape as NativeTrackingAdapter, but for RewardVideoListener. It keeps an owner
     * BannerAdapter, a possibly null delegate and a Scope context, and its own static counters.
     */
    class RewardVideoAdapter implements com.mintegral.msdk.out.RewardVideoListener, ListenerHolder {

        private static int flowToggle = 1;
        private static int flowCounter;
        private static char[] cipherChars;
        private static long cipherSeed;
        private AdapterImpls.BannerAdapter owner = AdapterImpls.BannerAdapter.this;
        private com.mintegral.msdk.out.RewardVideoListener delegate;
        private Scope context;
    }
    }
}
