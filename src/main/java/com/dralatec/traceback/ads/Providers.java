package com.dralatec.traceback.ads;

/** Holder of the key that a network descriptor names its SDK by. */
public final class Providers {

    private Providers() {
    }

    /** An SDK's name and version. */
    public static final class ProviderInfo extends com.dralatec.traceback.ads.ProviderInfo {
        public ProviderInfo(String name, String version) {
            super(name, null, version, null, (byte) 0);
        }
    }
}
