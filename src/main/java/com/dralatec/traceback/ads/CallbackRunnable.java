/*
 * Carries one string result together with the callback that should receive it, so the result can
 * be delivered later. FetchTask posts it to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class CallbackRunnable extends SafeRunnable {
    private String content;
    private StringCallback callback;

    CallbackRunnable(final StringCallback callback, final String content) {
        super();
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final void safeRun() {
        callback.onResult(content);
    }
}
