/*
 * A comparison expression that matches when the comparison result is 0, or when both values are
 * the same object. Its symbol is built by decodeSymbol from a pair of ints.
 */
package com.dralatec.traceback.ads;

public final class EqualsExpression extends ComparisonExpression {

  public EqualsExpression(final Expression left, final Expression right,
      final Counter counter) {
    super(left, right, counter);
  }

  @Override
  final boolean matchesResult(final int result) {


    return result == 0;
  }

  @Override
  final boolean matchesValues(final Object left, final Object right) {


    // This is reference identity, not equals(), so two distinct but equal strings do not match
    // here.
    return left == right;
  }

  @Override
  public final String getSymbol() {
    return decodeSymbol(new int[]{-815393627, -734278005}, 2).intern();
  }

  private static int[] keyTable = {};

  /**
   * The string protection method.
   */
  private static String decodeSymbol(final int[] data, int len) {
    char[] keyTab;
    char[] out;
    int[] keysc0pyt4b;
    keyTab = new char[4];
    // Each pair of ints gives four chars, so data must hold an even count. Here two ints give four
    // chars, and len keeps the first two.
    out = new char[data.length << 1];
    // The key is cloned so that transform works on a copy and keyTable stays unchanged between
    // calls.
    keysc0pyt4b = keyTable.clone();

    for (int i = 0; i < data.length; i += 2) {
      keyTab[0] = (char) (data[i] >> 16);
      keyTab[1] = (char) data[i];
      keyTab[2] = (char) (data[(i + 1)] >> 16);
      keyTab[3] = (char) data[(i + 1)];
      BlockCipher.transform(keyTab, keysc0pyt4b, false);
      out[(i << 1)] = keyTab[0];
      out[((i << 1) + 1)] = keyTab[1];
      out[((i << 1) + 2)] = keyTab[2];
      out[((i << 1) + 3)] = keyTab[3];
    }

    return new String(out, 0, len);
  }
}
