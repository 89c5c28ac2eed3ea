/*
 * Builds a JSONObject by evaluating each entry's expression against the scope and router and
 * storing its value under the entry's key. Equality and hashing depend on the entry map alone.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A map literal: each entry's expression evaluated under its key, into a JSON object. */
public final class JsonObjectExpression extends Expression {
    private final Map<String, Expression> entries;

    public JsonObjectExpression(Map<String, Expression> entries, Counter counter) {
        super(counter);
        this.entries = entries;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Expression> entry : entries.entrySet()) {
            try {
                // A put that throws is logged and only that key is left out. The object is still
                // returned with the other entries, in the map's iteration order.
                object.put(entry.getKey(), entry.getValue().resolve(scope, router).getValue());
            } catch (JSONException e) {
                TraceLogger.logError(router.getLogTag(), entry.getKey() + describe(), e);
            }
        }
        return new Variant(object);
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonObjectExpression && entries.equals(((JsonObjectExpression) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
