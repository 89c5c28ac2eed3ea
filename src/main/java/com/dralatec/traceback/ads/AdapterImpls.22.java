package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class AdapterImpls extends AgentBridge {

    public static class BannerAdapter extends AdapterImpls {
        static int adapterCounterLow;
        static int adapterCounterHigh = 1;
        private static char[] adapterChars;
        private static long adapterKey;

        // Reports each video callback to the owning adapter, then forwards it to the wrapped listener.
        class ForwardingVideoListener implements InterVideoOutListener, VideoEventSink {
            private static int counterHigh = 1;
            private static int counterLow;
            private static char[] encodedChars;
            private static long decodeKey;
            private BannerAdapter owner = BannerAdapter.this;
            private InterVideoOutListener delegate;
            private Scope parentScope;

            // Character table and key used by decode()
            static {
                char[] chars = new char[654];
                ByteBuffer.wrap(""
                        .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 654);
                encodedChars = chars;
                decodeKey = -2088688416316508914L;
            }

            ForwardingVideoListener(InterVideoOutListener delegate, Scope parentScope) {
                this.delegate = delegate;
                this.parentScope = parentScope;
            }

            @Override
            public void onLoadSuccess(String unitId, String str) {
                int limit = counterLow + 5;
                counterHigh = limit % 128;
                if ((limit % 2 == 0 ? 0 : 1) != 0) {
                    owner.invokeScript(this, parentScope, decode('\0', 35, 48).intern(), unitId, str);
                    if (delegate != null) {
                        delegate.onLoadSuccess(unitId, str);
                    }
                } else {
                    BannerAdapter adapter = owner;
                    Scope scope = parentScope;
                    String event = decode('\0', 102, 46).intern();
                    Object[] args = new Object[5];
                    args[1] = unitId;
                    args[0] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 4 : 60) == 4) {
                        delegate.onLoadSuccess(unitId, str);
                    }
                }
                int next = counterLow + 63;
                counterHigh = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onLoadSuccess(String unitId) {
                owner.invokeScript(this, parentScope, decode('\u4955', 0, 35).intern(), unitId);
                InterVideoOutListener listener = delegate;
                if ((listener != null ? 35 : 37) == 35) {
                    listener.onLoadSuccess(unitId);
                    int limit = counterHigh + 115;
                    counterLow = limit % 128;
                    int parity = limit % 2;
                }
                int limit = counterLow + 55;
                counterHigh = limit % 128;
                int parity = limit % 2;
            }

            @Override
            public void onVideoAdClicked(boolean flag, String unitId, String str) {
                int base = counterHigh;
                int marker = 39;
                int limit = base + 39;
                counterLow = limit % 128;
                int parity = limit % 2;
                int zero = 0;
                if (parity != 0) {
                    BannerAdapter adapter = owner;
                    Scope scope = parentScope;
                    String event = decode('\0', 23543, 124).intern();
                    Object[] args = new Object[4];
                    args[0] = flag;
                    args[0] = unitId;
                    args[3] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 1 : zero) != 1) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 390, 51).intern(), Boolean.valueOf(flag), unitId, str);
                    if ((delegate == null ? 1 : zero) == 1) {
                        return;
                    }
                }
                int next = counterHigh + 17;
                counterLow = next % 128;
                if ((next % 2 == 0 ? 24 : marker) != 24) {
                    delegate.onVideoAdClicked(flag, unitId, str);
                    try {
                        ((ForwardingVideoListener) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onVideoAdClicked(flag, unitId, str);
                }
            }

            @Override
            public void onShowFail(String str) {
                int limit = counterHigh + 7;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\0', 274, 32).intern(), str);
                InterVideoOutListener listener = delegate;
                if ((listener != null ? 52 : 2) != 2) {
                    int next = counterHigh + 105;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                    listener.onShowFail(str);
                }
                int next = counterHigh + 97;
                counterLow = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                int limit = counterHigh + 17;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\u397c', 306, 38).intern(), unitId);
                InterVideoOutListener listener = delegate;
                if ((listener == null ? 0 : 1) != 0) {
                    int next = counterLow + 29;
                    counterHigh = next % 128;
                    int branch = next % 2 == 0 ? 4 : 75;
                    listener.onVideoAdClicked(unitId);
                    if (branch == 4) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onAdClose(boolean flag, String str, float value) {
                int limit = counterHigh + 49;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\ufda5', 243, 31).intern(), Boolean.valueOf(flag), str, Float.valueOf(value));
                InterVideoOutListener listener = delegate;
                if ((listener != null ? 47 : 84) != 84) {
                    int next = counterHigh + 11;
                    counterLow = next % 128;
                    int branch = next % 2 != 0 ? 20 : 56;
                    listener.onAdClose(flag, str, value);
                    if (branch == 20) {
                        try {
                            int quotient = 80 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int last = counterLow + 5;
                    counterHigh = last % 128;
                    int lastParity = last % 2;
                }
            }

            @Override
            public void onVideoAdClicked(boolean flag, String str) {
                int limit = counterLow + 63;
                counterHigh = limit % 128;
                int parity = limit % 2;
                int one = 1;
                if (parity == 0) {
                    BannerAdapter adapter = owner;
                    Scope scope = parentScope;
                    String event = decode('\0', 27644, 75).intern();
                    Object[] args = new Object[3];
                    args[0] = flag;
                    args[1] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 344, 46).intern(), Boolean.valueOf(flag), str);
                    if ((delegate != null ? 1 : 0) != 1) {
                        return;
                    }
                }
                int next = counterHigh + 113;
                counterLow = next % 128;
                if ((next % 2 != 0 ? 0 : one) != 0) {
                    delegate.onVideoAdClicked(flag, str);
                } else {
                    delegate.onVideoAdClicked(flag, str);
                    try {
                        int quotient = 28 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int last = counterHigh + 35;
                counterLow = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public void onVideoComplete(String unitId) {
                owner.invokeScript(this, parentScope, decode('\0', 441, 37).intern(), unitId);
                InterVideoOutListener listener = delegate;
                if ((listener == null ? 1 : 0) == 0) {
                    int limit = counterLow + 13;
                    counterHigh = limit % 128;
                    int parity = limit % 2;
                    listener.onVideoComplete(unitId);
                    int next = counterHigh + 111;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public void onVideoLoadSuccess(String unitId, String str) {
                int limit = counterLow + 111;
                counterHigh = limit % 128;
                if (limit % 2 == 0) {
                    BannerAdapter adapter = owner;
                    Scope scope = parentScope;
                    String event = decode('\0', 83, 109).intern();
                    Object[] args = new Object[3];
                    args[1] = unitId;
                    args[0] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 0 : 1) != 0) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 123, 53).intern(), unitId, str);
                    if (delegate == null) {
                        return;
                    }
                }
                int next = counterHigh + 37;
                counterLow = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    delegate.onVideoLoadSuccess(unitId, str);
                    try {
                        int quotient = 8 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onVideoLoadSuccess(unitId, str);
                }
            }

            @Override
            public void onVideoLoadFail(String unitId) {
                int limit = counterHigh + 27;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\0', 176, 37).intern(), unitId);
                InterVideoOutListener listener = delegate;
                int marker = 82;
                if ((listener != null ? 13 : 82) != 82) {
                    int next = counterHigh + 85;
                    counterLow = next % 128;
                    int branch = next % 2 == 0 ? 38 : marker;
                    listener.onVideoLoadFail(unitId);
                    if (branch != 38) {
                        try {
                            ((ForwardingVideoListener) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onAdShow() {
                int limit = counterLow + 91;
                counterHigh = limit % 128;
                int parity = limit % 2;
                int one = 1;
                if ((parity == 0 ? 1 : 0) != 0) {
                    owner.invokeScript(this, parentScope, decode('\0', 1980, 111).intern(), new Object[1]);
                    if ((delegate != null ? 0 : one) != 0) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 213, 30).intern(), new Object[0]);
                    if ((delegate != null ? 81 : 91) == 91) {
                        return;
                    }
                }
                delegate.onAdShow();
                int next = counterLow + 37;
                counterHigh = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                int limit = counterHigh + 125;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\u122f', 83, 40).intern(), unitId);
                InterVideoOutListener listener = delegate;
                if ((listener == null ? 1 : 0) != 1) {
                    int next = counterHigh + 101;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                    listener.onVideoLoadSuccess(unitId);
                }
            }
        }
    }
    private static int classCounterLow;
    private static int classCounterHigh = 1;
    private static int[] classTable = {};
}
