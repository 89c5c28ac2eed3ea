package com.dralatec.traceback.ads;

/** The remote config under its other name. */
public final class Core2 extends Config {
    private Core2() {
    }
}
