package com.dralatec.traceback.ads;

import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InlineAdapter;

public final class AdEventBridge extends JsBridge {
    static int routeIndex = 1;
    static int routeCounter;

    /**
     * Wraps an inline adapter listener: each callback is reported to the owner first,
     * then forwarded to the wrapped listener if there is one.
     */
    class InlineAdapterWrapper implements InlineAdapter.InlineAdapterListener, AdEventSink {
        private static int flowCounter;
        private static int flowIndex = 1;
        private static char[] encodedChars = {};
        private static long decodeKey = 8666990688254373761L;
        private InlineAdapter.InlineAdapterListener _listener;
        private CallContext _ct;
        private AdEventBridge _owner = AdEventBridge.this;
        
        InlineAdapterWrapper(InlineAdapter.InlineAdapterListener listener, CallContext ct) {
            _listener = listener;
            _ct = ct;
        }

        @Override
        public void initSucceeded() {
            int step = flowCounter + 103;
            flowIndex = step % 128;
            int branch = step % 2 == 0 ? 44 : 63;
            int zero = 0;
            if (branch != 63) {
                _owner.invokeCallback(this, _ct, decode(0, '\0', 57).intern(), new Object[1]);
                if ((_listener == null ? 1 : zero) != 1) {
                    _listener.initSucceeded();
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(0, '\0', 35).intern());
                if (_listener != null) {
                    _listener.initSucceeded();
                }
            }
            int after = flowCounter + 29;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void initFailed() {
            _owner.invokeCallback(this, _ct, decode(35, '\u566a', 32).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            int one = 1;
            if ((listener != null ? 1 : 0) != 0) {
                int step = flowIndex + 47;
                flowCounter = step % 128;
                int branch = step % 2 != 0 ? 0 : one;
                listener.initFailed();
                if (branch == 0) {
                    try {
                        int trap = 72 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = flowCounter + 19;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void displaySucceeded() {
            int step = flowIndex + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity != 0 ? 0 : 1) != 1) {
                _owner.invokeCallback(this, _ct, decode(43, '\uaf5e', 56).intern(), new Object[1]);
                if ((_listener != null ? 0 : one) != 0) {
                    int exitStep = flowIndex + 99;
                    flowCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(67, '\uaf5e', 38).intern());
                if ((_listener != null ? 1 : 0) != 1) {
                    int exitStep = flowIndex + 99;
                    flowCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            int callStep = flowIndex + 89;
            flowCounter = callStep % 128;
            if (callStep % 2 != 0) {
                _listener.displaySucceeded();
                try {
                    int trap = 99 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                _listener.displaySucceeded();
            }
            int after = flowIndex + 99;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void displayFailed() {
            int step = flowCounter + 1;
            flowIndex = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(105, '\ub244', 35).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 25 : 92) == 25) {
                listener.displayFailed();
            }
            int after = flowCounter + 11;
            flowIndex = after % 128;
            if ((after % 2 == 0 ? 80 : 21) != 80) {
                return;
            }
            try {
                ((InlineAdapterWrapper) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onResize(int width, int height) {
            int step = flowIndex + 25;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                _owner.invokeCallback(this, _ct, decode(140, '\0', 30).intern(), width, height);
                if ((_listener != null ? 7 : 88) != 7) {
                    return;
                }
            } else {
                AdEventBridge owner = _owner;
                CallContext context = _ct;
                String name = decode(19316, '\0', 93).intern();
                Object[] args = new Object[3];
                args[1] = width;
                args[1] = height;
                owner.invokeCallback(this, context, name, args);
                if (_listener == null) {
                    return;
                }
            }
            _listener.onResize(width, height);
            int after = flowCounter + 51;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onResized(int width, int height, boolean larger) {
            int step = flowCounter + 79;
            flowIndex = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(170, '\uab6f', 31).intern(), width, height, larger);
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 1 : 0) == 1) {
                int callStep = flowIndex + 121;
                flowCounter = callStep % 128;
                int branch = callStep % 2 != 0 ? 46 : 18;
                listener.onResized(width, height, larger);
                if (branch == 46) {
                    try {
                        ((InlineAdapterWrapper) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onExpanded() {
            _owner.invokeCallback(this, _ct, decode(201, '\0', 32).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 63 : 20) == 63) {
                int step = flowCounter + 69;
                flowIndex = step % 128;
                int branch = step % 2 == 0 ? 9 : 86;
                listener.onExpanded();
                if (branch == 9) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int after = flowIndex + 39;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onCollapsed() {
            int step = flowIndex + 51;
            flowCounter = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(233, '\0', 33).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 50 : 72) == 50) {
                int callStep = flowIndex + 109;
                flowCounter = callStep % 128;
                int callParity = callStep % 2;
                listener.onCollapsed();
            }
        }

        @Override
        public void onClicked() {
            int step = flowIndex + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(266, '\0', 31).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 0 : 1) == 0) {
                int callStep = flowIndex + 81;
                flowCounter = callStep % 128;
                int branch = callStep % 2 != 0 ? 1 : 0;
                listener.onClicked();
                if (branch == 1) {
                    try {
                        int trap = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = flowIndex + 17;
            flowCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1) {
                _owner.invokeCallback(this, _ct, decode(6375, '\0', 13).intern(), new Object[1]);
                if (_listener == null) {
                    return;
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(297, '\0', 41).intern());
                if ((_listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            _listener.onAdLeftApplication();
            int after = flowCounter + 117;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            _owner.invokeCallback(this, _ct, decode(338, '\uc2e1', 39).intern(), incentiveEvent);
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 15 : 27) == 15) {
                int callStep = flowCounter + 37;
                flowIndex = callStep % 128;
                int callParity = callStep % 2;
                listener.onIncentiveEarned(incentiveEvent);
            }
            int after = flowIndex + 87;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onUnload() {
            _owner.invokeCallback(this, _ct, decode(377, '\0', 30).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 1 : 0) != 0) {
                int callStep = flowCounter + 119;
                flowIndex = callStep % 128;
                int callParity = callStep % 2;
                listener.onUnload();
                int after = flowIndex + 39;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public final Object getListener() {
            int step = flowCounter + 41;
            int next = step % 128;
            flowIndex = next;
            InlineAdapter.InlineAdapterListener listener;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                listener = _listener;
                try {
                    int trap = 16 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = _listener;
            }
            next += 109;
            flowCounter = next % 128;
            int parity = next % 2;
            return listener;
        }

        // Decodes a string of the given length from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            int step = flowCounter + 97;
            flowIndex = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int loopStep = flowIndex + 113;
                flowCounter = loopStep % 128;
                if ((loopStep % 2 != 0 ? 65 : 57) != 65) {
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) (encodedChars[offset >> index] / (index | decodeKey) * mask);
                index += 28;
            }
            String result = new String(chars);
            int after = flowCounter + 21;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

}
