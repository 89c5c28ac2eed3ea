/*
 * Receives attribution data through Singular's AttributionDataHandler callback and turns the JSON
 * object into a plain map with JsonMerger. It then posts an AttributionSender to the main thread,
 * which hands that map to the listener. Any failure during conversion or posting is caught here
 * and logged quietly instead of being thrown back into the SDK. A private decoder builds the log
 * tag and message from slices of a shared character table, using a layout array and a reverse
 * flag.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

import net.singular.sdk.AttributionDataHandler;

import org.json.JSONObject;

final class AttributionCallback implements AttributionDataHandler {

   /**
    * Shared source table for decodeString; each call copies the slice given by its layout offset
    * and length.
    */
   private static char[] decodeTable = new char[]{};
   private AttributionListener callback;
   private SingularTracker owner;

   AttributionCallback(SingularTracker owner, AttributionListener callback) {
      this.owner = owner;
      this.callback = callback;
   }

   public final void handle(JSONObject data) {
      try {
         // Conversion runs on the SDK's callback thread, and only the finished map crosses to the
         // main thread.
         Map attribution = JsonMerger.toStringMap(data);
         HandlerUtils.runOnMainThread(new AttributionSender(this.owner, this.callback, attribution));
      } catch (Throwable error) {
         // The tag uses the reverse pass and the message does not; both are interned.
         String tag = decodeString("", new int[]{}, true).intern();
         String message = decodeString("", new int[]{}, false).intern();
         TracebackLogger.logQuietly(tag, message, error);
      }
   }

   // Reads a slice of the character table and unpacks it using the given flags, rotation, order and shift
   private static String decodeString(String encoded, int[] layout, boolean reverse) {
      byte[] flags;
      // A null flag string skips the unpacking pass entirely, leaving the copied slice as it is.
      if(encoded == null) {
         flags = null;
      } else {
         try {
            flags = encoded.getBytes("ISO-8859-1");
         } catch (Throwable error) {
            throw rethrowUnchecked(error);
         }
      }

      // The layout holds four values in fixed order: table offset, slice length, per-char shift
      // and rotation count.
      int offset = layout[0];
      int length = layout[1];
      int shift = layout[2];
      int rotation = layout[3];
      char[] table = decodeTable;
      char[] chars = new char[length];
      System.arraycopy(table, offset, chars, 0, length);

      if(flags != null) {
         char[] unpacked = new char[length];
         char previous = 0;

         for(int index = 0; index < length; ++index) {
            if(flags[index] != 1) {
               // Each output char is twice the input char, plus one when its flag byte is 1, minus
               // the previous output char; for inputs {3, 4} with flags {1, 0} this gives 7, then
               // 8 - 7 = 1.
               unpacked[index] = (char)((chars[index] << 1) - previous);
            } else {
               unpacked[index] = (char)((chars[index] << 1) + 1 - previous);
            }

            previous = unpacked[index];
         }

         chars = unpacked;
      }

      // Rotates left by rotation places: for "abcde" with rotation 2, the remaining 3 chars move
      // to the front, giving "cdeab".
      if(rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(chars, 0, copy, 0, length);
         int remaining = length - rotation;
         System.arraycopy(copy, 0, chars, remaining, rotation);
         System.arraycopy(copy, rotation, chars, 0, remaining);
      }

      // Reversal happens after rotation, so the order of these passes matters for the result.
      if(reverse) {
         char[] reversed = new char[length];

         for(int index = 0; index < length; ++index) {
            reversed[index] = chars[length - index - 1];
         }

         chars = reversed;
      }

      // Subtracts the layout shift from every char; a shift of zero or less leaves the chars
      // unchanged.
      if(shift > 0) {
         for(int index = 0; index < length; ++index) {
            chars[index] -= layout[2];
         }
      }

      return new String(chars);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
      throw (T) error;
   }
}
