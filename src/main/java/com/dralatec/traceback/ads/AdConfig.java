package com.dralatec.traceback.ads;

/**
 * The SDK's own constants: the name of its store, the secret of its downloads, its name and version, the addresses of its config and its events.
 * Their values are hidden strings that the tree does not hold, so they are left empty.
 */
public final class AdConfig {
    private final String appKey = "";
    private final String secret = "";
    private final String name = "";
    private final String configUrl = "";
    private final String eventsUrl = "";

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

    /** Where the events go. */
    public String getEventsUrl() {
        return eventsUrl;
    }
}
