package com.dralatec.traceback.ads;
import com.mbridge.msdk.out.BannerAdListener;

public abstract class AdapterImpls extends AgentBridge
{
  private static int[] intTable = {};

  public static class RewardedAdapter extends AdapterImpls
  {
    private static long seed;
    
    class BannerAdapter
      implements BannerAdListener, VideoEventSink
    {
      // Keys handed to the string decoder
      private static char firstKey = '\ube24';
      private static int stateA = 1;
      private static char secondKey = '\u6aa2';
      private static int stateB;
      private static char thirdKey = '\u85ee';
      private static char fourthKey = '\u853f';
      
      private RewardedAdapter owner = RewardedAdapter.this;
      private BannerAdListener listener;
      private Scope request;
      
      BannerAdapter(BannerAdListener listener, Scope request)
      {
        this.listener = listener;
        this.request = request;
      }
      
      @Override
      public void onLoadFailed(String error)
      {
        int i = stateB + 59;
        stateA = i % 128;
        if (i % 2 != 0)
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern(), error);
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          RewardedAdapter target = this.owner;
          Scope scope = this.request;
          String event = decodeString("").intern();
          Object[] args = new Object[1];
          args[1] = error;
          target.reportEvent(this, scope, event, args);
          if (this.listener == null) {
            return;
          }
        }
        this.listener.onLoadFailed(error);
        int j = stateB + 29;
        stateA = j % 128;
        int k = j % 2;
      }
      
      @Override
      public void onLoadSuccessed()
      {
        int i = stateA + 79;
        stateB = i % 128;
        int j = i % 2;
        if (j != 0)
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern(), new Object[1]);
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        int k = stateB + 81;
        stateA = k % 128;
        int m = k % 2;
        this.listener.onLoadSuccessed();
      }
      
      @Override
      public void onLogImpression()
      {
        int i = stateA + 67;
        stateB = i % 128;
        int j = i % 2;
        this.owner.reportEvent(this, this.request, decodeString("").intern());
        BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateA + 81;
          stateB = k % 128;
          int m = k % 2;
          current.onLogImpression();
        }
      }
      
      @Override
      public void onClick()
      {
        int i = stateA + 111;
        stateB = i % 128;
        if (i % 2 != 0)
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern());
          if (this.listener != null) {
            this.listener.onClick();
          }
        }
        else
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern());
          if (this.listener != null) {
            this.listener.onClick();
          }
        }
        int k = stateA + 81;
        stateB = k % 128;
        if (k % 2 != 0)
        {
          try
          {
            ((RewardedAdapter.BannerAdapter)null).superHashCode();
            return;
          }
          catch (Throwable t)
          {
            throw t;
          }
        }
      }
      
      @Override
      public void onLeaveApp()
      {
        int i = stateB + 87;
        stateA = i % 128;
        int j = i % 2 == 0 ? 25 : 23;
        if (j != 25)
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          this.owner.reportEvent(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        this.listener.onLeaveApp();
        int k = stateB + 77;
        stateA = k % 128;
        int m = k % 2;
      }
      
      @Override
      public void showFullScreen()
      {
        int i = stateB + 25;
        stateA = i % 128;
        int j = i % 2;
        this.owner.reportEvent(this, this.request, decodeString("").intern());
        BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateA + 45;
          stateB = k % 128;
          int m = k % 2;
          current.showFullScreen();
        }
      }
      
      @Override
      public void closeFullScreen()
      {
        this.owner.reportEvent(this, this.request, decodeString("").intern());
        BannerAdListener current = this.listener;
        if (current != null)
        {
          int i = stateB + 71;
          stateA = i % 128;
          int j = i % 2;
          current.closeFullScreen();
          int k = stateB + 9;
          stateA = k % 128;
          int m = k % 2;
        }
      }
      
      @Override
      public void onCloseBanner()
      {
        int i = stateB + 37;
        stateA = i % 128;
        int j = i % 2;
        RewardedAdapter target = this.owner;
        Scope scope = this.request;
        String event = decodeString("").intern();
        target.reportEvent(this, scope, event);
        BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateB + 23;
          stateA = k % 128;
          int m = k % 2 == 0 ? 1 : 0;
          current.onCloseBanner();
          if (m == 1)
          {
            try
            {
              ((RewardedAdapter.BannerAdapter)null).superHashCode();
            }
            catch (Throwable t)
            {
              throw t;
            }
          }
        }
      }
      
      @Override
      public final Object getListener()
      {
        int i = stateA + 11;
        int j = stateB = i % 128;
        int n = i % 2;
        BannerAdListener current = this.listener;
        int k = j + 63;
        stateA = k % 128;
        if (k % 2 != 0) {
          return current;
        }
        try
        {
          int length = ((Object[])null).length;
          return current;
        }
        catch (Throwable t)
        {
          throw t;
        }
      }
      
      // Decodes the text two chars at a time; the first decoded char holds the length
      private static String decodeString(String text)
      {
        Object source = text;
        if ((text != null ? 0 : 1) != 1)
        {
          source = text.toCharArray();
          int i = stateA + 87;
          stateB = i % 128;
          int j = i % 2;
        }
        char[] chars = (char[])source;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        int k = stateA + 47;
        stateB = k % 128;
        int m = k % 2;
        for (int n = 0; (n < chars.length ? 53 : 15) != 15; n += 2)
        {
          int p = stateA + 17;
          stateB = p % 128;
          int q = p % 2;
          pair[0] = chars[n];
          int next = n + 1;
          pair[1] = chars[next];
          Cipher2.decodeBlock(pair, fourthKey, thirdKey, firstKey, secondKey);
          decoded[n] = pair[0];
          decoded[next] = pair[1];
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
      }
      
      private int superHashCode()
      {
        return super.hashCode();
      }
    }
  }
}
