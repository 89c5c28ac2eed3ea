/*
 * Holds the mutable state of one search: the selector, the visited set, the results, the FieldPath
 * being built, and a flag that keeps the search going after a match. Visited and results are
 * HashSets, so equal objects count as one.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Set;

public final class SearchState<T> {
    private Selector config;
    private Set<Object> visited;
    private Set<T> results;
    private FieldPath path;
    /**
     * False by default; only markExhaustive sets it, and nothing clears it.
     */
    private boolean exhaustive;

    public SearchState(Selector config) {
        this.config = config;
        this.path = new FieldPath();
        this.visited = new HashSet<Object>();
        this.results = new HashSet<T>();
    }

    public Selector getConfig() {
        return config;
    }

    public FieldPath getPath() {
        return path;
    }

    /**
     * The live set is returned, and ObjectSearch adds to it directly.
     */
    public Set<Object> getVisited() {
        return visited;
    }

    public boolean isExhaustive() {
        return exhaustive;
    }

    /**
     * Returns this for chaining; it must be called before the search starts to have any effect.
     */
    public SearchState markExhaustive() {
        this.exhaustive = true;
        return this;
    }

    public void addResult(T result) {
        results.add(result);
    }

    /**
     * The live set is returned; collectPaths copies it into a list.
     */
    public Set<T> getResults() {
        return results;
    }
}
