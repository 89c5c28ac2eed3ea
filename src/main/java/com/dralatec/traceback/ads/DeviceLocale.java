package com.dralatec.traceback.ads;

import java.text.DecimalFormatSymbols;

/** The device's locale, as the adapters read version numbers in it. */
final class DeviceLocale {
    /** Whether the default locale writes numbers with the ASCII digits. */
    static boolean usesAsciiDigits() {
        return DecimalFormatSymbols.getInstance().getZeroDigit() == '0';
    }
}
