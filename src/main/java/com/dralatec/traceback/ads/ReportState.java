/*
 * Pairs a ReportConfig with a fresh FieldScopes, a set of seen objects and a set of collected
 * items, all created per instance. The getters hand out the live sets rather than copies.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds a {@link ReportConfig} together with per-instance state and collected items.
 */
public final class ReportState<T> {

    private ReportConfig config;
    private FieldScopes state;
    private Set<Object> seen;

    private Set<T> items;
    private boolean modified;

    public ReportState(ReportConfig config) {
        this.config = config;
        state = new FieldScopes();
        seen = new HashSet<>();
        items = new HashSet<>();
    }

    public final ReportConfig getConfig() {
        return config;
    }

    public final FieldScopes getState() {
        return state;
    }

    public final Set<Object> getSeen() { return seen; }

    public final boolean isModified() {
        return modified;
    }

    /**
     * The flag only goes from false to true, since nothing here clears it; the method returns this
     * for chaining.
     */
    public final ReportState markModified() {
        this.modified = true;
        return this;
    }

    public final void addItem(T item) {
        items.add(item);
    }

    public final Set<T> getItems() {
        return items;
    }
}
