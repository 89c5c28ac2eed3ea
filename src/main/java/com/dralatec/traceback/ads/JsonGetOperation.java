/*
 * Reads one element from a container: the left operand yields the container and the right operand
 * yields the key or index. A JSONObject is read with opt using the key as a String, and a Map with
 * the raw key value. A JSONArray, List or Object[] is indexed by the key's number cut to an int.
 * Any other container type is logged together with the value, and any exception thrown during left
 * resolution or lookup is logged with its cause. Both of those paths return a Variant that wraps
 * null.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonGetOperation extends BinaryExpression2 {
   private static int counter4;
   private static int index;
   private static long seed;
   private static int xorKey;
   private static char mask;

   static {
      index = 0;
      counter4 = 1;
      mask = '\u4772';
   }

   public JsonGetOperation(Expression left, Expression right, Counter lineNumber) {
      super(left, right, lineNumber);
   }

   @Override
   public Variant evaluate(Scope scope, AdEventRouter logTag) {
      int next = counter4 + 121;
      index = next % 128;
      // The labeled blocks route control. A break to notJsonObject moves on to the other container
      // types, a break to failed reaches the exception log, and a break to done skips all logging.
      // Every path that does not return early ends at the final Variant(null).
      done: {
         Exception error;
         failed: {
            Variant getV;
            Object obJson;
            notJsonObject: {
               if (next % 2 == 0) {
                  // The right operand is resolved before the left one and outside any try, so an
                  // exception while resolving the key goes to the caller instead of being logged
                  // here.
                  getV = this.getRight().resolve(scope, logTag);
                  try {
                     obJson = this.getLeft().resolve(scope, logTag).getValue();
                     if (!(obJson instanceof JSONObject)) {
                        break notJsonObject;
                     }
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
               } else {
                  getV = this.getRight().resolve(scope, logTag);
                  boolean isJsonObject;
                  try {
                     obJson = this.getLeft().resolve(scope, logTag).getValue();
                     isJsonObject = obJson instanceof JSONObject;
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
                  try {
                     int check = 80 / 0;
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
                  if (!isJsonObject) {
                     break notJsonObject;
                  }
               }

               Variant result;
               try {
                  // If the key is not a String, the cast throws ClassCastException, which is
                  // logged instead of thrown. A missing key just gives opt's null.
                  result = new Variant(((JSONObject)obJson).opt((String)getV.getValue()));
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
               int step = index + 123;
               counter4 = step % 128;
               return result;
            }

            try {
               if (obJson instanceof JSONArray) {
                  // JSONArray.opt returns null for an out-of-range index, so index 5 on a
                  // 3-element array gives Variant(null) and logs nothing. Because intValue
                  // truncates, 2.9 reads index 2.
                  return new Variant(((JSONArray)obJson).opt(getV.toNumber().intValue()));
               }
               if (obJson instanceof Map) {
                  // The Map lookup uses the raw key value with no conversion, so the string "1"
                  // and the number 1 are looked up as different keys.
                  return new Variant(((Map<?, ?>)obJson).get(getV.getValue()));
               }
               if (obJson instanceof List) {
                  // Unlike JSONArray.opt, List.get throws on an index outside 0..size-1, and that
                  // exception is caught and logged below.
                  return new Variant(((List<?>)obJson).get(getV.toNumber().intValue()));
               }
               // A primitive array such as int[] passes isArray but fails the Object[] cast. The
               // resulting ClassCastException is logged as an error.
               if (obJson.getClass().isArray()) {
                  return new Variant(((Object[])obJson)[getV.toNumber().intValue()]);
               }
               // This handles a container that is none of the supported types, and it is logged
               // without an exception. A null container never gets here, because obJson.getClass()
               // throws NullPointerException, which is caught and logged below.
               LogHelper.logError(
                  logTag.getLogTag(),
                  decryptString('\u73b0', "", 0, "\0\0\0\0", "").intern()
                     + this
                     + this.describe()
                     + decryptString('\u3eb8', "", 752322812, "\0\0\0\0", "").intern()
                     + obJson,
                  null
               );
               break done;
            } catch (Exception e) {
               error = e;
            }
         }

         // Every exception caught above ends here and is logged together with the expression's own
         // text and its describe() output.
         LogHelper.logError(
            logTag.getLogTag(),
            decryptString('\u73b0', "", 0, "\0\0\0\0", "").intern() + this + this.describe(),
            error
         );
      }

      return new Variant(null);
   }

   // Decodes an obfuscated string constant.
   private static String decryptString(char key, String seedChars, int shift, String keyChars, String data) {
      int next = counter4 + 83;
      int step = next % 128;
      index = step;
      char[] dataChars = null;
      if (data != null) {
         step += 85;
         counter4 = step % 128;
         if (step % 2 != 0) {
            dataChars = data.toCharArray();
         } else {
            dataChars = data.toCharArray();
            int length = ((Object[]) null).length;
         }
         int after = index + 3;
         counter4 = after % 128;
      }

      char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
      char[] seedArray = null;
      if (seedChars != null) {
         int after = index + 31;
         counter4 = after % 128;
         seedArray = seedChars.toCharArray();
      }

      char[] mixState = seedArray.clone();
      char[] keyState = keyArray.clone();
      mixState[0] = (char)(key ^ mixState[0]);
      keyState[2] += (char) shift;
      int length = dataChars.length;
      char[] out = new char[length];

      // As in the other operations, each char is XORed with the mixState slot at (pos + 3) % 4 and
      // with the static seed, xorKey and mask values, and the result is cut to 16 bits.
      for (int pos = 0; pos < length; pos++) {
         CharArrayMixer.mix(mixState, keyState, pos);
         out[pos] = (char) (int) (dataChars[pos] ^ mixState[(pos + 3) % 4] ^ seed ^ xorKey ^ mask);
      }

      return new String(out);
   }
}
