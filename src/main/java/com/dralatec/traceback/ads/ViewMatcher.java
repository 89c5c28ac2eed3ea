/*
 * Tests a View by executing the ActionDefinition with the router's data source, the router itself
 * and a one-element list holding the view, then converting the result with toBoolean.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

final class ViewMatcher implements ViewPredicate {

    private AdEventRouter tracker;
    private ActionDefinition predicate;

    ViewMatcher(AdEventRouter tracker, ActionDefinition predicate) {
        this.tracker = tracker;
        this.predicate = predicate;
    }

    @Override
    public boolean matches(View view) {

        return predicate.execute(this.tracker.getDataSource(), this.tracker, Collections.singletonList((Object) view)).toBoolean();
    }
}
