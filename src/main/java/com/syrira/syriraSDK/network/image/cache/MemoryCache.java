package com.syrira.syriraSDK.network.image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by URL, the least recently used dropped past an eighth of the heap.
 */
public final class MemoryCache {
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public Bitmap get(String url) {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
