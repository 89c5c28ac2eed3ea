package com.dralatec.traceback.ads;

/**
 * Comparison that evaluates to true when the evaluated operands are not the same object.
 */
public final class NotEqualsExpression extends ComparisonExpression {
   // Encoded characters of the operator string.
   private static char[] encodedChars = new char[]{'a', '\u00d1'};
   // Counters that drive the opaque branches below.
   private static int flowCounter = 1;
   private static int flowState = 0;

   public NotEqualsExpression(Expression left, Expression right, Counter counter) {
      super(left, right, counter);
   }

   @Override
   final boolean matchesResult(int value) {
      int counter = flowCounter;
      int next = counter + 11;
      flowState = next % 128;
      int parity = next % 2;
      if (value == 0) {
         counter += 19;
         flowState = counter % 128;
         int counterParity = counter % 2;
         return false;
      }
      return true;
   }

   @Override
   final boolean matchesValues(Object left, Object right) {
      int next = flowState + 15;
      flowCounter = next % 128;
      if (next % 2 == 0) {
         try {
            ((NotEqualsExpression) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
         if (left == right) {
            return false;
         }
      } else if (left == right) {
         return false;
      }
      int after = flowCounter + 41;
      flowState = after % 128;
      int parity = after % 2;
      return true;
   }

   @Override
   public final String getSymbol() {
      int next = flowState + 39;
      flowCounter = next % 128;
      return (next % 2 == 0 ? decodeString(new int[]{0, 2, 162, 0}, "\u0001\0", false)
            : decodeString(new int[]{0, 2, 162, 0}, "\u0001\0", false)).intern();
   }

   // Decodes an obfuscated string constant from encodedChars.
   private static String decodeString(int[] params, String flags, boolean reverse) {
      try {
         Object flagBytes = flags;
         int next = flowCounter + 15;
         flowState = next % 128;
         if (next % 2 != 0) {
            try {
               int nullLength = ((Object[]) null).length;
            } catch (Throwable e) {
               throw e;
            }
            if (flags != null) {
               flagBytes = flags.getBytes("ISO-8859-1");
            }
         } else if (flags != null) {
            flagBytes = flags.getBytes("ISO-8859-1");
         }
         byte[] bits = (byte[]) flagBytes;
         int index = 0;
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = encodedChars;
         char[] chars = new char[length];
         System.arraycopy(source, offset, chars, 0, length);
         if (bits != null) {
            int step = flowState + 13;
            flowCounter = step % 128;
            int stepParity = step % 2;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int j = 0; j < length; j++) {
               int loopStep = flowCounter + 31;
               flowState = loopStep % 128;
               if (loopStep % 2 != 0 ? bits[j] == 0 : bits[j] == 1) {
                  decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
               } else {
                  decoded[j] = (char) ((chars[j] << 1) - previous);
               }
               previous = decoded[j];
            }
            int endStep = flowState + 37;
            flowCounter = endStep % 128;
            int endParity = endStep % 2;
            chars = decoded;
         }
         if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }
         if (reverse) {
            char[] reversed = new char[length];
            for (int j = 0; j < length; j++) {
               reversed[j] = chars[length - j - 1];
            }
            chars = reversed;
         }
         if (shift > 0) {
            for (; index < length; index++) {
               chars[index] -= params[2];
            }
         }
         String result = new String(chars);
         int last = flowCounter + 105;
         flowState = last % 128;
         if (last % 2 != 0) {
            try {
               ((NotEqualsExpression) null).superHashCode();
               return result;
            } catch (Throwable e) {
               throw e;
            }
         }
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
