package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONArray;

/** Sends the app's added and removed tags as events. */
final class TagReporter {
    // The events' names are hidden strings that the tree does not hold.
    private static String addTagsEvent;
    private static String removeTagsEvent;

    private TagReporter() {
    }

    static void addTags(List<String> tags, EventSink sink) {
        sink.sendEvent(addTagsEvent, EventSink.buildEventJson(null, null, null, new JSONArray(tags).toString(), null));
    }

    static void removeTags(List<String> tags, EventSink sink) {
        sink.sendEvent(removeTagsEvent, EventSink.buildEventJson(null, null, null, new JSONArray(tags).toString(), null));
    }
}
