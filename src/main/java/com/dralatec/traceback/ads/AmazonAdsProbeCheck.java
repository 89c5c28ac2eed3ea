/*
 * Implements ProbeCheck for Amazon's ads SDK. The name getters and createAgent take their strings
 * from decodeChars, and getSdkClass returns AdProperties.class. createAgent pairs a decoded name
 * with the caller's IAgent in an AmazonAdsAgent. Each call also advances stateIndex and
 * stateCounter, static counters kept below 128.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdProperties;
import com.dralatec.traceback.IAgent;

public final class AmazonAdsProbeCheck
  implements ProbeCheck
{
private static int stateIndex = 1;
/**
 * seedE and seedF start true and no code in this class assigns them, so decodeChars always takes
 * its first branch, the one that reads the string argument's bytes.
 */
private static boolean seedE = true;
private static boolean seedF = true;
private static int stateCounter = 0;
/**
 * n2 is subtracted from every char that decodeChars reads out of charTable.
 */
private static int n2 = 228;
private static char[] charTable = {};

  @Override
  public final String getSdkName() {
    int localVar1 = stateIndex + 43;
    stateCounter = localVar1 % 128;
    // The parity of localVar1 picks the table offset, odd giving 58 and even 127; with stateIndex
    // at its initial 1, localVar1 is 44, even, so 127.
    return decodeChars(null, null, (localVar1 % 2 != 0 ? 0 : 1) != 1 ? 58 : 127, "").intern();
  }

  @Override
  public final Class getSdkClass() {
    int state = stateIndex;
    int localVar1 = state + 85;
    stateCounter = localVar1 % 128;
    int parity = localVar1 % 2;
    Class<AdProperties> sdkClass;
    if ((parity != 0 ? 1 : 0) != 0) {
      sdkClass = AdProperties.class;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      sdkClass = AdProperties.class;
    }
    // state still holds the stateIndex read on entry, so this step ignores the stateCounter write
    // made above.
    state += 31;
    stateCounter = state % 128;
    if ((state % 2 == 0 ? 1 : 0) != 1) {
      try {
        ((AmazonAdsProbeCheck) null).superHashCode();
        return sdkClass;
      } catch (Throwable e) {
        throw e;
      }
    }
    return sdkClass;
  }

  @Override
  public final ProviderInfo.PrimaryKey getProviderInfo() {
    // Every decodeChars call in this class passes 127 as the offset, except getSdkName's, which
    // may pass 58.
    String pString = decodeChars(null,null,127,"").intern();
    String vString = decodeChars(null,null,127,"").intern();
    ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(pString, vString);
    int next = stateIndex + 79;
    stateCounter = next % 128;
    int parity = next % 2;
    return primaryKey;
  }

  @Override
  public final AgentHandle createAgent(IAgent iAgent) {
    String adName = decodeChars(null,null,127,"").intern();
    AmazonAdsAgent agent = new AmazonAdsAgent(adName, iAgent);
    int next = stateCounter + 105;
    stateIndex = next % 128;
    if ((next % 2 == 0 ? 53 : 34) != 53) {
      return agent;
    }
    try {
      ((AmazonAdsProbeCheck) null).superHashCode();
      return agent;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final String getAgentName() {
    int next = stateCounter + 63;
    stateIndex = next % 128;
    int parity = next % 2;
    String name = decodeChars(null,null,127,"").intern();
    int after = stateIndex + 15;
    stateCounter = after % 128;
    int afterParity = after % 2;
    return name;
  }

  // Maps each input value, read back to front, through the char table and subtracts the offset.
  private static String decodeChars(int[] numArray, String charText, int retValue, String locRsp)
  {
    try {
      byte[] bytes = null;
      char[] chars = null;
      int next = stateCounter + 17;
      int state = next % 128;
      stateIndex = state;
      int parity = next % 2;
      int i = 0;
      if ((locRsp != null ? 1 : 0) == 1) {
        state += 23;
        stateCounter = state % 128;
        int stateParity = state % 2;
        bytes = locRsp.getBytes("");
      }
      if (charText != null) {
        int step = stateIndex + 81;
        stateCounter = step % 128;
        int stepParity = step % 2;
        chars = charText.toCharArray();
      }

      char[] table = charTable;
      int k = n2;

      // Walks the bytes back to front: output i uses byte length-1-i, offset by retValue into
      // charTable, minus k, so with 3 bytes output 0 comes from byte 2; the cast to char wraps a
      // negative difference modulo 65536.
      if (seedE) {
        int length = bytes.length;
        char[] c = new char[length];
        int step = stateCounter + 97;
        stateIndex = step % 128;
        int stepParity = step % 2;
        for (; (i < length ? 94 : 58) != 58; i++) {
          c[i] = (char)(table[bytes[length - 1 - i] + retValue] - k);
        }
        return new String(c);
      }
      // The two later branches mirror the first on chars and numArray, but subtract retValue from
      // each value instead of adding it.
      if ((seedF ? 71 : 8) != 8) {
        int length = chars.length;
        char[] c = new char[length];
        int j = 0;
        while ((j < length ? 1 : 0) == 1) {
          c[j] = (char)(table[chars[length - 1 - j] - retValue] - k);
          j++;
          int step = stateIndex + 71;
          stateCounter = step % 128;
          int stepParity = step % 2;
        }
        return new String(c);
      }
      int length = numArray.length;
      char[] c = new char[length];
      for (; (i < length ? 20 : 85) != 85; i++) {
        c[i] = (char)(table[numArray[length - 1 - i] - retValue] - k);
      }
      return new String(c);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow as the original throwable, so
      // getBytes' UnsupportedEncodingException needs no throws clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
