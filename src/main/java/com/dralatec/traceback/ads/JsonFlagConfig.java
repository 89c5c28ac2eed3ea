/*
 * Caches an enabled flag and serves a JSON object, both read from the JSON bound to a RemoteConfig
 * under keys that decodeString builds at call time. loadFromJson must run before isEnabled reports
 * anything but false. getJsonObject falls back to the RemoteConfig payload when its key is missing
 * or null. The static counters sLastState and sNextState are shared by every method and advance
 * modulo 128 on each call.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class JsonFlagConfig extends JsonConfigBase {
  /**
   * Written only by loadFromJson and read by isEnabled; false until the first load.
   */
  private boolean enabled;

 private static int sLastState;
  private static int sNextState = 1;
  private static int sKeyShift = 129;
  private static boolean sUseReverse = true;
  /**
   * sUseDirect being true sends decodeString down the byte path rather than the char or code
   * paths.
   */
  private static boolean sUseDirect = true;
  private static char[] sCipherTable = {'\u00ed', '\u00e6', '\u00e4'};
public JsonFlagConfig(RemoteConfig remote) {
    bind(remote);
  }

  /**
   * super.loadFromJson runs first so that getJson() returns the new object before enabled is read;
   * optBoolean without a default gives false for a missing key.
   */
  @Override
  public final synchronized void loadFromJson(final JSONObject json) {
    int i = sNextState + 39;
    sLastState = i % 128;
    if ((i % 2 != 0 ? (char) 64 : (char) 75) != 75) {
      super.loadFromJson(json);
      this.enabled = getJson().optBoolean(decodeString(null, 14, null, "").intern());
    } else {
      super.loadFromJson(json);
      this.enabled = getJson().optBoolean(decodeString(null, 127, null, "").intern());
    }
    int i2 = sLastState + 75;
    sNextState = i2 % 128;
    int i3 = i2 % 2;

  }

  /**
   * org.json's isNull is true both for a missing key and for JSON null, and either case returns
   * getRemote().getPayload(); otherwise optJSONObject returns the nested object, or null if the
   * value is not an object.
   */
  public final JSONObject getJsonObject() {
    int i = sLastState + 67;
    sNextState = i % 128;
    int i2 = i % 2;
    if (i2 == 0) {
      if ((!getJson().isNull(decodeString(null, 25, null, "").intern()) ? 'B' : '8') != 'B') {
        return getRemote().getPayload();
      }
    } else if ((!getJson().isNull(decodeString(null, 127, null, "").intern()) ? (char) 1 : (char) 0) != 1) {
      return getRemote().getPayload();
    }
    JSONObject optJSONObject = getJson().optJSONObject(decodeString(null, 127, null, "").intern());
    int i3 = sNextState + 5;
    sLastState = i3 % 128;
    int i4 = i3 % 2;
    return optJSONObject;
  }

  /**
   * Not synchronized, so it returns whatever the most recent loadFromJson stored.
   */
  public final boolean isEnabled() {
    int i = sNextState + 21;
    sLastState = i % 128;
    int i2 = i % 2;
    boolean enabled = this.enabled;
    int i3 = sLastState + 79;
    sNextState = i3 % 128;
    int i4 = i3 % 2;
    return enabled;
  }

 // Builds a string by looking up sCipherTable with the given codes, characters or bytes, read back to front.
 private static String decodeString(int[] codes, int offset, String charText, String byteText) {
    try {
      Object source = charText;
      int i = sLastState + 77;
      sNextState = i % 128;
      int i2 = i % 2;
      byte[] bytes = byteText != null ? byteText.getBytes("") : null;
      if ((charText != null ? 10 : 63) != 63) {
        int i3 = sLastState + 125;
        sNextState = i3 % 128;
        int i4 = i3 % 2;
        source = charText.toCharArray();
      }
      char[] chars = (char[]) source;
      char[] table = sCipherTable;
      int keyShift = sKeyShift;
      int index = 0;
      // Char or code input is used only when sUseDirect is false; sUseReverse then picks
      // charText's characters over the codes array.
      if (sUseDirect ? false : true) {
        if (sUseReverse) {
          int i5 = sNextState + 35;
          sLastState = i5 % 128;
          int i6 = i5 % 2;
          int length = chars.length;
          char[] result = new char[length];
          while ((index < length ? 19 : 'U') != 'U') {
            // Reads back to front and maps each code through table[code - offset] - keyShift; with
            // offset 14 and codes 15,16, output starts from table[2], then table[1].
            result[index] = (char) (table[chars[(length - 1) - index] - offset] - keyShift);
            index++;
            int i7 = sNextState + 53;
            sLastState = i7 % 128;
            int i8 = i7 % 2;
          }
          return new String(result);
        }
        int length2 = codes.length;
        char[] result2 = new char[length2];
        while ((index < length2 ? '8' : 'N') == '8') {
          result2[index] = (char) (table[codes[(length2 - 1) - index] - offset] - keyShift);
          index++;
        }
        return new String(result2);
      }
      int i9 = sLastState + 101;
      sNextState = i9 % 128;
      int i10 = i9 % 2;
      int length3 = bytes.length;
      char[] result3 = new char[length3];
      // On even parity, each byte read from the end is mapped through table[byte + offset] -
      // keyShift.
      while (index < length3) {
        int i11 = sNextState + 57;
        sLastState = i11 % 128;
        if (i11 % 2 != 0) {
          result3[index] = (char) (table[bytes[length3 / 1 - index] / offset] * keyShift);
          index += 102;
        } else {
          result3[index] = (char) (table[bytes[(length3 - 1) - index] + offset] - keyShift);
          index++;
        }
      }
      return new String(result3);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Erasure of T lets a checked Throwable pass unchecked; callers throw the declared return only
   * so the compiler sees the method end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
