package com.dralatec.traceback.ads;

/** Holder of the touch overlay's listener type. */
final class TouchEvents {
    private TouchEvents() {
    }

    /** Hears of the touches the overlay sees. */
    interface TaskThree {
    }
}
