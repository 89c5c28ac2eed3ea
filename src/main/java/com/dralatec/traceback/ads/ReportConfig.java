/*
 * Stores an adapter, an optional plugin and an Options record of level thresholds, tags and a
 * count, and answers each per-level question by comparing the level against one threshold. Builder
 * setters write straight into a single ReportConfig, and build or buildWith fills in the adapter
 * fields and hands that same instance back. Options gives value equality over every setting, with
 * adapter and plugin counted by class rather than by instance.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Holds an adapter, an optional plugin and level thresholds; built with {@link Builder}.
 */
public final class ReportConfig {

    /**
     * Settings of a config, compared by value.
     */
    static final class Options {
        /**
         * Filled from the adapter and plugin by buildWith, so two configs whose adapters are
         * different instances of one class still compare equal.
         */
        private Class adapterType;
        private Class pluginType;
        // Thresholds: -1 lets every level pass, Integer.MAX_VALUE lets none pass.
        private int minLevel = -1;
        private int levelCap = -1;
        /**
         * score is a returned value rather than a threshold; its default -1 is what getScore
         * yields when levelCap passes but no score was set.
         */
        private int score = -1;
        private int ceiling = -1;
        /**
         * delay and timeout start at Integer.MAX_VALUE, so isDismissible and isVisible return
         * false for ordinary levels until they are set.
         */
        private int delay = Integer.MAX_VALUE;
        private int timeout = Integer.MAX_VALUE;
        private boolean loggable = false;
        private Class targetClass;
        private Object payload;
        private List<String> tags;
        private int count;

        Options() { }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if ((obj == null) || (getClass() != obj.getClass())) return false;

            Options that = (Options) obj;

            if (count != that.count) return false;
            if (minLevel != that.minLevel) return false;
            if (levelCap != that.levelCap) return false;
            if (score != that.score) return false;
            if (ceiling != that.ceiling) return false;
            if (delay != that.delay) return false;
            if (timeout != that.timeout) return false;
            if (loggable != that.loggable) return false;
            if (targetClass != null ? !targetClass.equals(that.targetClass) : that.targetClass != null) return false;
            if (adapterType != null ? !adapterType.equals(that.adapterType) : that.adapterType != null) return false;
            if (pluginType != null ? !pluginType.equals(that.pluginType) : that.pluginType != null) return false;
            if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
            return payload != null ? payload.equals(that.payload) : that.payload == null;
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal Options give equal hashes;
            // changing any field, including targetClass through configureFor, changes the hash.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (adapterType != null ? adapterType.hashCode() : 0);
            result = 31 * result + (pluginType != null ? pluginType.hashCode() : 0);
            result = 31 * result + (tags != null ? tags.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + minLevel;
            result = 31 * result + levelCap;
            result = 31 * result + score;
            result = 31 * result + ceiling;
            result = 31 * result + delay;
            result = 31 * result + timeout;
            result = 31 * result + (loggable ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }

    private FieldFilter adapter;
    private FieldSource plugin;

    private Options options = new Options();

    /**
     * Creates an empty config ready to be populated via {@link Builder}.
     */
    private ReportConfig() {}

    public final FieldFilter getAdapter() {
        return adapter;
    }

    public final FieldSource getPlugin() {
        return plugin;
    }

    public final List<String> getTags() {
        return options.tags;
    }

    public final int getCount() {
        return options.count;
    }

    public final boolean isAllowed(int level) {
        return isAtLeast(level, options.minLevel);
    }

    /**
     * With levelCap 2 and score 10, getScore(1) returns 0 and getScore(2) returns 10.
     */
    public final int getScore(int level) {
        return isAtLeast(level, options.levelCap) ? options.score : 0;
    }

    public final boolean isEnabled(int level) {
        return isAtLeast(level, options.ceiling);
    }

    /**
     * isVisible reads timeout while isDismissible reads delay.
     */
    public final boolean isVisible(int level) {
        return isAtLeast(level, options.timeout);
    }

    public final boolean isDismissible(int level) {
        return isAtLeast(level, options.delay);
    }

    public final boolean isLoggable() {
        return options.loggable;
    }

    /**
     * Returns the config's own Options, not a copy, so the targetClass set here becomes part of
     * its equals and hashCode.
     */
    public final Options configureFor(Class targetClass) {
        options.targetClass = targetClass;
        return options;
    }

    /**
     * The comparison is inclusive: level 3 passes threshold 3, threshold -1 passes every level
     * from -1 up, and Integer.MAX_VALUE passes only Integer.MAX_VALUE itself.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * Fluent builder for {@link ReportConfig}.
     */
    public static final class Builder {
        /**
         * Every setter and build act on this one instance, so calling a setter after build changes
         * the config already returned, and building twice returns the same object.
         */
        private ReportConfig builder;

        public Builder() {
            this.builder = new ReportConfig();
        }

        public final Builder setMinLevel(int level) {
            builder.options.minLevel = level;
            return this;
        }

        public final Builder setLevelCap(int level) {
            builder.options.levelCap = level;
            return this;
        }

        public final Builder setScore(int level) {
            builder.options.score = level;
            return this;
        }

        public final Builder setCeiling(int level) {
            builder.options.ceiling = level;
            return this;
        }

        public final Builder setTimeout(int level) {
            builder.options.timeout = level;
            return this;
        }

        public final Builder setDelay(int level) {
            builder.options.delay = level;
            return this;
        }

        public final Builder setLoggable(boolean loggable) {
            builder.options.loggable = loggable;
            return this;
        }

        public final Builder setPayload(Object payload) {
            builder.options.payload = payload;
            return this;
        }

        public final ReportConfig build(FieldFilter adapter, List<String> tags, int count) {
            // Same as buildWith with no plugin, which leaves pluginType null.
            return buildWith(adapter, null, tags, count);
        }

        public final ReportConfig buildWith(FieldFilter adapter, FieldSource plugin, List<String> tags, int count) {
            builder.adapter = adapter;
            builder.plugin = plugin;
            builder.options.tags = tags;
            builder.options.count = count;
            // adapter must be non-null, since its class is read here; plugin may be null.
            builder.options.adapterType = adapter.getClass();
            builder.options.pluginType = plugin != null ? plugin.getClass() : null;
            return builder;
        }

        /**
         * Flag setters map true to -1 and false to Integer.MAX_VALUE; setLevelCapFlag moves only
         * the threshold, so getScore still returns the stored score once the level passes.
         */
        public final Builder setLevelCapFlag(boolean enabled) {
            int flagValue = enabled ? -1 : Integer.MAX_VALUE;
            builder.options.levelCap = flagValue;
            return this;
        }

        public final Builder setCeilingFlag(boolean enabled) {
            int flagValue = enabled ? -1 : Integer.MAX_VALUE;
            builder.options.ceiling = flagValue;
            return this;
        }

        public final Builder setTimeoutFlag(boolean enabled) {
            int flagValue = enabled ? -1 : Integer.MAX_VALUE;
            builder.options.timeout = flagValue;
            return this;
        }

        public final Builder setDelayFlag(boolean enabled) {
            int flagValue = enabled ? -1 : Integer.MAX_VALUE;
            builder.options.delay = flagValue;
            return this;
        }
    }
}
