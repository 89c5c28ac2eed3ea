package com.dralatec.traceback.ads;

public final class RuleHolder {
    private ReflectHelper cache = new ReflectHelper();
    private ObjectSearch loader = new ObjectSearch();

    public final ReflectHelper getCache() {
        return this.cache;
    }

    public final ObjectSearch getLoader() {
        return this.loader;
    }
}
