/*
 * Holds the values the app sets for the SDK as plain mutable fields. Every getter and setter is
 * synchronized on the instance, so a value written on one thread is seen by a read on another.
 * Each setter just replaces the stored value, without checks.
 */
package com.dralatec.traceback.ads;

/** What the app set for the SDK: the user, consent, country override and the start's switches. */
public final class SettingsEntry {
    private String userId;
    /**
     * Consent starts granted, so it holds until the app calls setConsent(false).
     */
    private boolean consent = true;
    private String countryCode;
    /**
     * Tracking also starts on, while the other switches start off and the strings start null.
     */
    private boolean trackingEnabled = true;
    private boolean testMode;
    private boolean logEnabled;
    private boolean cacheEnabled;

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized boolean hasConsent() {
        return consent;
    }

    public synchronized void setConsent(boolean consent) {
        this.consent = consent;
    }

    public synchronized String getCountryCode() {
        return countryCode;
    }

    public synchronized void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public synchronized boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public synchronized void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public synchronized boolean isTestMode() {
        return testMode;
    }

    public synchronized void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public synchronized void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public synchronized void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
