package com.dralatec.traceback.ads;

/** Where a live-events view takes its keys from: the config itself, or a list it names. */
public enum ConfigSource {
    INLINE, EXTERNAL
}
