package com.dralatec.traceback.ads;

/** Turns one JSON array item into a value. */
public interface ValueReader<T> {
    T readValue(Object item);
}
