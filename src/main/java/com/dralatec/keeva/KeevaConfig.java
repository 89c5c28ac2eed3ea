package com.dralatec.keeva;

/** The store's switches. */
public final class KeevaConfig {
    public static boolean logDebug;

    private KeevaConfig() {
    }
}
