package com.dralatec.traceback.ads;

/** Guards the shared state of the reflective field searches. */
final class ReflectionLock {
    private ReflectionLock() {
    }
}
