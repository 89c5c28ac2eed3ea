/*
 * Runs subclass work through safeRun and passes any Throwable it throws to onThrowableCaught,
 * which reports it with the runtime class name through TraceLogger and Logger; a failure inside
 * that handler is also caught, so run never throws.
 */
package com.dralatec.traceback.ads;

public abstract class SafeRunnable3 implements Runnable {
  public abstract void safeRun() throws Exception;

  public void onThrowableCaught(Throwable throwable) {
    TraceLogger.logWarning(decodeString("").intern(), decodeString("").intern()
            + getClass().getName(), decodeString("").intern()
            + getClass().getName() + decodeString("").intern(), throwable);
    Logger.warn(decodeString("").intern(), decodeString("").intern()
            + getClass().getName());
    Logger.error(decodeString("").intern(), decodeString("").intern(), throwable);
  }

  @Override
  public final void run() {
    // Catching Throwable covers Errors too, so the executing thread never sees a failure from
    // safeRun.
    try {
      safeRun();
    } catch (Throwable e) {
      try {
        onThrowableCaught(e);
      } catch (Throwable t) {
      }
    }
  }

  private static long keyLong = -2675822324239056046L;

  /**
   * The first char is a per-string key; each later char is XORed with its index times that key and
   * with the low 16 bits of keyLong, so the result is one char shorter than the input.
   */
  private static String decodeString(String value) {
    char[] chars = value.toCharArray();
    char tempChar = chars[0];
    char[] resultStr = new char[chars.length - 1];

    int idx = 1;
    while ((idx < chars.length)) {
      resultStr[idx - 1] = (char) (chars[idx] ^ idx * tempChar ^ keyLong);
      idx++;
    }

    return new String(resultStr);
  }
}
