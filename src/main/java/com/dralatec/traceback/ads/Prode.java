package com.dralatec.traceback.ads;

/**
 * Whether the ad SDKs are compiled with this build, so that the descriptors and adapters reach their
 * classes by class literal rather than by name.
 */
final class Prode {
    private static final boolean CLASS_LITERALS = true;

    static boolean check() {
        return CLASS_LITERALS;
    }

    static boolean isEnabled() {
        return CLASS_LITERALS;
    }

    static boolean isActive() {
        return CLASS_LITERALS;
    }

    static boolean isAvailable() {
        return CLASS_LITERALS;
    }
}
