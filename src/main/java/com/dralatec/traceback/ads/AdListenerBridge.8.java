package com.dralatec.traceback.ads;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import java.util.Map;

public class AdListenerBridge extends AdNetworkAdapter {

  static int baseCounter = 1;
  private static char[] keyTable;

  /**
   * Wraps a banner listener: every event is first reported to the owning bridge,
   * then passed on to the wrapped listener when there is one.
   */
  class BannerEventForwarder extends BannerAdEventListener implements AdEventSink {
    private static int flowIndex = 1;
    private static int flowState;
    private static char[] keyTable = {};
    private static long decodeKey = -2699352129547340989L;
    private BannerAdEventListener listener;
    private CallContext host;

    @Override
    public final Object getListener() {
      int index = flowIndex;
      int step = index + 41;
      flowState = step % 128;
      int parity = step % 2;
      BannerAdEventListener tmp = this.listener;
      int check = index + 109;
      flowState = check % 128;
      if ((check % 2 != 0 ? 1 : 0) != 1) {
        return tmp;
      }
      try {
        int length = ((Object[]) null).length;
        return tmp;
      } catch (Throwable error) {
        throw error;
      }
    }

    @Override
    public void onAdLoadSucceeded(Object mediator, AdMetaInfo info) {
      int step = flowIndex + 53;
      flowState = step % 128;
      int parity = step % 2;
      InMobiBanner banner = (InMobiBanner) mediator;
      AdListenerBridge owner = AdListenerBridge.this;
      CallContext host = this.host;
      String methodName = decodeString(78, '\0', 53).intern();
      Object[] args = new Object[2];
      args[0] = banner;
      int one = 1;
      args[1] = info;
      owner.invokeCallback(this, host, methodName, args);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 60 : 24) == 60) {
        int check = flowIndex + 39;
        flowState = check % 128;
        int branch = check % 2 == 0 ? 0 : one;
        listener.onAdLoadSucceeded(banner, info);
        if (branch != 0) {
          try {
            int quotient = 15 / 0;
          } catch (Throwable error) {
            throw error;
          }
        }
      }
    }

    @Override
    public void onAdLoadSucceeded(Object mediator) {
      int step = flowIndex + 105;
      flowState = step % 128;
      InMobiBanner banner;
      if (step % 2 != 0) {
        banner = (InMobiBanner) mediator;
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(29387, '\0', 114).intern();
        Object[] args = new Object[1];
        args[1] = banner;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 38 : 57) == 57) {
          return;
        }
      } else {
        banner = (InMobiBanner) mediator;
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(131, '\0', 39).intern(), banner);
        if ((this.listener != null ? 82 : 62) == 62) {
          return;
        }
      }
      this.listener.onAdLoadSucceeded(banner);
      int after = flowIndex + 9;
      flowState = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onAdFetchSuccessful(Object mediator, AdMetaInfo adMetaInfo) {
      int step = flowState + 53;
      flowIndex = step % 128;
      int parity = step % 2;
      InMobiBanner banner = (InMobiBanner) mediator;
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(0, '\0', 41).intern(), banner, adMetaInfo);
      BannerAdEventListener listener = this.listener;
      if ((listener == null ? 1 : 0) != 1) {
        int check = flowState + 123;
        flowIndex = check % 128;
        int branch = check % 2 == 0 ? 19 : 2;
        listener.onAdFetchSuccessful(banner, adMetaInfo);
        if (branch != 2) {
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable error) {
            throw error;
          }
        }
      }
    }

    @Override
    public void onAdLoadFailed(Object mediator, InMobiAdRequestStatus status) {
      InMobiBanner banner = (InMobiBanner) mediator;
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(170, '\u49b6', 36).intern(), banner, status);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 16 : 12) == 16) {
        int check = flowIndex + 1;
        flowState = check % 128;
        int branch = check % 2 != 0 ? 60 : 48;
        listener.onAdLoadFailed(banner, status);
        if (branch != 48) {
          try {
            ((BannerEventForwarder) null).superHashCode();
          } catch (Throwable error) {
            throw error;
          }
        }
        int after = flowState + 27;
        flowIndex = after % 128;
        int parity = after % 2;
      }
    }

    @Override
    public void onAdClicked(Object sender, Map params) {
      InMobiBanner banner = (InMobiBanner) sender;
      AdListenerBridge owner = AdListenerBridge.this;
      CallContext host = this.host;
      String methodName = decodeString(206, '\uf865', 33).intern();
      Object[] args = new Object[2];
      int zero = 0;
      args[0] = banner;
      args[1] = params;
      owner.invokeCallback(this, host, methodName, args);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 86 : 63) == 86) {
        int check = flowIndex + 111;
        flowState = check % 128;
        int branch = check % 2 != 0 ? 1 : zero;
        listener.onAdClicked(banner, params);
        if (branch == 1) {
          try {
            ((BannerEventForwarder) null).superHashCode();
          } catch (Throwable error) {
            throw error;
          }
        }
        int after = flowState + 39;
        flowIndex = after % 128;
        int parity = after % 2;
      }
    }

    @Override
    public void onAdDisplayed(InMobiBanner bannerView) {
      int step = flowIndex + 119;
      flowState = step % 128;
      int parity = step % 2;
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(239, '\u8250', 35).intern(), bannerView);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 56 : 31) == 56) {
        listener.onAdDisplayed(bannerView);
        int after = flowIndex + 1;
        flowState = after % 128;
        int afterParity = after % 2;
      }
    }

    @Override
    public void onAdDismissed(InMobiBanner bannerView) {
      int step = flowIndex + 59;
      flowState = step % 128;
      if (step % 2 != 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(22376, '\ud47c', 52).intern();
        Object[] args = new Object[1];
        args[1] = bannerView;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 21 : 91) == 91) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(274, '\ud47c', 35).intern(), bannerView);
        if (this.listener == null) {
          return;
        }
      }
      this.listener.onAdDismissed(bannerView);
      int after = flowState + 111;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onUserLeftApplication(InMobiBanner bannerView) {
      int step = flowIndex + 123;
      flowState = step % 128;
      if ((step % 2 != 0 ? 91 : 18) != 18) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(28642, '\0', 88).intern();
        Object[] args = new Object[0];
        args[1] = bannerView;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 6 : 15) == 15) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(309, '\0', 43).intern(), bannerView);
        if (this.listener == null) {
          return;
        }
      }
      int before = flowIndex + 87;
      flowState = before % 128;
      int beforeParity = before % 2;
      this.listener.onUserLeftApplication(bannerView);
      int after = flowState + 115;
      flowIndex = after % 128;
      int afterParity = after % 2;
    }

    @Override
    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
      int step = flowIndex + 45;
      flowState = step % 128;
      if ((step % 2 != 0 ? 1 : 0) != 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(23950, '\ubed7', 4).intern();
        Object[] args = new Object[5];
        args[1] = inMobiBanner;
        args[0] = map;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 53 : 8) == 8) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(352, '\ubed7', 39).intern(), inMobiBanner, map);
        if (this.listener == null) {
          return;
        }
      }
      this.listener.onRewardsUnlocked(inMobiBanner, map);
      int after = flowState + 59;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    BannerEventForwarder(BannerAdEventListener listener, CallContext host) {
      super();
      this.listener = listener;
      this.host = host;
    }

    @Override
    public void onAdFetchFailed(InMobiBanner bannerView, InMobiAdRequestStatus status) {
      int step = flowState + 91;
      flowIndex = step % 128;
      int branch = step % 2 == 0 ? 73 : 13;
      int zero = 0;
      if (branch != 13) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(45, '\u5186', 52).intern();
        Object[] args = new Object[5];
        args[0] = bannerView;
        args[0] = status;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 19 : 28) != 19) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(41, '\u5186', 37).intern(), bannerView, status);
        if ((this.listener != null ? 1 : zero) != 1) {
          return;
        }
      }
      this.listener.onAdFetchFailed(bannerView, status);
      int after = flowState + 59;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onRequestPayloadCreated(byte[] bytes) {
      int index2 = flowState + 109;
      flowIndex = index2 % 128;
      if (index2 % 2 == 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String name = decodeString(6936, '\ub007', 40).intern();
        Object[] args = new Object[1];
        args[1] = bytes;
        owner.invokeCallback(this, host, name, args);
        if ((this.listener != null ? 52 : 34) == 34) {
          int skip = flowState + 119;
          flowIndex = skip % 128;
          int skipParity = skip % 2;
          return;
        }
      } else {
        Object[] args = new Object[]{bytes};
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(391, '\ub007', 45).intern(), args);
        if (this.listener == null) {
          int skip = flowState + 119;
          flowIndex = skip % 128;
          int skipParity = skip % 2;
          return;
        }
      }
      int before = flowIndex + 115;
      flowState = before % 128;
      int beforeParity = before % 2;
      this.listener.onRequestPayloadCreated(bytes);
      int after = flowIndex + 99;
      flowState = after % 128;
      int afterParity = after % 2;
      int last = flowState + 119;
      flowIndex = last % 128;
      int lastParity = last % 2;
    }

    @Override
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(436, '\u8181', 52).intern(), status);
      BannerAdEventListener listener = this.listener;
      if ((listener == null ? 1 : 0) != 1) {
        int check = flowState + 115;
        flowIndex = check % 128;
        int parity = check % 2;
        listener.onRequestPayloadCreationFailed(status);
      }
      int after = flowState + 117;
      flowIndex = after % 128;
      if ((after % 2 == 0 ? 55 : 9) != 55) {
        return;
      }
      try {
        ((BannerEventForwarder) null).superHashCode();
        return;
      } catch (Throwable error) {
        throw error;
      }
    }

    private static String decodeString(int i, char c, int length) {
      int step = flowState + 81;
      flowIndex = step % 128;
      char[] charArray;
      int index;
      if ((step % 2 == 0 ? 1 : 0) != 0) {
        charArray = new char[length];
        index = 1;
      } else {
        charArray = new char[length];
        index = 0;
      }
      for (; (index < length ? 0 : 1) != 1; index++) {
        int round = flowIndex + 69;
        flowState = round % 128;
        int roundParity = round % 2;
        charArray[index] = (char) (int) (keyTable[i + index] ^ index * decodeKey ^ c);
      }
      return new String(charArray);
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
