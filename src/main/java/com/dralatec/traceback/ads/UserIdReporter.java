package com.dralatec.traceback.ads;

/** Sends an extra user id of the app's user as an event. */
final class UserIdReporter {
    // The event's name is a hidden string that the tree does not hold.
    private static String extraUserIdEvent;

    private UserIdReporter() {
    }

    static void sendReport(String extraUserId, EventSink sink) {
        sink.sendEvent(extraUserIdEvent, EventSink.buildEventJson(null, null, null, extraUserId, null));
    }
}
