/*
 * Evaluates a logical AND of two sub-expressions and gives the operator text used when the
 * expression is printed. The evaluate method resolves the left operand against the scope and
 * resolves the right one only when the left is true, then wraps the boolean result in a Variant.
 * The getOperator and decryptString methods both update the shared static counters state and
 * counter5, so what one call writes is what the next one reads.
 */
package com.dralatec.traceback.ads;

public final class AndOperation extends BinaryExpression {
   private static int counter5;
   private static char key;
   private static int index;
   private static long seed7;
   private static int state;

   static {
      state = 0;
      counter5 = 1;
      seed7 = -6207359273065313244L;
   }

   public AndOperation(Expression first, Expression second, Counter count) {
      super(first, second, count);
   }

   @Override
   public Variant evaluate(Scope scope, AdEventRouter logTag) {
      // Java's && short-circuits, so when the left value converts to false, the right operand is
      // never resolved and its side effects never happen.
      return new Variant(this.getLeft().resolve(scope, logTag).toBoolean() && this.getRight().resolve(scope, logTag).toBoolean());
   }

   @Override
   public String getOperator() {
      // The modulo keeps the stored counter in the range 0 to 127, and the parity of the sum picks
      // the shift passed to the decoder: 0 when even, 1 when odd.
      int next = state + 87;
      counter5 = next % 128;
      return (
            next % 2 == 0
               ? decryptString('\ue2fa', "", 1, "", "")
               : decryptString('\ue2fa', "", 0, "", "")
         )
         .intern();
   }

   // Decodes an obfuscated string constant.
   private static String decryptString(char mixKey, String seedChars, int shift, String keyChars, String data) {
      int next = counter5 + 103;
      state = next % 128;
      int pos = 0;
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
      char[] seedArray = null;
      if (seedChars != null) {
         int step = state + 115;
         counter5 = step % 128;
         seedArray = seedChars.toCharArray();
      }

      char[] mixState = seedArray.clone();
      char[] keyState = keyArray.clone();
      mixState[0] = (char)(mixKey ^ mixState[0]);
      keyState[2] += (char) shift;
      int length = dataChars.length;
      char[] out = new char[length];

      // Each output char XORs the input char with one mixState slot chosen by (pos + 3) % 4, so
      // position 0 uses slot 3 and position 1 uses slot 0, and then with the static fields. The
      // cast keeps only the low 16 bits of the long result.
      for (; pos < length; pos++) {
         CharArrayMixer.mix(mixState, keyState, pos);
         out[pos] = (char) (int) (dataChars[pos] ^ mixState[(pos + 3) % 4] ^ seed7 ^ index ^ key);
      }

      return new String(out);
   }
}
