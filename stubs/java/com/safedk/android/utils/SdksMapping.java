// Stand-in for SafeDK's SdksMapping: the names under which SafeDK's log lines in this tree name each SDK package.
package com.safedk.android.utils;

import java.util.HashMap;
import java.util.Map;

public class SdksMapping {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("com.fasterxml.jackson", "FasterXMLJackson");
        NAMES.put("com.facebook", "Facebook");
        NAMES.put("com.google.ads", "GoogleMobileAdsAdMob");
        NAMES.put("com.adjust", "Adjust");
        NAMES.put("com.loopj.android.http", "AsynchronousHttpClient");
    }

    /** The SDK's name, or the package itself when it is not listed. */
    public static String getSdkNameByPackage(String sdkPackage) {
        String name = NAMES.get(sdkPackage);
        return name != null ? name : sdkPackage;
    }
}
