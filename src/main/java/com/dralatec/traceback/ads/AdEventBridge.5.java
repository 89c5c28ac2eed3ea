package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.video.VPAIDWebView;

public final class AdEventBridge extends AdNetworkAdapter {

	static int counter = 1;

	// Reports each VPAID callback to the owning bridge, then forwards it to the wrapped listener.
	class VpaidListenerWrapper implements VPAIDWebView.VPAIDVideoViewListener, AdEventSink {
	    private static int pathCounter;
	    private static int branchCounter = 1;
	    private static char[] encodedChars = {};
	    private static long decodeKey = 6693082835846356013L;
	    private AdEventBridge owner = AdEventBridge.this;
	    private VPAIDWebView.VPAIDVideoViewListener delegate;
	    private CallContext callContext;

	    VpaidListenerWrapper(VPAIDWebView.VPAIDVideoViewListener listener, CallContext context) {
	        delegate = listener;
	        callContext = context;
	    }

	    @Override
	    public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
	        owner.invokeCallback(this, callContext, decryptString(0, '\0', 40).intern(), event);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 1 : 0) != 0) {
	            listener.onIncentiveEarned(event);
	            int step = pathCounter + 81;
	            branchCounter = step % 128;
	            int parity = step % 2;
	        }
	        int step = branchCounter + 87;
	        pathCounter = step % 128;
	        int parity = step % 2;
	    }

	    @Override
	    public void onLoaded() {
	        owner.invokeCallback(this, callContext, decryptString(40, '\0', 31).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 48 : 43) == 48) {
	            int step = branchCounter + 47;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 93 : 99;
	            listener.onLoaded();
	            if (marker != 99) {
	                try {
	                    ((VpaidListenerWrapper) null).superHashCode();
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int step = branchCounter + 55;
	        pathCounter = step % 128;
	        if ((step % 2 != 0 ? 75 : 77) != 75) {
	            return;
	        }
	        try {
	            int length = ((Object[]) null).length;
	            return;
	        } catch (Throwable error) {
	            throw error;
	        }
	    }

	    @Override
	    public void onFailed() {
	        int step = pathCounter + 99;
	        branchCounter = step % 128;
	        int parity = step % 2;
	        int none = 0;
	        if (parity == 0) {
	            owner.invokeCallback(this, callContext, decryptString(59, '\uab54', 64).intern(), new Object[1]);
	            if ((delegate != null ? 1 : none) == 0) {
	                return;
	            }
	        } else {
	            owner.invokeCallback(this, callContext, decryptString(71, '\uab54', 31).intern());
	            if ((delegate != null ? 1 : none) != 1) {
	                return;
	            }
	        }
	        int nextStep = pathCounter + 97;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	        delegate.onFailed();
	    }

	    @Override
	    public void onReady() {
	        owner.invokeCallback(this, callContext, decryptString(102, '\0', 30).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 1 : 0) == 1) {
	            int step = branchCounter + 63;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 92 : 2;
	            listener.onReady();
	            if (marker == 92) {
	                try {
	                    int trap = 58 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	            int nextStep = branchCounter + 3;
	            pathCounter = nextStep % 128;
	            int parity = nextStep % 2;
	        }
	    }

	    @Override
	    public void onClicked() {
	        int step = branchCounter + 93;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(132, '\0', 32).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 98 : 10) == 98) {
	            int nextStep = branchCounter + 5;
	            pathCounter = nextStep % 128;
	            int marker = nextStep % 2 != 0 ? 88 : 29;
	            listener.onClicked();
	            if (marker == 88) {
	                try {
	                    int trap = 77 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int nextStep = branchCounter + 7;
	        pathCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	    }

	    @Override
	    public void onAdLeftApplication() {
	        owner.invokeCallback(this, callContext, decryptString(164, '\u33de', 42).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 46 : 81) != 81) {
	            int step = pathCounter + 93;
	            branchCounter = step % 128;
	            int parity = step % 2;
	            listener.onAdLeftApplication();
	            int nextStep = branchCounter + 123;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	        }
	    }

	    @Override
	    public void onUnload() {
	        owner.invokeCallback(this, callContext, decryptString(206, '\u5ae1', 31).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 68 : 70) == 68) {
	            int step = branchCounter + 53;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 56 : 0;
	            listener.onUnload();
	            if (marker != 0) {
	                try {
	                    int length = ((Object[]) null).length;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int step = pathCounter + 3;
	        branchCounter = step % 128;
	        if ((step % 2 == 0 ? 1 : 0) != 1) {
	            return;
	        }
	        try {
	            int trap = 3 / 0;
	            return;
	        } catch (Throwable error) {
	            throw error;
	        }
	    }

	    @Override
	    public boolean expand(SizableStateManager.ExpandParams params) {
	        int step = branchCounter + 13;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(237, '\0', 29).intern(), params);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 79 : 16) != 16) {
	            int nextStep = branchCounter + 11;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	            return listener.expand(params);
	        }
	        int nextStep = pathCounter + 113;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	        return false;
	    }

	    @Override
	    public boolean resize(SizableStateManager.ResizeParams params) {
	        owner.invokeCallback(this, callContext, decryptString(266, '\0', 29).intern(), params);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 1 : 0) == 1) {
	            int step = pathCounter + 107;
	            branchCounter = step % 128;
	            int parity = step % 2;
	            listener.resize(params);
	            int nextStep = branchCounter + 31;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	        }
	        return false;
	    }

	    @Override
	    public void close() {
	        int step = branchCounter + 119;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(295, '\0', 28).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 78 : 15) == 78) {
	            int nextStep = branchCounter + 101;
	            pathCounter = nextStep % 128;
	            int marker = nextStep % 2 != 0 ? 23 : 16;
	            listener.close();
	            if (marker == 23) {
	                try {
	                    int trap = 6 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int nextStep = pathCounter + 27;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	    }

	    @Override
	    public void setOrientation(int orientation) {
	        int step = pathCounter + 11;
	        branchCounter = step % 128;
	        if ((step % 2 == 0 ? 81 : 85) != 85) {
	            AdEventBridge bridge = owner;
	            CallContext context = callContext;
	            String name = decryptString(7430, '\0', 59).intern();
	            Object[] args = new Object[0];
	            args[1] = orientation;
	            bridge.invokeCallback(this, context, name, args);
	            if ((delegate != null ? 86 : 88) == 88) {
	                return;
	            }
	        } else {
	            owner.invokeCallback(this, callContext, decryptString(323, '\0', 37).intern(), Integer.valueOf(orientation));
	            if ((delegate != null ? 73 : 85) == 85) {
	                return;
	            }
	        }
	        delegate.setOrientation(orientation);
	        int nextStep = pathCounter + 21;
	        branchCounter = nextStep % 128;
	        int parity = nextStep % 2;
	    }

	    @Override
	    public final Object getListener() {
	        int step = pathCounter + 125;
	        branchCounter = step % 128;
	        VPAIDWebView.VPAIDVideoViewListener listener;
	        if ((step % 2 == 0 ? 0 : 1) != 0) {
	            listener = delegate;
	        } else {
	            listener = delegate;
	            try {
	                int trap = 15 / 0;
	            } catch (Throwable error) {
	                throw error;
	            }
	        }
	        return listener;
	    }

	    // Decodes a string from the encoded table by XOR with the key and the given mask.
	    private static String decryptString(int offset, char mask, int length) {
	        char[] chars = new char[length];
	        int step = branchCounter + 67;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
	            int loopStep = branchCounter + 67;
	            pathCounter = loopStep % 128;
	            int loopParity = loopStep % 2;
	            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
	        }
	        return new String(chars);
	    }

	    private int superHashCode() {
	        return super.hashCode();
	    }
	}
}
