/*
 * Adapts an ActionDefinition to JsonProcessor. process puts the entry name and JSON into a
 * two-element list, runs the action with the stored scope and router, and casts the message result
 * to JSONObject, so any other result type throws ClassCastException.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ConnectorJsonProcessor implements JsonProcessor {

    private ActionDefinition remoteCall;
    private Scope scope;
    private AdEventRouter router;

    ConnectorJsonProcessor(ActionDefinition remoteCall, Scope scope, AdEventRouter router) {
        this.remoteCall = remoteCall;
        this.scope = scope;
        this.router = router;
    }

    @Override
    public final JSONObject process(String entryName, JSONObject jsonInfo) {
        List<Object> params = Arrays.asList(entryName, jsonInfo);
        Message message = remoteCall.execute(this.scope, router, params);
        return (JSONObject) message.getResult();
    }

}
