// Stand-in for SafeDK's DexBridge: SafeDK's remote switches are not here, so no SDK is ever switched off and every wrapped call runs.
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

public class DexBridge {

    public static boolean isSDKEnabled(String sdkPackage) {
        return true;
    }

    /** Takes "package|call"; starts timing the call when its SDK is enabled and says whether it is. */
    public static boolean startMeasureIfSDKEnabled(String sdkAndCall) {
        int bar = sdkAndCall.indexOf('|');
        String sdk = sdkAndCall.substring(0, bar);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, sdkAndCall.substring(bar + 1));
        return true;
    }

    /**
     * The value a switched-off call gives instead of its result: a new object of the type named by the
     * descriptor ("Ljava/lang/String;") from its no-argument constructor, or null where it has none.
     */
    public static Object generateEmptyObject(String typeDescriptor) {
        try {
            String name = typeDescriptor.substring(1, typeDescriptor.length() - 1).replace('/', '.');
            return Class.forName(name).getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
