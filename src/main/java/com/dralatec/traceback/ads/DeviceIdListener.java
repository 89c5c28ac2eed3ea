/*
 * Receives the AppMetrica device identifier that MetricaDeviceIdReporter requested and forwards
 * it, with the reporter's current parameter map, to the attribution callback. A forward that
 * succeeds sets the owner's reported flag, which ends the owner's retry loop; a forward that fails
 * is only logged.
 */
package com.dralatec.traceback.ads;

import com.yandex.metrica.AppMetricaDeviceIDListener;

final class DeviceIdListener implements AppMetricaDeviceIDListener {

    private MetricaDeviceIdReporter owner;
    private AttributionCallback callback;

    DeviceIdListener(MetricaDeviceIdReporter owner, AttributionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(String deviceId) {
        try {
            // The parameter map is read again when the identifier arrives, not when it was
            // requested, so the report carries whatever the reflective lookup finds at this
            // moment.
            MetricaDeviceIdReporter.sendReport(callback, owner.getReportParams(), deviceId);
            // This is set only after sendReport returns without throwing, so a failed send leaves
            // the owner's retry loop running.
            owner.reported = true;
        } catch (Throwable throwable) {
            TracebackLogger.logWithTag(decodeString("")
                    .intern(), decodeString("")
                    .intern(), decodeString("").intern(), throwable);
        }
    }

    @Override
    public final void onError(AppMetricaDeviceIDListener.Reason reason) {
    }

    private static char sKey = '\u3edc';
    private static char sMask = '\ucea4';
    private static char sOffset = '\u0df4';
    private static char sSalt = '\ud872';

    // Decodes an obfuscated string two characters at a time; the first decoded char holds the length
    private static String decodeString(String x) {
        char[] str = x.toCharArray();
        char[] tmpStr = new char[str.length];
        char[] tmpStr1 = new char[2];

        // The input is read in pairs, so its length must be even or str[i + 1] runs past the end.
        for (int i = 0; i < str.length; i += 2) {
            tmpStr1[0] = str[i];
            tmpStr1[1] = str[i + 1];

            Cipher2.transform(tmpStr1, sSalt, sMask, sOffset, sKey);

            tmpStr[i] = tmpStr1[0];
            tmpStr[i + 1] = tmpStr1[1];
        }
        return new String(tmpStr, 1, tmpStr[0]);
    }
}
