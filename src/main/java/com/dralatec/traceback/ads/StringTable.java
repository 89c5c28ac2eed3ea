/*
 * Keeps the tags in a synchronized list without duplicates, in the order they were added.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/** The app's custom tags, sent with the app's events. */
public final class StringTable {
    private final List<String> tags = new ArrayList<>();

    public synchronized void setHead(String tag) {
        // Null and repeated tags are skipped, so one setTail call removes a tag entirely.
        if (tag != null && !tags.contains(tag)) {
            tags.add(tag);
        }
    }

    public synchronized void setTail(String tag) {
        tags.remove(tag);
    }

    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }
}
