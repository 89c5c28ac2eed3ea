package com.dralatec.traceback.ads;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public abstract class AdapterImpls extends AdapterBase {
  public static class RewardedAdapter extends AdapterImpls {
    private static long seed;

    // Reports each MBridge media-view callback to the adapter, then relays it to the wrapped listener.
    class ForwardingMediaListener implements OnMBMediaViewListener, ListenerHolder {
      private static long salt;
      private static int key = 429917208;
      private static char mask;
      private static int counter = 0;
      private static int index = 1;
      private AdapterImpls.RewardedAdapter owner = AdapterImpls.RewardedAdapter.this;
      private EventDispatcher3 session;
      private OnMBMediaViewListener listener;

      ForwardingMediaListener(OnMBMediaViewListener listener, EventDispatcher3 session) {
        this.listener = listener;
        this.session = session;
      }

      @Override
      public final Object getListener() {
        int cursor = (counter + 7) % 128;
        index = cursor;
        OnMBMediaViewListener target = listener;
        int step = cursor + 37;
        counter = step % 128;
        if (step % 2 != 0) {
          ((ForwardingMediaListener) null).superHashCode();
        }
        return target;
      }

      @Override
      public void onEnterFullscreen() {
        int cursor = counter + 9;
        index = cursor % 128;
        if (cursor % 2 == 0) {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\u79b3').intern(),
                             new Object[1]);
          if (listener == null) {
            index = (counter + 47) % 128;
            return;
          }
        } else {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\u79b3').intern());
          if (listener == null) {
            index = (counter + 47) % 128;
            return;
          }
        }
        listener.onEnterFullscreen();
        index = (counter + 87) % 128;
        index = (counter + 47) % 128;
      }

      @Override
      public void onExitFullscreen() {
        owner.invokeScript(this, session, decodeText("", "\u0000\u0000\u0000\u0000", 1562448509, "", '\ue53f').intern());
        OnMBMediaViewListener target = listener;
        if (target != null) {
          index = (counter + 91) % 128;
          target.onExitFullscreen();
          index = (counter + 117) % 128;
        }
        index = (counter + 91) % 128;
      }

      @Override
      public void onStartRedirection(Campaign campaign, String url) {
        counter = (index + 79) % 128;
        owner.invokeScript(this, session,
                           decodeText("", "\u0000\u0000\u0000\u0000", -2115784931, "", '\uebe6').intern(),
                           campaign, url);
        OnMBMediaViewListener target = listener;
        if (target != null) {
          target.onStartRedirection(campaign, url);
          index = (counter + 113) % 128;
        }
      }

      @Override
      public void onFinishRedirection(Campaign campaign, String url) {
        owner.invokeScript(this, session,
                           decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\ud76d').intern(),
                           campaign, url);
        OnMBMediaViewListener target = listener;
        if (target != null) {
          int cursor = counter + 87;
          index = cursor % 128;
          boolean trap = cursor % 2 == 0;
          target.onFinishRedirection(campaign, url);
          if (trap) {
            int fault = 64 / 0;
          }
          index = (counter + 7) % 128;
        }
      }

      @Override
      public void onRedirectionFailed(Campaign campaign, String url) {
        int cursor = index + 125;
        counter = cursor % 128;
        if (cursor % 2 != 0) {
          AdapterImpls.RewardedAdapter outer = this.owner;
          EventDispatcher3 sess = session;
          String name = decodeText("", "\u0000\u0000\u0000\u0000", 1, "", '\ua69e').intern();
          Object[] os = new Object[3];
          os[0] = campaign;
          os[1] = url;
          outer.invokeScript(this, sess, name, os);
          if (listener == null) {
            return;
          }
        } else {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\ua69e').intern(),
                             campaign, url);
          if (listener == null) {
            return;
          }
        }
        int step = index + 21;
        counter = step % 128;
        listener.onRedirectionFailed(campaign, url);
        if (step % 2 != 0) {
          int size = ((Object[]) null).length;
        }
      }

      @Override
      public void onVideoAdClicked(Campaign campaign) {
        int cursor = index + 89;
        counter = cursor % 128;
        if (cursor % 2 == 0) {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", -396977333, "", '\ubab3').intern(), campaign);
          if (listener != null) {
            listener.onVideoAdClicked(campaign);
          }
        } else {
          AdapterImpls.RewardedAdapter outer = this.owner;
          EventDispatcher3 sess = session;
          String name = decodeText("", "\u0000\u0000\u0000\u0000", -396977333, "", '\ubab3').intern();
          Object[] os = new Object[1];
          os[1] = campaign;
          outer.invokeScript(this, sess, name, os);
          if (listener != null) {
            listener.onVideoAdClicked(campaign);
          }
        }
        counter = (index + 57) % 128;
      }

      @Override
      public void onVideoStart() {
        int cursor = index + 13;
        counter = cursor % 128;
        owner.invokeScript(this, session, decodeText("", "\u0000\u0000\u0000\u0000", -93513520, "", '\0').intern());
        if (listener == null) {
          return;
        }
        int step = counter + 5;
        index = step % 128;
        listener.onVideoStart();
        if (step % 2 == 0) {
          ((ForwardingMediaListener) null).superHashCode();
        }
      }

      private static String decodeText(String first, String second, int shift, String third, char keyChar) {
        char[] keyChars = null;
        if (third != null) {
          int cursor = counter + 93;
          index = cursor % 128;
          keyChars = third.toCharArray();
          if (cursor % 2 == 0) {
            int fault = 97 / 0;
          }
        }
        char[] saltChars = second != null ? second.toCharArray() : null;
        char[] text = null;
        if (first != null) {
          text = first.toCharArray();
          counter = (index + 113) % 128;
        }
        char[] keya = (char[]) keyChars.clone();
        char[] salta = (char[]) saltChars.clone();
        keya[0] = (char) (keyChar ^ keya[0]);
        salta[2] = (char) (salta[2] + (char) shift);
        int n = text.length;
        char[] result = new char[n];
        for (int i = 0; i < n; i++) {
          KeyMixer.mixKeys(keya, salta, i);
          result[i] = (char) (int) (text[i] ^ keya[(i + 3) % 4] ^ salt ^ key ^ mask);
        }
        String resulta = new String(result);
        int cursor = counter + 111;
        index = cursor % 128;
        if (cursor % 2 == 0) {
          int size = ((Object[]) null).length;
        }
        return resulta;
      }

      private int superHashCode() {
        return super.hashCode();
      }
    }
  }

  private static int keyTable[] = new int[] {

  };
}
