package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The variables a script sees: its own, then those of the scopes around it. */
public final class Scope {
    private final Map<String, Object> values;
    private final Scope parent;
    private final boolean root;

    public Scope(Scope parent) {
        this(null, parent, false);
    }

    public Scope(Map<String, Object> values, Scope parent) {
        this(values, parent, false);
    }

    public Scope(Map<String, Object> values, Scope parent, boolean root) {
        this.values = values != null ? new HashMap<>(values) : new HashMap<String, Object>();
        this.parent = parent;
        this.root = root;
    }

    /** The value of a variable; an undeclared name is an error. */
    public Object get2(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new IllegalArgumentException(name);
    }

    public Object lookup(String name) {
        return get2(name);
    }

    /** Sets a variable where it is declared, else declares it here. */
    public void put(String name, Object value) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                scope.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }

    public void assign(String name, Object value) {
        put(name, value);
    }

    /** The scope of the connector that this scope runs in. */
    public Scope getRoot() {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.root) {
                return scope;
            }
        }
        return this;
    }

    public void declareKeys(List<String> keys) {
        for (String key : keys) {
            if (!values.containsKey(key)) {
                values.put(key, null);
            }
        }
    }
}
