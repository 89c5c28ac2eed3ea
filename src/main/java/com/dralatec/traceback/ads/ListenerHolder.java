package com.dralatec.traceback.ads;

/**
 * A listener that an adapter puts in front of the app's own ad listener; the script reads the app's
 * listener back from it.
 */
public interface ListenerHolder<T> {
    T getListener();
}
