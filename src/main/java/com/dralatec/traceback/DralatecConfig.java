/*
 * Holds the start options, which the SDK reads through getters. Only the Builder writes them, and
 * it only sets the user id, so every other field keeps its default.
 */
package com.dralatec.traceback;

/** The start's options; made by its Builder. */
public final class DralatecConfig {
    private String userId;
    /**
     * Kept apart from userId so that setting a null id still counts as set.
     */
    private boolean userIdSet;
    private boolean testMode;
    /**
     * Defaults: advertising id collection, version validation and attribution data are on. Test
     * mode, loading connectors after config and live event logs are off. The log level is INFO.
     */
    private boolean collectAdvertisingId = true;
    private boolean validateVersions = true;
    private boolean sendAttributionData = true;
    private boolean loadConnectorsAfterConfig;
    private boolean liveEventsLogEnabled;
    private DralatecLogLevel logLevel = DralatecLogLevel.INFO;
    private DralatecInitListener initListener;
    private DralatecSdkConfigListener sdkConfigListener;
    private DralatecSdkInitListener sdkInitListener;

    private DralatecConfig() {
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isCollectAdvertisingId() {
        return collectAdvertisingId;
    }

    public boolean shouldValidateVersions() {
        return validateVersions;
    }

    public boolean shouldSendAttributionData() {
        return sendAttributionData;
    }

    public boolean shouldLoadConnectorsAfterConfig() {
        return loadConnectorsAfterConfig;
    }

    public boolean isLiveEventsLogEnabled() {
        return liveEventsLogEnabled;
    }

    public DralatecLogLevel getLogLevel() {
        return logLevel;
    }

    public DralatecInitListener getInitListener() {
        return initListener;
    }

    public DralatecSdkConfigListener getSdkConfigListener() {
        return sdkConfigListener;
    }

    public DralatecSdkInitListener getDralatecSdkInitListener() {
        return sdkInitListener;
    }

    public static final class Builder {
        /**
         * build returns this same instance. Calling setUserId after build therefore also changes
         * the config that was already handed out.
         */
        private final DralatecConfig config = new DralatecConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            config.userIdSet = true;
            return this;
        }

        public DralatecConfig build() {
            return config;
        }
    }
}
