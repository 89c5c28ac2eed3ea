package com.dralatec.traceback.ads;

/** Marks the SDK's callbacks. */
public interface Listener {
}
