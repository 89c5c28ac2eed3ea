// Stand-in for SafeDK's f: the notice, posted on the main thread, that SafeDK blocked a feature of an SDK; here it goes to the log.
package com.safedk.android.utils;

public class f implements Runnable {
    private final String sdkPackage;
    private final String feature;

    public f(String sdkPackage, String feature) {
        this.sdkPackage = sdkPackage;
        this.feature = feature;
    }

    @Override
    public void run() {
        Logger.d("SafeDK", SdksMapping.getSdkNameByPackage(sdkPackage) + ": " + feature + " blocked");
    }
}
