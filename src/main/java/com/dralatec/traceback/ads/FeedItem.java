/*
 * Holds one feed entry's title, description, URL, timestamp and key-value payload. The values are
 * set once through the five-argument constructor and read back through getters. The no-argument
 * constructor leaves every field null or zero.
 */
package com.dralatec.traceback.ads;

public final class FeedItem {
    private String title;
    private String description;
    private String url;
    private long timestamp;
    private KeyValueLists payload;

    public FeedItem() {
    }

    /**
     * Stores the given references without null checks, so a later change to the same payload
     * object shows through getPayload.
     */
    public FeedItem(String feedItemTitle, String description, String url, long timestamp, KeyValueLists payload) {
        this.title = feedItemTitle;
        this.description = description;
        this.url = url;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final KeyValueLists getPayload() {
        return this.payload;
    }
}
