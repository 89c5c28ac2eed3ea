/*
 * An ordering comparison whose matchesValues never returns. It always ends by throwing a
 * RuntimeException, with a message that joins text from decodeChars with the two operands.
 * decodeChars builds its text from a slice of keyChars chosen by a four-int header. The slice is
 * optionally recombined with key bytes, rotated, reversed and shifted down.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public abstract class OrderComparisonExpression extends ComparisonExpression {

  public OrderComparisonExpression(final Expression left, final Expression right,
      final Counter counter) {
    super(left, right, counter);
  }

  @Override
  final boolean matchesValues(final Object left, final Object right) {

    final String msg =
        decodeChars(new int[]{}, "", true).intern() + left + 
        decodeChars(new int[]{}, "", false).intern() + right;
    throw new RuntimeException(msg);
  }

  private static char[] keyChars = {};

  /**
   * The string decryption method.
   */
  private static String decodeChars(final int[] header, final String description, final boolean neg) {
    byte[] keys;
    try {
      if (description == null) {
        keys = null;
      } else {
        keys = description.getBytes("");
      }
    } catch (final UnsupportedEncodingException e) {
      throw sneakyThrow(e);
    }

    // header needs at least four ints. Offset and length pick the slice of keyChars, pad is
    // subtracted from every char at the end, and variance sets the rotation.
    final int offset = header[0];
    final int length = header[1];
    final int pad = header[2];
    final int variance = header[3];

    char[] chs = keyChars;

    char[] selectedChs = new char[length];

    System.arraycopy(chs, offset, selectedChs, 0, length);

    if (keys != null) {

      char[] result = new char[length];
      int h = 0;

      for (int i = 0; i < length; i++) {
        if (keys[i] == 1) {
          // Each output char is its selected char doubled, plus one when the key byte is 1, minus
          // the previous output char (zero at the start). For example, 5 with key 1 after 3 gives
          // 5*2+1-3 = 8.
          result[i] = (char) (((selectedChs[i] << 1) + 1) - h);
        } else {
          result[i] = (char) ((selectedChs[i] << 1) - h);
        }
        h = result[i];
      }
      selectedChs = result;
    }

    if ((variance > 0)) {
      char[] tmpMove = new char[length];
      System.arraycopy(selectedChs, 0, tmpMove, 0, length);
      // Rotates left by variance, so with length 5 and variance 2, abcde becomes cdeab.
      System.arraycopy(tmpMove, 0, selectedChs, length - variance, variance);
      System.arraycopy(tmpMove, variance, selectedChs, 0, length - variance);
    }

    if (neg) {
      char[] tmpRev =
          (length % 2 != 0 ? new char[length] : new char[length]);
      for (int i = 0; i < length; i++) {
        tmpRev[i] = selectedChs[(length - i - 1)];
      }
      selectedChs = tmpRev;
    }

    if (pad > 0) {
      for (int i = 0; i < length; i++) {
        selectedChs[i] -= header[2];
      }
    }

    final String ret = new String(selectedChs);

    return ret;
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
