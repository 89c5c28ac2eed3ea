package com.dralatec.traceback.ads;

/**
 * Holds one listener of any type, fixed at construction, and returns it from getListener.
 */
public class ListenerWrapper<T> implements ListenerHolder<T> {

    private T listener;

    public ListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public final T getListener() {
        return listener;
    }

}
