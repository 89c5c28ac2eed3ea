/*
 * Subtraction node: compute subtracts in the widest numeric type present, and getSymbol decodes
 * its operator text from symbolChars.
 */
package com.dralatec.traceback.ads;

public final class SubtractExpression extends ArithmeticExpression {

  public SubtractExpression(final Expression left, final Expression right,
      final Counter counter) {
    super(left, right, counter);
  }

  @Override
  public final Number compute(final Number left, final Number right) {
    // Double wins over Long, and Long over int; e.g. 5L - 7 gives -2 as a Long. Int and long
    // results wrap on overflow rather than failing.
    if ((left instanceof Double) || (right instanceof Double)) {


      return left.doubleValue() - right.doubleValue();
    }
    if ((left instanceof Long) || (right instanceof Long)) {
      return left.longValue() - right.longValue();
    }

    return left.intValue() - right.intValue();
  }

  @Override
  public final String getSymbol() {


    return decodeSymbol(0, (char) 0, 1).intern();
  }

  private static long key = -6908629438022667167L;

  private static char[] symbolChars = {'-'};

  /**
   * The string decryption method.
   */
  private static String decodeSymbol(final int header, final char signature, final int length) {

    final char[] chs = new char[length];

    for (int i = 0; i < length; i++) {
      // This uses the same XOR scheme with i*key and signature; a length of one uses only index 0.
      chs[i] = (char) (symbolChars[(header + i)] ^ (i * key) ^ signature);

    }

    final String ret = new String(chs);

    return ret;
  }
}
