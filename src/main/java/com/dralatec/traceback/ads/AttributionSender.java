/*
 * Runnable posted to the main thread that hands an attribution map to the listener under a decoded
 * name. It then sets the owner's attributed flag, which stops RetryRunnable from asking again.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AttributionSender extends SafeRunnable {

   private static long xorKey = -8020722276812334598L;
   private AttributionListener listener;
   private SingularTracker owner;
   private Map params;

   AttributionSender(SingularTracker owner, AttributionListener listener, Map params) {
      this.owner = owner;
      this.listener = listener;
      this.params = params;
   }

   @Override
   public final void safeRun() throws Exception {
      String name = decodeString("").intern();
      this.listener.onAttribution(name, this.params, null);
      // The flag is set only after the listener returns, so a listener that throws leaves the
      // tracker unattributed.
      this.owner.attributed = true;
   }

   // The first character is the seed for the remaining ones
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      char seed = chars[0];
      char[] decoded = new char[chars.length - 1];

      for(int index = 1; index < chars.length; ++index) {
         // The first char is the seed; each later char at index i is XORed with i times the seed
         // and with the key narrowed to a char.
         decoded[index - 1] = (char)(int)(chars[index] ^ index * seed ^ xorKey);
      }

      return new String(decoded);
   }
}
