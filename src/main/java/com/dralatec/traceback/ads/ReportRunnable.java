/*
 * Delivers one attribution report to the callback, with a fixed first argument, the merged
 * parameter map and the device identifier.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class ReportRunnable extends SafeRunnable {

    private AttributionCallback reporter;
    private String deviceId;
    private Map params;

    ReportRunnable(AttributionCallback user, Map props, String identifier) {
        reporter = user;
        params = props;
        deviceId = identifier;
    }

    @Override
    public final void safeRun() {
        reporter.report(decodeString('\ub361', 0, 2).intern(), params, deviceId);
    }

    private static char[] sKey = {'\ub300', '\uc97b'};
    private static long sSeed = 8901199989922822775L;

    // Decodes an obfuscated string from the key table
    private static String decodeString(char x, int y, int z) {
        // Each output char is the table char at y + i, XORed with i times the seed and with x, cut
        // to 16 bits; z is the length and must stay within the table.
        char[] charArray = new char[z];

        for (int i = 0; i < z; i++) {
            charArray[i] = (char) (int) (sKey[y + i] ^ i * sSeed ^ x);
        }
        return new String(charArray);
    }
}
