/*
 * Decides whether a field passes a filter in two stages: an optional type test on the field, then
 * an optional named handler looked up through the router. Filters are assembled with the nested
 * Builder, where each type setter replaces the earlier matcher, so only the last one called
 * applies.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches a field by its type and optionally delegates the decision to a named handler.
 */
public final class HandlerFilter {

    private TypeMatcher typeMatcher;
    private String handlerName;

    public final boolean matchAndDispatch(FieldAccessor field,
                                          Scope script,
                                          AdEventRouter context,
                                          List<Object> args) {
        // A filter without a type matcher accepts every field at this stage.
        boolean matchType = typeMatcher == null || typeMatcher.matches(field);

        if (!matchType) {
            return false;
        }

        if (handlerName == null) return true;

        ActionDefinition handler = context.getHandler(handlerName);

        // An unknown handler name does not reject the field; it counts as a match.
        if (handler == null) return true;

        // Copying keeps the caller's list unchanged; the handler receives the field first, then
        // the caller's arguments.
        List<Object> callArgs = new ArrayList<Object>(args);
        callArgs.add(0, field);

        HandlerContext handlerContext = handler.execute(script, context, callArgs);

        return handlerContext.isHandled();
    }



    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class type) {
            this.type = type;
        }

        final Class getType2() {
            return type;
        }

        abstract boolean matches(FieldAccessor field);
    }

    static final class InstanceOfMatcher extends TypeMatcher {
        InstanceOfMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean matches(FieldAccessor field) {
            Class type = getType2();

            // Tests the field's current value, so a null value never matches.
            return type.isInstance(field.get());
        }
    }

    static final class AssignableTypeMatcher extends TypeMatcher {

        AssignableTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Passes when the declared type is the given type or a subtype, e.g. a field declared
            // as ArrayList passes assignableTo(List.class).
            return getType2().isAssignableFrom(field.getField().getType());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {

        ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Unlike the assignable check, a subclass or implementing type fails here.
            return getType2().equals(field.getField().getType());
        }
    }


    public static final class Builder {
        private HandlerFilter matcher = new HandlerFilter();

        public final Builder assignableTo(Class type) {
            this.matcher.typeMatcher = new AssignableTypeMatcher(type);
            return this;
        }

        public final Builder exactType(Class type) {
            this.matcher.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder instanceOf(Class type) {
            this.matcher.typeMatcher = new InstanceOfMatcher(type);
            return this;
        }

        public final Builder setHandlerName(String handlerName) {
            this.matcher.handlerName = handlerName;
            return this;
        }

        /**
         * Returns the same instance each time, so builder calls made after build still change it.
         */
        public final HandlerFilter build() {
            return matcher;
        }
    }
}
