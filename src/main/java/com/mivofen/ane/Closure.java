/*
 * Holds an ActionScript function that the context retains under an integer handle, and calls it
 * through its apply method, either right away or queued for the ActionScript thread. release frees
 * the handle, and finalize also calls it.
 */
package com.mivofen.ane;

import com.adobe.fre.FREObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class Closure {
    private final Context context;
    private final int closure;
    private final AtomicBoolean released = new AtomicBoolean(false);

    public Closure(Context context, FREObject closure) {
        this.context = context;
        this.closure = context.retainObject(closure);
    }

    @Override
    protected void finalize() throws Throwable {
        release();
    }

    public void release() {
        // compareAndSet makes release run once, so an explicit release followed by finalize sends
        // only one release event.
        if (released.compareAndSet(false, true)) {
            context.releaseObject(this.closure);
        }
    }

    public <T> T invoke(Class<T> returnType, Object... args) {
        FREObject object = this.context.getObject(this.closure);
        return this.context.flashCall(returnType, object, "apply", null, args);
    }

    public void asyncInvoke(final Object... args) {
        context.executeOnActionScriptThread(new Runnable() {
            @Override
            public void run() {
                FREObject object = Closure.this.context.getObject(closure);
                Closure.this.context.flashCall(null, object, "apply", null, args);
            }
        });
    }
}
