/*
 * Evaluates binary addition over Variant operands. evaluate resolves the left and then the right
 * child against the same scope and event router, then picks string concatenation or a numeric sum
 * from the runtime types and wraps the outcome in a new Variant. getOperator builds its operator
 * text by running decodeString over the one-character table encodedChars. All instances share the
 * static counters flowCounter and flowState, which each call rewrites modulo 128 and whose parity
 * selects among the branches below.
 */
package com.dralatec.traceback.ads;

/**
 * Addition or string concatenation operation. When either operand is a {@link String}, the
 * operands are concatenated to form a new {@link String} value. Otherwise both operands are
 * converted to numbers: if either is a {@link Double} the result is a double sum, else if either
 * is a {@link Long} the result is a long sum, else an int sum.
 */
public final class AddExpression extends BinaryExpression {

   // Counters that drive the opaque branches below.
   private static int flowCounter = 1;
   private static int flowState = 0;
   // Encoded characters of the operator string.
   private static char[] encodedChars = new char[]{'e'};

   public AddExpression(Expression left, Expression right, Counter counter) {
      super(left, right, counter);
   }

   @Override
   public final Variant evaluate(final Scope scope, final AdEventRouter eventRouter) {
      int next = flowCounter + 99;
      flowState = next % 128;
      Variant left;
      Variant right;
      // Control reaches the concatenation after this block only when an operand's value is a
      // String. A String left operand breaks out here, a String right operand skips the numeric
      // branch at the bottom, and every numeric path returns inside the block.
      concatenate: {
         if (next % 2 != 0) {
            // Both branches resolve both operands, left first, before any type test, so resolving
            // the right side happens even when the left is a String.
            left = this.getLeft().resolve(scope, eventRouter);
            right = this.getRight().resolve(scope, eventRouter);
            boolean leftIsString = left.getValue() instanceof String;
            try {
               int nullLength = ((Object[]) null).length;
            } catch (Throwable e) {
               throw e;
            }
            if (leftIsString) {
               break concatenate;
            }
         } else {
            left = this.getLeft().resolve(scope, eventRouter);
            right = this.getRight().resolve(scope, eventRouter);
            if (left.getValue() instanceof String) {
               break concatenate;
            }
         }
         if (!(right.getValue() instanceof String)) {
            Number leftNumber = left.toNumber();
            Number rightNumber = right.toNumber();
            // Numeric promotion works as follows: a Double on either side gives a double sum,
            // otherwise a Long on either side gives a long sum. Only two numbers that are neither
            // Long nor Double reach the int sum. For example, 2 and 3L give Variant(5L).
            if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
               longSum: {
                  if (!(leftNumber instanceof Long)) {
                     int step = flowState + 59;
                     flowCounter = step % 128;
                     if (step % 2 == 0) {
                        boolean rightIsLong = rightNumber instanceof Long;
                        try {
                           int zero = 26 / 0;
                        } catch (Throwable e) {
                           throw e;
                        }
                        if (rightIsLong) {
                           break longSum;
                        }
                     } else if (rightNumber instanceof Long) {
                        break longSum;
                     }
                     // Both numbers are read with intValue and added as ints, so the sum wraps on
                     // overflow: 2147483647 + 1 gives -2147483648.
                     return new Variant(leftNumber.intValue() + rightNumber.intValue());
                  }
               }
               Variant longResult = new Variant(leftNumber.longValue() + rightNumber.longValue());
               int step = flowState + 39;
               flowCounter = step % 128;
               if (step % 2 != 0) {
                  return longResult;
               }
               try {
                  int nullLength = ((Object[]) null).length;
                  return longResult;
               } catch (Throwable e) {
                  throw e;
               }
            }
            // Both numbers are read with doubleValue, so a Long operand above 2^53 can lose
            // precision, for example 1.5 plus 2^53 + 1.
            Variant doubleResult = new Variant(leftNumber.doubleValue() + rightNumber.doubleValue());
            int step = flowCounter + 87;
            flowState = step % 128;
            if (step % 2 != 0) {
               try {
                  int nullLength = ((Object[]) null).length;
                  return doubleResult;
               } catch (Throwable e) {
                  throw e;
               }
            }
            return doubleResult;
         }
      }

      // Uses Java string conversion, so a null value appears as the text null and a number as its
      // decimal form: 1 and "a" give "1a".
      return new Variant(left.getValue() + "" + right.getValue());
   }

   @Override
   public final String getOperator() {
      int next = flowCounter + 71;
      flowState = next % 128;
      int parity = next % 2;
      // Takes one character at offset 0 of encodedChars, with a single flag byte and no reversal.
      // Interning makes repeated calls return the same String instance.
      String operator = decodeString(new int[]{0, 1, 159, 0}, "\0", false).intern();
      int after = flowCounter + 17;
      flowState = after % 128;
      if (after % 2 == 0) {
         return operator;
      }
      try {
         int zero = 97 / 0;
         return operator;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an obfuscated string constant from encodedChars.
   private static String decodeString(int[] params, String flags, boolean reverse) {
      // params holds offset, length, shift and rotation in that order. flags gives one byte per
      // output character, read as ISO-8859-1, and must be at least length bytes long.
      try {
         byte[] bits = flags != null ? flags.getBytes("ISO-8859-1") : null;
         int index = 0;
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = encodedChars;
         char[] chars = new char[length];
         System.arraycopy(source, offset, chars, 0, length);
         if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int j = 0; j < length; j++) {
               if (bits[j] == 1) {
                  // Each output char is twice the source char, plus one when its flag byte is 1,
                  // minus the previous output char. The chain starts from zero, so characters
                  // depend on every earlier one.
                  decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
               } else {
                  decoded[j] = (char) ((chars[j] << 1) - previous);
               }
               previous = decoded[j];
            }
            chars = decoded;
         }
         if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Left-rotates by rotation places: abcd with rotation 1 gives bcda.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }
         if (reverse) {
            char[] reversed = new char[length];
            for (int j = 0; j < length; j++) {
               int step = flowCounter + 51;
               flowState = step % 128;
               int parity = step % 2;
               reversed[j] = chars[length - j - 1];
            }
            chars = reversed;
         }
         if (shift > 0) {
            while (index < length) {
               int step = flowState + 5;
               flowCounter = step % 128;
               if (step % 2 == 0) {
                  chars[index] <<= params[3];
                  index += 3;
                  continue;
               }
               chars[index] -= params[2];
               index++;
            }
         }
         return new String(chars);
      } catch (Throwable undeclared) {
         // Any failure, including the checked UnsupportedEncodingException that getBytes declares,
         // is rethrown unchanged rather than wrapped.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The cast to the inferred type parameter lets a checked Throwable escape without a throws
    * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...),
    * since the method never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
