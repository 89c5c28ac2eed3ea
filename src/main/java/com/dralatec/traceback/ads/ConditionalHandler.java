/*
 * A loop node: evaluate resolves the condition expression against the given Scope and
 * AdEventRouter before each pass, and evaluates the body node while it is true. An unlocked,
 * enabled body result ends the loop and is returned. An unlocked, disabled result starts another
 * pass. A locked result or a false condition yields an empty Variant. equals and hashCode compare
 * and combine both steps null-safely, toString joins them with two separators produced by
 * decodeString, and every method updates the static stateIndex and stateCounter fields.
 */
package com.dralatec.traceback.ads;

public final class ConditionalHandler
  extends Node
{
  /**
   * Condition resolved again on every pass; its toBoolean result decides whether the body runs.
   */
  private Expression firstStep;
  /**
   * Loop body; its Variant result is either returned by evaluate or discarded before the next
   * pass.
   */
  private Node secondStep;
  /**
   * Class-wide counters shared by all instances and rewritten by every method; each update is
   * reduced modulo 128, so they stay in 0..127.
   */
  private static int stateIndex = 1;
  private static int stateCounter = 0;
  /**
   * Four seeds passed to Cipher2.decryptBlock in the order seedC, seedD, seedB, seedA.
   */
  private static char seedA = 14980;
  private static char seedB = 59483;
  private static char seedC = 41575;
  private static char seedD = 62129;

  public ConditionalHandler(Expression firstStep, Node secondStep) {
    this.firstStep = firstStep;
    this.secondStep = secondStep;
  }

  @Override
  public final Variant evaluate(Scope actionScope, AdEventRouter connectorContext) {
    // Runs the second step while the condition holds.
    while (true) {
      // A true condition runs the body; a false one drops to the empty result below.
      if ((firstStep.resolve(actionScope, connectorContext).toBoolean() ? 82 : 41) == 82) {
        Variant variant = secondStep.evaluate(actionScope, connectorContext);
        // A locked result leaves the loop with an empty Variant instead of being returned.
        if ((!variant.isLocked() ? 10 : 29) != 29) {
          if (variant.isEnabled()) {
            int state = stateCounter;
            int next = state + 15;
            stateIndex = next % 128;
            if (next % 2 == 0) {
              try {
                int length = ((Object[]) null).length;
              } catch (Throwable e) {
                throw e;
              }
            }
            state += 53;
            stateIndex = state % 128;
            if ((state % 2 == 0 ? 69 : 37) != 37) {
              try {
                int length = ((Object[]) null).length;
                return variant;
              } catch (Throwable e) {
                throw e;
              }
            }
            return variant;
          }
          // An unlocked but disabled result: the condition is checked again and the body repeats.
          continue;
        }
      }
      // Reached on a false condition or a locked body result; the Variant wraps null.
      Variant empty = new Variant(null);
      int next = stateIndex + 13;
      stateCounter = next % 128;
      if (next % 2 != 0) {
        try {
          int trap = 40 / 0;
          return empty;
        } catch (Throwable e) {
          throw e;
        }
      }
      return empty;
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Output has the form separator, firstStep, separator, secondStep, with each step rendered
    // through its own toString.
    sb.append(decodeString("").intern());
    sb.append(firstStep);
    sb.append(decodeString("").intern());
    sb.append(secondStep);
    String text = sb.toString();
    int next = stateCounter + 77;
    stateIndex = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 1) {
      try {
        int length = ((Object[]) null).length;
        return text;
      } catch (Throwable e) {
        throw e;
      }
    }
    return text;
  }

  @Override
  public final boolean equals(Object o) {
    // The same reference is equal at once, before the null and class checks.
    if ((this == o ? 0 : 1) != 1) {
      return true;
    }
    if (o != null) {
      int next = stateIndex + 21;
      stateCounter = next % 128;
      if (next % 2 != 0) {
        Class ownClass = getClass();
        Class otherClass = o.getClass();
        try {
          int trap = 76 / 0;
        } catch (Throwable e) {
          throw e;
        }
        if (ownClass != otherClass) {
          return false;
        }
      } else if ((getClass() != o.getClass() ? 1 : 0) == 1) {
        return false;
      }
      // The cast follows the exact-class check above, so it cannot fail.
      ConditionalHandler conditionalHandler = (ConditionalHandler) o;
      Expression first = firstStep;
      // firstStep is compared with equals when set; when it is null, the other object's firstStep
      // must also be null.
      if (first != null) {
        int step = stateIndex + 95;
        stateCounter = step % 128;
        int parity = step % 2;
        if (!first.equals(conditionalHandler.firstStep)) {
          return false;
        }
      } else if ((conditionalHandler.firstStep != null ? 0 : 1) == 0) {
        return false;
      }
      Node second = secondStep;
      if (second != null) {
        int step = stateIndex + 97;
        stateCounter = step % 128;
        int marker = step % 2 != 0 ? 57 : 34;
        boolean equal = second.equals(conditionalHandler.secondStep);
        if (marker != 34) {
          try {
            ((ConditionalHandler) null).superHashCode();
            return equal;
          } catch (Throwable e) {
            throw e;
          }
        }
        return equal;
      }
      // Both secondSteps are null and the first steps already matched, so the objects are equal.
      if ((conditionalHandler.secondStep == null ? 0 : 1) != 1) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int next = stateIndex + 105;
    stateCounter = next % 128;
    int parity = next % 2;
    int secondHash = 0;
    int firstHash;
    computeFirst: {
      if ((parity != 0 ? 1 : 0) != 0) {
        Expression first = firstStep;
        try {
          ((ConditionalHandler) null).superHashCode();
        } catch (Throwable e) {
          throw e;
        }
        if (first == null) {
          firstHash = 0;
          break computeFirst;
        }
      } else if (firstStep == null) {
        firstHash = 0;
        break computeFirst;
      }
      int step = stateCounter + 17;
      stateIndex = step % 128;
      if (step % 2 == 0) {
        firstHash = firstStep.hashCode();
        try {
          int trap = 85 / 0;
        } catch (Throwable e) {
          throw e;
        }
      } else {
        firstHash = firstStep.hashCode();
      }
    }
    // Combines as 31 * hash(firstStep) + hash(secondStep), with a null step counting 0; for
    // example, hashes 2 and 5 give 67. Objects that are equal under equals therefore hash alike.
    int result = firstHash * 31;
    Node second = secondStep;
    if ((second != null ? 72 : 70) == 72) {
      int step = stateCounter + 1;
      stateIndex = step % 128;
      int stepParity = step % 2;
      secondHash = second.hashCode();
      int after = stateIndex + 27;
      stateCounter = after % 128;
      int afterParity = after % 2;
    }
    return result + secondHash;
  }

  // Decrypts the input two chars at a time; the first decrypted char holds the text length.
  private static String decodeString(String input) {
    char[] a = null;
    int state = stateIndex;
    int next = state + 115;
    stateCounter = next % 128;
    int parity = next % 2;
    if ((input != null ? 1 : 0) == 1) {
      state += 101;
      stateCounter = state % 128;
      int stateParity = state % 2;
      a = input.toCharArray();
    }
    // The output buffer matches the input length; each pair i, i+1 is decrypted as one two-char
    // block and stored at the same positions.
    char[] decoded = new char[a.length];
    char[] c = new char[2];
    for (int i = 0; (i < a.length ? 97 : 52) != 52; i += 2) {
      c[0] = a[i];
      int j = i + 1;
      c[1] = a[j];
      Cipher2.decryptBlock(c, seedC, seedD, seedB, seedA);
      decoded[i] = c[0];
      decoded[j] = c[1];
    }
    // The first decoded char is a count, not text; the string covers count chars starting at index
    // 1.
    char count = decoded[0];
    return new String(decoded, 1, count);
  }

  /**
   * Returns the hash inherited from Node, bypassing this class's override.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
