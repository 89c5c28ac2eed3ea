package com.dralatec.traceback.ads;

/**
 * The SDK's own constants: the name of its store, the secret of its downloads, its name and version, its config's address.
 * Their values are hidden strings that the tree does not hold, so they are left empty.
 */
public final class AdConfig {
    private final String appKey = "";
    private final String secret = "";
    private final String name = "";
    private final String configUrl = "";

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public String getName() {
        return name;
    }

    /** Where the remote config comes from. */
    public String getConfigUrl() {
        return configUrl;
    }
}
