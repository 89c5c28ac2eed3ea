/*
 * Exposes a RemoteConfig's rule keys, exclude list, retry count and max depth, plus two boolean
 * options read from its JSON under keys that decodeText rebuilds at call time. The constructor
 * binds the RemoteConfig first, and every getter then reads it through getRemote() or getJson().
 * The static counters sStateA and sStateB are shared by all methods and decodeText, and each call
 * advances them modulo 128.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

public final class JsonConfigReader extends JsonConfigBase {
  /**
   * Kept in 0..127 by every update; the parity of a counter plus a constant picks which branch
   * runs, but returned values come only from the bound RemoteConfig or its JSON.
   */
  private static int sStateA;
  private static int sStateB = 1;
  private static char[] sTable = {};

  /**
   * bind must run here, before any getter, because each getter dereferences getRemote() or
   * getJson().
   */
  public JsonConfigReader(RemoteConfig remote) {
    bind(remote);
  }

  /**
   * Hands back the list exactly as RemoteConfig.getRuleKeys returns it, with no copy or filtering
   * in this method.
   */
  public final List<String> getKeys() {
    List<String> ruleKeys;
    int i = sStateB + 97;
    sStateA = i % 128;
    if (i % 2 != 0) {
      RemoteConfig remote = getRemote();
      ruleKeys = remote.getRuleKeys();
      int quotient = 14 / 0;
    } else {
      RemoteConfig remote2 = getRemote();
      ruleKeys = remote2.getRuleKeys();
    }
    int i2 = sStateB + 41;
    sStateA = i2 % 128;
    int i3 = i2 % 2;
    return ruleKeys;
  }

  /**
   * Returns RemoteConfig.getExcludeList unchanged; the counter updates around it do not alter the
   * list.
   */
  public final List<String> getValues() {
    List<String> excludeList;
    int i = sStateB + 107;
    sStateA = i % 128;
    if ((i % 2 != 0 ? '\"' : '1') != '\"') {
      RemoteConfig remote = getRemote();
      excludeList = remote.getExcludeList();
    } else {
      RemoteConfig remote2 = getRemote();
      excludeList = remote2.getExcludeList();
      Object[] nullArray = null;
      int length = nullArray.length;
    }
    int i2 = sStateB + 81;
    sStateA = i2 % 128;
    if (i2 % 2 == 0) {
      return excludeList;
    }
    Object[] nullArray2 = null;
    int length2 = nullArray2.length;
    return excludeList;
  }

  /**
   * Passes through getRetryCount from the bound RemoteConfig.
   */
  public final int getCount() {
    int i = sStateA + 61;
    sStateB = i % 128;
    int i2 = i % 2;
    int retryCount = getRemote().getRetryCount();
    int i3 = sStateB + 21;
    sStateA = i3 % 128;
    int i4 = i3 % 2;
    return retryCount;
  }

  /**
   * Passes through getMaxDepth from the bound RemoteConfig.
   */
  public final int getSize() {
    int i = sStateA + 7;
    sStateB = i % 128;
    int i2 = i % 2;
    int maxDepth = getRemote().getMaxDepth();
    int i3 = sStateB + 25;
    sStateA = i3 % 128;
    if (i3 % 2 != 0) {
      Object[] nullArray = null;
      int length = nullArray.length;
    }
    return maxDepth;
  }

  /**
   * optBoolean with a default of true yields true when the decoded key is absent or its value
   * cannot be read as a boolean.
   */
  public final boolean getFlag() {
    boolean optBoolean;
    int i = sStateA + 81;
    sStateB = i % 128;
    if (i % 2 == 0) {
      JSONObject json = getJson();
      optBoolean = json.optBoolean(decodeText(true, "", new int[0]).intern(), true);
    } else {
      JSONObject json2 = getJson();
      optBoolean = json2.optBoolean(decodeText(true, "", new int[0]).intern(), true);
    }
    return optBoolean;
  }

  /**
   * Same lookup pattern as getFlag: a decoded key, interned, read from the bound JSON with true as
   * the fallback.
   */
  public final boolean getOption() {
    int i = sStateA + 1;
    sStateB = i % 128;
    int i2 = i % 2;
    boolean optBoolean = getJson().optBoolean(decodeText(true, "", new int[0]).intern(), true);
    int i3 = sStateA + 91;
    sStateB = i3 % 128;
    if ((i3 % 2 == 0 ? 15 : '`') != '`') {
      Object[] nullArray = null;
      int length = nullArray.length;
    }
    return optBoolean;
  }

  // Rebuilds a string from a slice of sTable: mixes in the bits of bitText, then rotates, reverses and shifts it.
  private static String decodeText(boolean reverse, String bitText, int[] params) {
    try {
      Object source = bitText;
      int i = 1;
      // ISO-8859-1 turns each character of bitText into one byte, so bits lines up index by index
      // with the output characters.
      if ((bitText != null ? '5' : 30) == '5') {
        int i2 = sStateB + 81;
        sStateA = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 4 : '(') != (char) 4) {
          source = bitText.getBytes("ISO-8859-1");
        } else {
          source = bitText.getBytes("ISO-8859-1");
          int quotient = 78 / 0;
        }
      }
      byte[] bits = (byte[]) source;
      // params holds start, length, delta and rotation in that order, and start..start+length must
      // lie inside sTable for the copy to succeed.
      int start = params[0];
      int length = params[1];
      int delta = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      System.arraycopy(sTable, start, chars, 0, length);
      if (bits != null) {
        char[] mixed = new char[length];
        char c = 0;
        // Each output char is twice the table char, plus 1 when the matching byte is 1, minus the
        // previous output char; e.g. chars 3,5 with bytes 1,0 give (6+1-0)=7, then (10-7)=3.
        for (int i7 = 0; i7 < length; i7++) {
          int i8 = sStateB + 17;
          int i9 = i8 % 128;
          sStateA = i9;
          int i10 = i8 % 2;
          if ((bits[i7] == 1 ? '\\' : 29) == '\\') {
            i9 += 85;
            sStateB = i9 % 128;
            int i11 = i9 % 2;
            mixed[i7] = (char) (((chars[i7] << 1) + 1) - c);
          } else {
            mixed[i7] = (char) ((chars[i7] << 1) - c);
          }
          c = mixed[i7];
        }
        chars = mixed;
      }
      // Rotates left: with length 5 and rotation 2, copy[0..1] lands at 3..4 and copy[2..4] at
      // 0..2, so "abcde" becomes "cdeab".
      if (rotation > 0) {
        int i12 = sStateA + 61;
        sStateB = i12 % 128;
        int i13 = i12 % 2;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int i14 = length - rotation;
        System.arraycopy(copy, 0, chars, i14, rotation);
        System.arraycopy(copy, rotation, chars, 0, i14);
      }
      if (reverse) {
        int i15 = sStateA + 117;
        sStateB = i15 % 128;
        int i16 = i15 % 2;
        char[] reversed = new char[length];
        for (int i17 = 0; (i17 < length ? (char) 26 : 'G') == 26; i17++) {
          reversed[i17] = chars[(length - i17) - 1];
        }
        chars = reversed;
      }
      // i starts at 1 unless the counter parity resets it to 0; odd-parity steps subtract delta
      // and advance one index, even-parity steps add delta and jump 43.
      if (delta > 0) {
        int i18 = sStateB;
        int i19 = i18 + 31;
        sStateA = i19 % 128;
        if (i19 % 2 == 0) {
          i = 0;
        }
        i18 += 45;
        sStateA = i18 % 128;
        int i20 = i18 % 2;
        while (i < length) {
          int i21 = sStateA + 99;
          sStateB = i21 % 128;
          if (i21 % 2 == 0) {
            chars[i] = (char) (chars[i] + delta);
            i += 43;
          } else {
            chars[i] = (char) (chars[i] - delta);
            i++;
          }
        }
      }
      return new String(chars);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so a checked Throwable propagates without a throws clause;
   * the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
