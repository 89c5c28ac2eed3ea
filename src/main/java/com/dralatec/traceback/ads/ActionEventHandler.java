/*
 * Adapts a bound action to the event-handler interface: each transform call runs the action with
 * the scope and router stored at construction, then unwraps the result as JSON.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

/**
 * Passes an event to an action and returns the JSON it produces.
 */
final class ActionEventHandler implements EventHandler {

    private ActionDefinition actionRef;
    private Scope scope;
    private AdEventRouter context;

    ActionEventHandler(ActionDefinition actionRef,
                Scope scope,
                AdEventRouter context) {

        this.actionRef = actionRef;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final JSONObject transform(String eventId, JSONObject eventData) {
        List<Object> args = Arrays.asList(new Object[] {eventId, eventData});
        // A null action result or a null value yields null; a non-JSON value fails the cast with
        // ClassCastException.
        JSONObject result = (JSONObject) Optional.ofNullable(this.actionRef.execute(this.scope, this.context, args))
                .map(r -> r.getValue()).orElse(null);

        return result;
    }
}
