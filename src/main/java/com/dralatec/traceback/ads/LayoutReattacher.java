/*
 * Layout-change listener that TouchOverlay registers on a group. After each layout of that group
 * it calls TouchOverlay.attachOverlay again, passing itself as the listener, so a layer that has
 * left the group is put back and the listener stays attached. attachOverlay does nothing while a
 * view with the layer id is still inside the group, so ordinary relayouts add no second layer.
 * Errors are caught and passed to TracebackLogger.logQuietly.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;

final class LayoutReattacher implements View.OnLayoutChangeListener {
    private TouchOverlay owner;
    private ViewGroup group;
    private static int counter = 1;
    private static int counterB = 0;
    private static long key = -376911949984746326L;
    
    LayoutReattacher(TouchOverlay owner, ViewGroup group) {
      this.owner = owner;
      this.group = group;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      int step = counterB + 95;
      counter = step % 128;
      int flag = step % 2 == 0 ? 0 : 1;
      try {
         if (flag != 0) {
            TouchOverlay.attachOverlay(this.owner, this.group, this);
         } else {
            TouchOverlay.attachOverlay(this.owner, this.group, this);
            int length = ((Object[]) null).length;
         }
      } catch (Throwable e) {
         TracebackLogger.logQuietly(decodeString("").intern(), decodeString("").intern(), e);
      }
   }

   /**
    * Builds a string by XOR-ing the chars with the static key through XorCipher, then mixing each
    * char from index 4 on with one of the first four chars and with (index - 4) times the key; the
    * first four chars are left out of the result.
    */
   private static String decodeString(String data) {
      Object source = data;
      if ((data != null ? 1 : 0) == 1) {
         int step = counter + 85;
         counterB = step % 128;
         int parity = step % 2;
         source = data.toCharArray();
      }

      char[] chars = (char[]) source;
      char[] mixed = XorCipher.xorChars(key, chars);

      int index = 4;
      while (index < mixed.length) {
         mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * key);
         index++;
         int step = counter + 63;
         counterB = step % 128;
         int parity = step % 2;
      }

      String result = new String(mixed, 4, mixed.length - 4);
      int step = counter + 79;
      counterB = step % 128;
      int parity = step % 2;
      return result;
   }
}
