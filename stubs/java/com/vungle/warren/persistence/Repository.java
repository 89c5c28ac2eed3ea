// Stand-in for the Vungle SDK's Repository: only what the ad-tracing adapters call.
package com.vungle.warren.persistence;

public class Repository {
    public <T> FutureResult<T> load(java.lang.String a0, java.lang.Class<T> a1) { return null; }

    public static class FutureResult<T> {
        public T get() { return null; }
    }
}
