package com.dralatec.traceback.ads;

/** Tells whether the app was shrunk, so that classes can only be found through the adapters' own lists. */
final class ShrinkCheck {

    private ShrinkCheck() {
    }

    static boolean isEnabled() {
        return !ShrinkCheck.class.getSimpleName().equals("ShrinkCheck");
    }

    // The same answer under the names that the descriptors ask by.
    static boolean check() {
        return isEnabled();
    }

    static boolean isAvailable() {
        return isEnabled();
    }

    static boolean isActive() {
        return isEnabled();
    }
}
