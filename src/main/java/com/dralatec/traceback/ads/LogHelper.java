/*
 * Writes info and error logs whose tag is a four-char prefix decoded from the int arrays, followed
 * by the given name. The error path also passes the hex hash code of the message, so a null
 * message throws.
 */
package com.dralatec.traceback.ads;

public final class LogHelper {

    public static void logInfo(String name, String message) {
        Logger.info(decodeChars(logInfo, 4).intern() + name, message);
    }

    public static void logError(String name, String message, Throwable throwable) {
        TraceLogger.logEvent(decodeChars(logError, 4).intern() + name, message, Integer.toHexString(message.hashCode()), throwable, null, false);
    }

    private static String decodeChars(int[] s, int length) {
        char[] tempChars = new char[4];
        // Each int gives two chars, its high 16 bits and its low 16 bits. For example, 0x00410042
        // gives 0x41 and 0x42. The array must have an even length because ints are read two at a
        // time.
        char[] charBuffer = new char[s.length << 1];
        // Decoding works on a clone, so any change BlockCipher.transform makes to the key array
        // does not reach the shared table.
        int[] keyCache = keyTable.clone();
        for (int i = 0; i < s.length; i += 2) {
            tempChars[0] = (char) (s[i] >> 16);
            tempChars[1] = (char) s[i];
            tempChars[2] = (char) (s[i + 1] >> 16);
            tempChars[3] = (char) s[i + 1];
            BlockCipher.transform(tempChars, keyCache, false);
            final int charIndex = i << 1;
            charBuffer[charIndex] = tempChars[0];
            charBuffer[charIndex + 1] = tempChars[1];
            charBuffer[charIndex + 2] = tempChars[2];
            charBuffer[charIndex + 3] = tempChars[3];
        }
        // Only the first length chars are kept. A two-int array gives exactly four chars.
        return new String(charBuffer, 0, length);
    }

    private static int[] logInfo = {-760476350, 906528435};
    private static int[] logError = {-296683957, -1429802863};
    private static int[] keyTable = {};
}
