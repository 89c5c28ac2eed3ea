/*
 * Decides whether a view matches by passing it, as a one-element list with the tracker and its
 * provider, to the dispatcher and reading the result's allowed flag.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

final class TrackableViewFilter implements ViewPredicate {
    private Dispatcher dispatcher;
    private Tracker tracker;

    TrackableViewFilter(Tracker tracker, Dispatcher dispatcher) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean matches(View view) {
        // Each call runs the dispatcher again, so no result is kept between views.
        return this.dispatcher.execute(this.tracker.getProvider(), this.tracker, Collections.singletonList(view)).isAllowed();
    }
}
