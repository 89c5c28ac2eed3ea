/*
 * Decides whether an accessed field passes. The optional type matcher is checked first, and an
 * optional named ad-unit action is checked only if the matcher passes. Builder sets the parts, and
 * each type method replaces the earlier matcher, so the last call wins.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class EventFilter {

    private TypeMatcher matcher;
    private String eventName;

    public final boolean matches(Accessor accessor, Scope scope, AdEventRouter router, List<Object> args) {
        // A filter with neither a matcher nor an event name accepts everything.
        boolean matched = true;
        if (this.matcher != null) {
            matched = this.matcher.matches(accessor);
        }
        if (matched && this.eventName != null) {
            ActionDefinition adUnit = router.getAdUnit(this.eventName);
            // If the router has no ad unit with that name, the result of the type check stands.
            if (adUnit != null) {
                // The accessor is put first in a copy of args, so the caller's list is not
                // changed.
                List<Object> params = new ArrayList<Object>(args);
                params.add(0, accessor);
                matched = adUnit.execute(scope, router, params).isSuccess();
            }
        }
        return matched;
    }

    public static final class Builder {

        /**
         * build returns this same instance, so builder calls made after build still change the
         * filter already returned.
         */
        private EventFilter filter = new EventFilter();

        public final Builder subclassOf(final Class clz) {
            filter.matcher = new AssignableMatcher(clz);
            return this;
        }

        public final Builder exactType(final Class clz) {
            filter.matcher = new ExactTypeMatcher(clz);
            return this;
        }

        public final Builder instanceOf(Class clz) {
            filter.matcher = new InstanceMatcher(clz);
            return this;
        }

        public final Builder eventName(String eventName) {
            filter.eventName = eventName;
            return this;
        }

        public final EventFilter build() {
            return this.filter;
        }

    }

    static abstract class TypeMatcher {

        private Class type;

        TypeMatcher(Class type) {
            this.type = type;
        }

        final Class getType2() {
            return this.type;
        }

        abstract boolean matches(Accessor accessor);

    }

    static final class AssignableMatcher extends TypeMatcher {

        AssignableMatcher(Class clz) {
            super(clz);
        }

        @Override
        public final boolean matches(Accessor accessor) {
            // This passes when the declared field type is the class or any subtype of it.
            return this.getType2().isAssignableFrom(accessor.getField().getType());
        }

    }

    static final class ExactTypeMatcher extends TypeMatcher {

        ExactTypeMatcher(Class clz) {
            super(clz);
        }

        @Override
        public final boolean matches(Accessor accessor) {
            // Only exact equality passes, so int.class and Integer.class do not match.
            return this.getType2().equals(accessor.getField().getType());
        }

    }

    static final class InstanceMatcher extends TypeMatcher {

        InstanceMatcher(Class clz) {
            super(clz);
        }

        @Override
        final boolean matches(Accessor accessor) {
            // This checks the runtime value rather than the declared type, and gives false when
            // the value is null.
            return this.getType2().isInstance(accessor.getValue());
        }

    }

}
