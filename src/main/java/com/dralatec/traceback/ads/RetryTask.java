/*
 * Deferred download for a request that FetchTask could not complete while offline.
 */
package com.dralatec.traceback.ads;

final class RetryTask implements Task2 {
    private ProviderInfo request;
    private FetchTask parent;
    private StringCallback callback;

    RetryTask(final FetchTask parent, final ProviderInfo request, final StringCallback callback) {
        super();
        this.parent = parent;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Removes itself from the connection's queue, then restarts from download, so the cache
        // freshness check runs again before any fetch.
        this.parent.owner.loader.reporter.getConnection().remove(this);
        this.parent.owner.loader.download(this.request, this.callback);
    }
}
