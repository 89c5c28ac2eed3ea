/*
 * Holds one cached item's name, url, checksum, timestamp and ListPair source. Fields are set only
 * by the constructors and read only through the getters, so an entry does not change after it is
 * built.
 */
package com.dralatec.traceback.ads;

public final class CacheEntry {

    private String name;

    private String url;

    private String checksum;

    private long timestamp;

    private ListPair source;

    /**
     * The no-argument form leaves every field unset: the three strings and source stay null and
     * the timestamp is zero.
     */
    public CacheEntry() {
        this.name = null;
        this.url = null;
        this.checksum = null;
        this.timestamp = 0;
    }

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public CacheEntry(String name, String url, String checksum, long timestamp, ListPair source) {
        this.name = name;
        this.url = url;
        this.checksum = checksum;
        this.timestamp = timestamp;
        this.source = source;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final ListPair getSource() {
        return source;
    }
}
