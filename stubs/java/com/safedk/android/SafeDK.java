// Stand-in for SafeDK's SafeDK: the SDK manager itself. Nothing in this app starts it, so a() gives none and callers take their not-started path.
package com.safedk.android;

public class SafeDK {

    /** The switches that SafeDK holds for one SDK. */
    public static class Switches {
        /** Whether the SDK may use files. */
        public boolean l() {
            return true;
        }
    }

    private SafeDK() {
    }

    /** The running SafeDK, or null while it has not been started. */
    public static SafeDK a() {
        return null;
    }

    public Switches a(String sdkPackage) {
        return new Switches();
    }

    /** Whether a blocked feature is reported. */
    public boolean j() {
        return false;
    }
}
