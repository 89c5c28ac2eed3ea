/*
 * Delivers a found Adjust attribution to its callback. It passes a decoded key, a field map built
 * from the attribution by getAttributionFields, and the ADID from getAdidValue. unscramblePairs
 * rebuilds that key two chars at a time by reading each char as a row and column in a grid
 * pairOffset wide and looking up the result in charTable. Its counterA and counterB are its own
 * statics, separate from the outer class's counters of the same names.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AdjustAttributionProvider$5 extends SafeRunnable
{
  private static int counterA = 1;
  /**
   * Grid width for the pair decoder; with width 2, char 5 sits at row 5/2=2 and column 5%2=1.
   */
  private static char pairOffset = '\002';
  private static int counterB = 0;
  /**
   * Lookup table that decoded grid positions index into.
   */
  private static char[] charTable = {};
  private AttributionCallback callback;
  private AdjustAttribution attribution;
  
  AdjustAttributionProvider$5(AttributionCallback paramAttributionCallback, AdjustAttribution paramAdjustAttribution)
  {
    callback = paramAttributionCallback;
    attribution = paramAdjustAttribution;
  }
  
  @Override
  public final void safeRun() throws Exception
  {
    // The parity of counterA+105 picks which shift and length are decoded; counterB keeps the sum
    // modulo 128.
    int next = counterA + 105;
    counterB = next % 128;
    AttributionCallback target;
    String str1;
    if (next % 2 == 0)
    {
      target = callback;
      str1 = unscramblePairs((byte)60, 2, "");
    }
    else
    {
      target = callback;
      str1 = unscramblePairs((byte)61, 5, "");
    }
    // The key is interned, so equal keys share one String instance.
    target.onAttributionReceived(str1.intern(), AdjustAttributionProvider.getAttributionFields(attribution),
      AdjustAttributionProvider.getAdidValue());
    int after = counterA + 7;
    counterB = after % 128;
    if (after % 2 != 0)
    {
      int length = ((Object[]) null).length;
      return;
    }
  }
  
  // decodes an obfuscated string constant pair by pair
  private static String unscramblePairs(byte shiftValue, int totalLength, String scrambledString)
  {
    int next = counterB + 93;
    counterA = next % 128;
    int parity = next % 2;
    int idx = 0;
    char[] tokenArr = null;
    if (parity == 0)
    {
      int failure = 40 / 0;
      if (scrambledString != null) {
        tokenArr = scrambledString.toCharArray();
      }
    }
    else if (scrambledString != null)
    {
      tokenArr = scrambledString.toCharArray();
    }
    char[] codeUnits = charTable;
    char delta = pairOffset;
    char[] resultArr = new char[totalLength];
    // An odd length decodes its final char alone by subtracting shiftValue, then shrinks
    // totalLength so the loop sees only whole pairs: length 5 fixes index 4 and then pairs (0,1)
    // and (2,3).
    if (totalLength % 2 != 0)
    {
      totalLength--;
      resultArr[totalLength] = ((char)(tokenArr[totalLength] - shiftValue));
    }
    if (totalLength > 1)
    {
      for (; idx < totalLength; idx += 2)
      {
        char firstChar = tokenArr[idx];
        int secondIdx = idx + 1;
        char secondChar = tokenArr[secondIdx];
        // A pair of equal chars is decoded by the shift alone, without the table.
        if (firstChar == secondChar)
        {
          resultArr[idx] = ((char)(firstChar - shiftValue));
          resultArr[secondIdx] = ((char)(secondChar - shiftValue));
        }
        else
        {
          // Each char splits into a row (the quotient) and a column (the remainder) of the grid.
          int firstFactor = IntOps.divide(firstChar, delta);
          int firstModulus = IntOps.remainder(firstChar, delta);
          int secondFactor = IntOps.divide(secondChar, delta);
          int secondModulus = IntOps.remainder(secondChar, delta);
          if (firstModulus != secondModulus)
          {
            // Different rows and columns: each char keeps its row and takes the other's column,
            // e.g. with width 2, chars 5 at (2,1) and 2 at (1,0) map to positions 4 and 3.
            if (firstFactor != secondFactor)
            {
              int firstPosition = IntOps.multiplyAdd(firstFactor, secondModulus, delta);
              int secondPosition = IntOps.multiplyAdd(secondFactor, firstModulus, delta);
              resultArr[idx] = codeUnits[firstPosition];
              resultArr[secondIdx] = codeUnits[secondPosition];
            }
            else
            {
              // Same row: each column moves one step left and wraps, so column 0 becomes
              // pairOffset-1.
              int temp1 = IntOps.previousIndex(firstModulus, delta);
              int temp2 = IntOps.previousIndex(secondModulus, delta);
              int firstPosition = IntOps.multiplyAdd(firstFactor, temp1, delta);
              int secondPosition = IntOps.multiplyAdd(secondFactor, temp2, delta);
              resultArr[idx] = codeUnits[firstPosition];
              resultArr[secondIdx] = codeUnits[secondPosition];
            }
          }
          else
          {
            // Equal columns imply different rows here: each row moves one step up and wraps, and
            // the column is kept.
            int step = counterB + 3;
            counterA = step % 128;
            int stepParity = step % 2;
            int temp1 = IntOps.previousIndex(firstFactor, delta);
            int temp2 = IntOps.previousIndex(secondFactor, delta);
            int firstPosition = IntOps.multiplyAdd(temp1, firstModulus, delta);
            int secondPosition = IntOps.multiplyAdd(temp2, secondModulus, delta);
            resultArr[idx] = codeUnits[firstPosition];
            resultArr[secondIdx] = codeUnits[secondPosition];
          }
        }
      }
    }
    // The result keeps the original totalLength, including a decoded odd last char.
    return new String(resultArr);
  }
}
