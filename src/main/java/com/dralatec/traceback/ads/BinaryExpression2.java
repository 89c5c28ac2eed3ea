/*
 * Base class for expressions with two operand expressions. It stores the left and right operands
 * and exposes them to subclasses in the package. Equality depends on the runtime class plus both
 * operands. toString joins the operands' strings with two text pieces that decodeString builds
 * from int pairs.
 */
package com.dralatec.traceback.ads;

public abstract class BinaryExpression2 extends Expression {

  private Expression left;
  private Expression right;

  BinaryExpression2(final Expression left, final Expression right,
      final Counter counter) {
    super(counter);

    this.left = left;
    this.right = right;
  }

  final Expression getLeft() {


    return this.left;
  }

  final Expression getRight() {


    return this.right;
  }

  @Override
  public String toString() {


    // Each piece is the first character decoded from its two-int block.
    return this.left.toString() + decodeString(new int[]{50114770, -1440177535}, 1).intern()
        + this.right.toString() + decodeString(new int[]{1215009204, -167281726}, 1).intern();
  }

  @Override
  public boolean equals(final Object obj) {


    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The runtime classes must match exactly, so two different subclasses with equal operands are
    // never equal, even though hashCode ignores the class and gives them the same code.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final BinaryExpression2 other = (BinaryExpression2) obj;
    if (this.left == null) {
      if (other.left != null) {
        return false;
      }
    } else if (!this.left.equals(other.left)) {
      return false;
    }
    if (this.right == null) {
      if (other.right != null) {
        return false;
      }
    } else if (!this.right.equals(other.right)) {
      return false;
    }


    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    if (this.left != null) {
      code = this.left.hashCode();
    }

    // Null operands count as 0; e.g. left hash 2 and right hash 5 give 2*31+5 = 67.
    code *= 31;
    if (this.right != null) {
      code += this.right.hashCode();
    }

    return code;
  }

  private static int[] keyTable = {};

  /**
   * The string protection method.
   */
  private static String decodeString(final int[] data, int len) {
    final char[] keyTab = new char[4];
    final char[] out = new char[data.length << 1];
    final int[] keysc0pyt4b = keyTable.clone();

    // Every two ints yield four chars, the high and low 16 bits of each int, which are run through
    // BlockCipher.transform with a private copy of keyTable.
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
