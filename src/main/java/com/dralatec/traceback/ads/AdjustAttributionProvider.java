/*
 * Reads the Adjust SDK's attribution for the host app and hands it, with the Adjust device ID, to
 * an AttributionCallback. dispatch posts a first check to the main looper. While no attribution
 * exists and polling is true, pollAttribution re-posts pollRunnable on handler every five seconds.
 * Once attribution arrives, AdjustAttributionProvider$5 builds the callback arguments, and the
 * provider drops its handler and runnable.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.Constants;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class AdjustAttributionProvider implements PendingDataHandler
{
  /**
   * pollRunnable is stored before AdjustAttributionProvider$3 is posted, so it is set when
   * pollAttribution first needs to schedule it.
   */
  @Override
  public final void dispatch(final Context context, final AttributionCallback callback)
  {
    final AdjustAttributionProvider provider = this;
    pollRunnable = new SafeRunnable(){
      @Override
      public final void safeRun() {
        AdjustAttributionProvider.pollAttribution(provider, callback);
      }
    };
    new Handler(Looper.getMainLooper()).post(new AdjustAttributionProvider$3(this, callback));
    // counter update; an odd result throws
    int next = counterA + 23;
    counterB = next % 128;
    if (next % 2 != 0) {
      int failure = 10 / 0;
      return;
    }
  }

  @Override
  public final String getPayloadKey() {
    int next = counterB + 19;
    counterA = next % 128;
    int parity = next % 2;
    // The key is rebuilt and interned on every call, not cached.
    String str = assembleText(false, "", new int[] {}).intern();
    int after = counterB + 79;
    counterA = after % 128;
    int afterParity = after % 2;
    return str;
  }

  @Override
  public final String getFallbackValue()
  {
    int next = counterB + 125;
    counterA = next % 128;
    int parity = next % 2;
    // state.prepare() runs before the reflective lookup of a constant on the Adjust Constants
    // class.
    state.prepare();
    String constantValue = ReflectionHelper.findField(Constants.class, assembleText(true,
      null, new int[] {}).intern());
    // TextUtils.isEmpty is true for null and for an empty value, so either yields null; otherwise
    // StringUtil.extract narrows the value using a second decoded string.
    if (!TextUtils.isEmpty(constantValue)) {
      int after = counterB + 83;
      counterA = after % 128;
      int afterParity = after % 2;
      return StringUtil.extract(constantValue, assembleText(true, null, new int[] {}).intern());
    }
    return null;
  }

  /**
   * Main-looper handler for the delayed re-polls; pollAttribution sets it to null once attribution
   * is found.
   */
  Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Set by dispatch; the same instance is re-posted for each poll.
   */
  Runnable pollRunnable;

  /**
   * Read under the class lock in pollAttribution; when false, a missing attribution is not polled
   * again.
   */
  boolean polling = true;

  private Registry state = new Registry();

  static String fetchAdid()
  {
    int next = counterB + 73;
    counterA = next % 128;
    int parity = next % 2;
    String adid;
    // Any Throwable from Adjust.getAdid is logged and turned into a null result, so callers must
    // accept null.
    try
    {
      adid = Adjust.getAdid();
    }
    catch (Throwable e)
    {
      Logger.logError(assembleText(true,
        "", new int[] {}).intern(),
      assembleText(true, "", new int[] {}).intern(), e);
      return null;
    }
    int after = counterB + 73;
    counterA = after % 128;
    int afterParity = after % 2;
    return adid;
  }

  static Map<String, String> collectFields(Object source)
  {
    Map<String, String> fieldMap = new HashMap<String, String>();
    // getDeclaredFields covers only the runtime class's own fields, not inherited ones; keys are
    // field names.
    Field[] fields = source.getClass().getDeclaredFields();
    int length = fields.length;
    for (int i = 0; i < length; i++)
    {
      int next = counterB + 79;
      counterA = next % 128;
      int parity = next % 2;
      Field field = fields[i];
      try
      {
        String value;
        // Null values are left out; a field whose get fails or whose value is not a String is
        // skipped by the catch blocks instead of stopping the loop.
        if (field.get(source) != null)
        {
          int present = counterA + 111;
          counterB = present % 128;
          int presentParity = present % 2;
          try
          {
            value = (String)field.get(source);
            fieldMap.put(field.getName(), value);
          }
          catch (Exception e) {
            // values that cannot be read as strings are skipped
          }
        }
      }
      catch (Exception e) {
        // inaccessible fields are skipped
      }
      int after = counterB + 119;
      counterA = after % 128;
      int afterParity = after % 2;
    }
    return fieldMap;
  }

  /**
   * Source characters for assembleText; each call copies a slice, so the table itself is not
   * changed.
   */
  private static char[] charTable = {};

  /**
   * Package-visible so nested task classes can step it; every update keeps the value in 0..127.
   */
  static int counterA = 1;

  static int counterB = 0;

  // decodes an obfuscated string constant from the character table
  private static String assembleText(boolean flag, String code, int[] params)
  {
    try
    {
      byte[] codeBytes = code == null ? null : code.getBytes("");
      int index = 0;
      // params holds start index, length, shift and rotation in that order; the slice
      // charTable[start, start+length) is copied.
      int startIndex = params[0];
      int segmentLength = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] overflow = charTable;
      char[] extract = new char[segmentLength];
      System.arraycopy(overflow, startIndex, extract, 0, segmentLength);
      // With a code, each output char is twice the source char, plus one when its code byte is 1,
      // minus the previous output: source 3 with byte 1 and carry 0 gives 7, then source 5 with
      // byte 0 gives 10-7=3.
      if (codeBytes != null)
      {
        char[] additive = new char[segmentLength];
        char carry = '\000';
        for (int j = 0; j < segmentLength; j++) {
          int next = counterB + 125;
          counterA = next % 128;
          if (codeBytes[j] == 1) {
            additive[j] = ((char)((extract[j] << 1) + 1 - carry));
          } else {
            additive[j] = ((char)((extract[j] << 1) - carry));
          }
          carry = additive[j];
        }
        extract = additive;
      }
      // Rotates left by rotation places: for length 5 and rotation 2, splitPoint is 3 and abcde
      // becomes cdeab.
      if (rotation > 0)
      {
        int next = counterA + 5;
        counterB = next % 128;
        int parity = next % 2;
        char[] rotated = new char[segmentLength];
        System.arraycopy(extract, 0, rotated, 0, segmentLength);
        int splitPoint = segmentLength - rotation;
        System.arraycopy(rotated, 0, extract, splitPoint, rotation);
        System.arraycopy(rotated, rotation, extract, 0, splitPoint);
      }
      // Reversal runs after rotation and before the shift, so swapping these steps changes the
      // result.
      if (flag)
      {
        char[] reversed = new char[segmentLength];
        int k = 0;
        while (k < segmentLength) {
          int upper = segmentLength - k - 1;
          reversed[k] = extract[upper];
          k++;
          int next = counterA + 33;
          counterB = next % 128;
          int parity = next % 2;
        }
        extract = reversed;
      }
      // Subtracts the shift from every char; char arithmetic wraps modulo 65536.
      if (shift > 0)
      {
        int next = counterB + 45;
        counterA = next % 128;
        int parity = next % 2;
        for (; index < segmentLength; index++) {
          extract[index] -= params[2];
        }
      }
      return new String(extract);
    }
    catch (Throwable thrown)
    {
      // Checked exceptions such as those from getBytes are rethrown unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  static String getAdidValue()
  {
    int next = counterA + 125;
    counterB = next % 128;
    String adid;
    if (next % 2 == 0) {
      adid = fetchAdid();
    } else {
      adid = fetchAdid();
      int failure = 13 / 0;
    }
    return adid;
  }

  static Map getAttributionFields(Object source)
  {
    int next = counterA + 65;
    counterB = next % 128;
    int parity = next % 2;
    // Raw-typed wrapper over collectFields used by AdjustAttributionProvider$5.
    Map<String, String> fields = collectFields(source);
    int after = counterA + 69;
    counterB = after % 128;
    if (after % 2 != 0) {
      ((AdjustAttributionProvider) null).superHashCode();
      return fields;
    }
    return fields;
  }

  // reports the attribution once Adjust has it, otherwise polls again after a delay
  static void pollAttribution(AdjustAttributionProvider provider, AttributionCallback callback)
  {
    // Every Throwable is swallowed, so an exception ends this round with no callback and no retry.
    try
    {
      // A null attribution means none is available yet, and this code schedules another try.
      AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
      if (attribution != null) {
        if (attribution != null) {
          HandlerUtils.runOnMainThread(new AdjustAttributionProvider$5(callback, attribution));
        }
        // Clearing handler and pollRunnable ends the cycle; this path makes no further post.
        provider.handler = null;
        provider.pollRunnable = null;
        return;
      }
      // The class lock pairs the polling check with the post; the retry delay is 5000 ms.
      synchronized (AdjustAttributionProvider.class) {
        if (provider.polling) {
          provider.handler.postDelayed(provider.pollRunnable, 5000L);
        }
      }
    }
    catch (Throwable e)
    {
      // polling errors are ignored
    }
  }

  /**
   * The cast to T is erased, so checked exceptions escape without a throws clause; it never
   * returns normally, and callers write throw sneakyThrow(...) to satisfy the compiler.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  private int superHashCode()
  {
    // Calls Object.hashCode directly, bypassing any override.
    return super.hashCode();
  }
}
