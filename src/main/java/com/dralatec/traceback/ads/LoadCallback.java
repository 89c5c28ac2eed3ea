/*
 * Receives the boolean from KeyValueCache.checkFreshAsync for one request. A FetchTask starts only
 * when that value is true and Config reports online, and it is given the fetch string, request,
 * cache key and callback in that order. Otherwise nothing is fetched.
 */
package com.dralatec.traceback.ads;

final class LoadCallback implements KeyValueCache.BooleanCallback {
    final ContentLoader loader;
    private String cacheKey;
    private ProviderInfo request;
    private String key;
    private StringCallback callback;

    LoadCallback(final ContentLoader loader, final String key, final ProviderInfo request, final String cacheKey, final StringCallback callback) {
        super();
        this.loader = loader;
        this.key = key;
        this.request = request;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public final void onResult(final boolean b) {
        if (Config.getInstance().isOnline() && b) {
            BatteryState.executeTask(new FetchTask(this), key, request, cacheKey, callback);
        }
    }
}
