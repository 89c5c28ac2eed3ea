/*
 * Writes a value into a container: the left operand yields the container, the right yields the key
 * or index, and valueOperand yields the value to store. The dispatch matches the reading side: a
 * JSONObject or Map takes a key, while a JSONArray, List or Object[] takes an int index. Every
 * path returns the resolved value Variant, whether the store worked, the container type was
 * unsupported and logged, or an exception was thrown and logged. The toString, equals and hashCode
 * methods add valueOperand to the inherited two-operand versions. Most methods also update the
 * shared static counter and state fields.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonSetOperation extends BinaryExpression2 {
   private static int counter = 1;
   private static int state;
   private static char keyA = '\u1589';
   private static char keyB = '\u69af';
   private static char keyC = '\u6f0e';
   private static char keyD = '\ub851';
   /**
    * This field is set only in the constructor. The evaluate and toString methods call it
    * directly, while equals and hashCode also accept null here.
    */
   private Expression valueOperand;

   public JsonSetOperation(Expression left, Expression right, Expression value, Counter lineNumber) {
      super(left, right, lineNumber);
      this.valueOperand = value;
   }

   @Override
   public Variant evaluate(Scope scope, AdEventRouter logTag) {
      int next = state + 17;
      counter = next % 128;
      Variant setV;
      Exception error;
      failed: {
         Variant getV;
         Object obJson;
         notJsonObject: {
            if (next % 2 == 0) {
               // The key and the value are resolved before the container and outside any try, so
               // failures there reach the caller. This also means setV is always set before any
               // logging path returns it.
               getV = this.getRight().resolve(scope, logTag);
               setV = this.valueOperand.resolve(scope, logTag);
               boolean isJsonObject;
               try {
                  obJson = this.getLeft().resolve(scope, logTag).getValue();
                  isJsonObject = obJson instanceof JSONObject;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
               try {
                  int length = ((Object[]) null).length;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
               if (!isJsonObject) {
                  break notJsonObject;
               }
            } else {
               getV = this.getRight().resolve(scope, logTag);
               setV = this.valueOperand.resolve(scope, logTag);
               try {
                  obJson = this.getLeft().resolve(scope, logTag).getValue();
                  if (!(obJson instanceof JSONObject)) {
                     break notJsonObject;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            int step = state + 37;
            counter = step % 128;
            // If the key is not a String, the cast throws and the exception is logged. On success
            // the method returns the stored value, not the entry it replaced.
            try {
               ((JSONObject)obJson).put((String)getV.getValue(), setV.getValue());
               return setV;
            } catch (Exception e) {
               error = e;
               break failed;
            }
         }

         // A break to jsonArray jumps to the indexed JSONArray put further down, and a break to
         // isMap jumps to the Map put. Leaving the try normally means the container is an
         // Object[].
         jsonArray: {
            isMap: {
               try {
                  if (obJson instanceof JSONArray) {
                     break jsonArray;
                  }
                  if (obJson instanceof Map) {
                     break isMap;
                  }
                  if (obJson instanceof List) {
                     List v = (List)obJson;
                     // List.set can only replace an existing element. An index equal to size(), or
                     // a list that cannot be changed, throws, and the exception is logged instead
                     // of growing the list.
                     v.set(getV.toNumber().intValue(), setV.getValue());
                     return setV;
                  }
                  // A null container makes getClass throw NullPointerException, which is logged
                  // through the catch instead of this message.
                  if (!obJson.getClass().isArray()) {
                     LogHelper.logError(
                        logTag.getLogTag(),
                        decodeString("").intern()
                           + this
                           + this.describe()
                           + decodeString("").intern()
                           + obJson,
                        null
                     );
                     // The value is returned even though nothing was stored, so the caller sees
                     // the same result as after a successful write.
                     return setV;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }

               int step = state + 55;
               counter = step % 128;
               // Storing into a typed array checks the element type, so putting an Integer into a
               // String[] throws ArrayStoreException, which is then logged.
               try {
                  ((Object[])obJson)[getV.toNumber().intValue()] = setV.getValue();
                  return setV;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            int step = state + 79;
            counter = step % 128;
            try {
               Map v = (Map)obJson;
               // As with reading, the key is used raw, so the string "1" and the number 1 become
               // separate entries.
               v.put(getV.getValue(), setV.getValue());
            } catch (Exception e) {
               error = e;
               break failed;
            }
            int after = state + 125;
            counter = after % 128;
            return setV;
         }

         int step = state + 83;
         counter = step % 128;
         int parity = step % 2;
         // JSONArray.put at an index beyond the current length pads the gap with nulls, so index 4
         // on a 2-element array gives length 5. A negative index throws JSONException, which is
         // logged.
         try {
            if (parity != 0) {
               ((JSONArray)obJson).put(getV.toNumber().intValue(), setV.getValue());
               return setV;
            }
            ((JSONArray)obJson).put(getV.toNumber().intValue(), setV.getValue());
         } catch (Exception e) {
            error = e;
            break failed;
         }
         try {
            int length = ((Object[]) null).length;
            return setV;
         } catch (Exception e) {
            error = e;
         }
      }

      // Every caught exception ends here. The value is still returned, so callers cannot tell a
      // failed write from a successful one by the result.
      LogHelper.logError(
         logTag.getLogTag(),
         decodeString("").intern() + this + this.describe(),
         error
      );
      return setV;
   }

   @Override
   public String toString() {
      // The printed form is the inherited two-operand text, then a decoded separator, then the
      // value operand's text.
      String str = super.toString() + decodeString("").intern() + this.valueOperand.toString();
      int step = counter + 21;
      state = step % 128;
      return str;
   }

   @Override
   public boolean equals(Object o) {
      int next = state + 119;
      int step = next % 128;
      counter = step;
      if (next % 2 != 0) {
         if (this == o) {
            step += 9;
            state = step % 128;
            return true;
         }
      } else {
         int check = 39 / 0;
         if (this == o) {
            step += 9;
            state = step % 128;
            return true;
         }
      }

      if (o != null) {
         step += 11;
         state = step % 128;
         // Equality requires the exact same runtime class, then equal inherited operands, then
         // equal value operands, where two null value operands count as equal.
         if (this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
               return false;
            }

            JsonSetOperation that = (JsonSetOperation)o;
            Expression own = this.valueOperand;
            Expression other = that.valueOperand;
            if (own != null) {
               return own.equals(other);
            }
            if (other == null) {
               return true;
            }
            int after = state + 45;
            counter = after % 128;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int next = counter + 115;
      state = next % 128;
      // The hash is 31 times the inherited hash plus the value operand's hash, or 0 for a null
      // value operand. For example, an inherited hash of 10 and a value hash of 5 give 315, which
      // stays consistent with equals.
      int result = super.hashCode() * 31;
      Expression value = this.valueOperand;
      int valueHash = 0;
      if (value != null) {
         int step = counter + 25;
         state = step % 128;
         if (step % 2 == 0) {
            valueHash = value.hashCode();
         } else {
            valueHash = value.hashCode();
            int check = 34 / 0;
         }
      }

      int hash = result + valueHash;
      int after = counter + 95;
      state = after % 128;
      return hash;
   }

   // Decodes an obfuscated string constant; the first decoded char holds the length.
   private static String decodeString(String encryptedString) {
      char[] encryptedStringCharArray = null;
      int next = counter + 105;
      int step = next % 128;
      state = step;
      converted: {
         if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            if (encryptedString == null) {
               break converted;
            }
         } else if (encryptedString == null) {
            break converted;
         }

         step += 29;
         counter = step % 128;
         if (step % 2 == 0) {
            encryptedStringCharArray = encryptedString.toCharArray();
            ((JsonSetOperation) null).superHashCode();
         } else {
            encryptedStringCharArray = encryptedString.toCharArray();
         }
      }

      // Chars are decoded in pairs through CharCipher2 with the four static keys, so the encoded
      // input must have an even length. An odd length makes nextIndex run past the end of the
      // array.
      char[] buffer2 = new char[encryptedStringCharArray.length];
      char[] buffer1 = new char[2];

      for (int bufferIndex = 0; bufferIndex < encryptedStringCharArray.length; bufferIndex += 2) {
         int loopStep = counter + 57;
         state = loopStep % 128;
         buffer1[0] = encryptedStringCharArray[bufferIndex];
         int nextIndex = bufferIndex + 1;
         buffer1[1] = encryptedStringCharArray[nextIndex];
         CharCipher2.transform(buffer1, keyA, keyB, keyC, keyD);
         buffer2[bufferIndex] = buffer1[0];
         buffer2[nextIndex] = buffer1[1];
      }

      // The string is built from the chars after this count char, so a count larger than the
      // number of decoded chars minus one throws instead of truncating.
      char length = buffer2[0];
      return new String(buffer2, 1, length);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
