/*
 * Less-than comparison: matchesResult accepts only negative comparison results, and getSymbol
 * builds its operator text with decodeSymbol.
 */
package com.dralatec.traceback.ads;

public final class LessThanExpression extends OrderComparisonExpression {

  public LessThanExpression(final Expression left, final Expression right,
      final Counter counter) {
    super(left, right, counter);
  }

  @Override
  final boolean matchesResult(final int result) {


    return result < 0;
  }

  @Override
  public final String getSymbol() {


    return decodeSymbol(0, '\u3425', 1).intern();
  }

  private static long key = 4139169865205148871L;

  private static char[] symbolChars = {13337};

  /**
   * The string decryption method.
   */
  private static String decodeSymbol(final int header, final char signature, final int length) {

    final char[] chs = new char[length];

    for (int i = 0; i < length; i++) {
      // Each output char is symbolChars[header + i] XORed with the low bits of i*key and with
      // signature; at i = 0 the key term is zero.
      chs[i] = (char) (symbolChars[(header + i)] ^ (i * key) ^ signature);
    }

    final String ret = new String(chs);

    return ret;
  }
}
