package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/** Which fields a reflective search accepts: by type, by modifiers, how deep and how many to skip. */
public class SearchOptions implements ActionExecutor {
    int maxDepth;
    int mode;
    boolean recursive;
    int limit;
    private Class target;
    private boolean enabled;
    private int skipCount;
    private final List<Class> classes = new ArrayList<>();

    public SearchOptions() {
        reset();
    }

    protected void reset() {
        maxDepth = 0;
        mode = 0;
        recursive = false;
        limit = -1;
        target = Object.class;
        enabled = false;
        skipCount = 0;
        classes.clear();
    }

    /** Required and excluded modifiers, whether superclasses count and how many of them. */
    final void setOptions(int required, int excluded, boolean recursive, int limit) {
        this.maxDepth = required;
        this.mode = excluded;
        this.recursive = recursive;
        this.limit = limit;
    }

    public void configure(Class target, int required, boolean exactType, int excluded, int limit, boolean recursive, int skipCount) {
        reset();
        setOptions(required, excluded, recursive, limit);
        this.target = target;
        this.enabled = exactType;
        this.skipCount = skipCount;
    }

    public final int getRequiredModifiers() {
        return maxDepth;
    }

    public final int getExcludedModifiers() {
        return mode;
    }

    public final boolean isRecursive() {
        return recursive;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    /** The type that the field has, or is assignable to. */
    public Class getTargetClass() {
        return target;
    }

    /** Whether the field's type must be the target type itself. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Types that a field may not have. */
    public List<Class> getClasses() {
        return classes;
    }

    /** The options take no calls of their own from scripts. */
    @Override
    public Object execute2(String name, List<Object> args, EventDispatcher3 dispatcher, Scope scope) {
        TraceLogger.logError(SearchOptions.class.getSimpleName(), name, (Throwable) null);
        return null;
    }

    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return FunctionBase.getArg(args, index, type);
    }

    /** The common part of the options' builders. */
    public static class OptionsBase {
    }

    public static class Builder extends OptionsBase {
        private final SearchOptions config = new SearchOptions();

        public final Builder setTarget(Class target) {
            config.target = target;
            return this;
        }

        public final SearchOptions build() {
            return config;
        }
    }
}
