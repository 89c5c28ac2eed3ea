/*
 * Division node in the arithmetic expression family. compute divides two numbers in the widest
 * numeric type present. getSymbol returns the operator text through decodeText, which rebuilds
 * characters from symbolChars using CharCipher lookups.
 */
package com.dralatec.traceback.ads;

public final class DivideExpression extends ArithmeticExpression {

  public DivideExpression(final Expression left, final Expression right,
      final Counter counter) {
    super(left, right, counter);
  }

  @Override
  public final Number compute(final Number left, final Number right) {
    if ((left instanceof Double) || (right instanceof Double)) {
      return left.doubleValue() / right.doubleValue();
    }
    if ((left instanceof Long) || (right instanceof Long)) {
      return left.longValue() / right.longValue();
    }

    return left.intValue() / right.intValue();
  }

  @Override
  public final String getSymbol() {


    return decodeText("", 1, (byte) 59).intern();
  }

  private static char[] symbolChars = {'/'};

  private static char separator = '\1';

  /**
   * The string protection method.
   */
  private static String decodeText(final String source, int txtlen, byte step) {
    int i = 0;
    final char[] text = source != null ? source.toCharArray() : null;

    char[] txtClone = symbolChars;
    final char operator = separator;
    final char[] resultText = new char[txtlen];
    // An odd length leaves a final unpaired char, which is only shifted down by step; the rest of
    // the text is handled in pairs.
    if (txtlen % 2 != 0) {
      txtlen--;
      resultText[txtlen] = (char) (text[txtlen] - step);
    }
    if (txtlen > 1) {
      while (i < txtlen) {
        // A pair of identical chars is shifted by step rather than looked up.
        if (text[i] == text[(i + 1)]) {
          resultText[i] = (char) (text[i] - step);
          resultText[(i + 1)] = (char) (text[(i + 1)] - step);
        } else {
          final int leftDivPart1 = CharCipher.rowOf(text[i], operator);
          final int leftDivPart2 = CharCipher.columnOf(text[i], operator);
          final int rightDivPart1 =
              CharCipher.rowOf(text[(i + 1)], operator);
          final int rightDivPart2 =
              CharCipher.columnOf(text[(i + 1)], operator);
          // If both chars share a column, each moves to the next row index in that column. If they
          // share a row, each moves to the next column index. Otherwise the two swap columns and
          // keep their rows. Every result indexes into symbolChars.
          if (leftDivPart2 == rightDivPart2) {
            final int rand1 = CharCipher.nextIndex(leftDivPart1, operator);
            final int rand2 =
                CharCipher.nextIndex(rightDivPart1, operator);
            final int res1 = CharCipher.indexAt(rand1, leftDivPart2, operator);
            final int res2 = CharCipher.indexAt(rand2, rightDivPart2, operator);
            resultText[i] = txtClone[res1];
            resultText[(i + 1)] = txtClone[res2];
          } else {
            if (leftDivPart1 == rightDivPart1) {
              final int rand1 =
                  CharCipher.nextIndex(leftDivPart2, operator);
              final int rand2 =
                  CharCipher.nextIndex(rightDivPart2, operator);
              final int res1 =
                  CharCipher.indexAt(leftDivPart1, rand1, operator);
              final int res2 =
                  CharCipher.indexAt(rightDivPart1, rand2, operator);
              resultText[i] = txtClone[res1];
              resultText[(i + 1)] = txtClone[res2];
            } else {
              final int res1 =
                  CharCipher.indexAt(leftDivPart1, rightDivPart2, operator);
              final int res2 =
                  CharCipher.indexAt(rightDivPart1, leftDivPart2, operator);
              resultText[i] = txtClone[res1];
              resultText[(i + 1)] = txtClone[res2];
            }
          }
        }
        i += 2;
      }
    }

    return new String(resultText);
  }
}
