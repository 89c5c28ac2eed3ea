/*
 * Entry point for Singular attribution as a PendingDataHandler: dispatch posts an InitRunnable to
 * the main thread. The package-private flags and attempt counter are shared state that
 * InitRunnable, RetryRunnable and AttributionSender read and update to control retries.
 * decodeString also builds the log strings for those runnables.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SingularTracker implements PendingDataHandler {

   boolean attributed = false;
   boolean started = false;
   int attempts = 0;
   Registry reflector = new Registry();
   private static long key = -6835570062054211585L;

   @Override
   public final String getPayloadKey() {
      return decodeString("").intern();
   }

   @Override
   public final String getFallbackValue() {
      // No fallback value is supplied; null is returned.
      return null;
   }

   @Override
   public final void dispatch(Context context, AttributionListener listener) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new InitRunnable(this, listener));
   }

   static String decodeString(String encoded) {
      char[] chars;
      if(encoded == null) {
         chars = null;
      } else {
         chars = encoded.toCharArray();
      }

      char[] decoded = XorCipher.decrypt(key, chars);

      // The first four characters only seed the key stream and are left out of the result
      for(int index = 4; index < decoded.length; ++index) {
         // Each char from index 4 on is XORed with one of the first four chars, chosen by index
         // mod 4, and with (index - 4) times the key narrowed to a char; index 6 uses decoded[2]
         // and 2 * key.
         decoded[index] = (char)((int)(decoded[index] ^ decoded[index % 4] ^ (index - 4) * key));
      }

      // The decoded array must hold at least four chars, or the String constructor throws because
      // the count is negative.
      return new String(decoded, 4, decoded.length - 4);
   }
}
