/*
 * Loads content by key. It returns whatever the cache holds right away, while a fresh download
 * runs in the background. Requests made before Config is initialized go into pendingTasks, and a
 * task registered with Config replays them once it is ready. Later requests download directly.
 * Each download first asks the cache whether the entry is fresh. LoadCallback then starts a
 * FetchTask for a URL built from namespace and the request key.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentLoader {
    KeyValueCache cache;
    private static long xorKey;
    /**
     * Guarded by this loader's monitor. load fills it, and the Config ready task drains it.
     */
    private List<Runnable> pendingTasks;
    private String namespace;
    TracebackReporter reporter;
    static String decryptionKey;
    static {
        initDecodeKey();
        decryptionKey = decode("").intern();
    }

    public ContentLoader(final Context context, final TracebackReporter listener, final String namespace) {
        super();
        this.pendingTasks = new ArrayList<Runnable>();
        this.cache = new KeyValueCache(context, decode("").intern(), decode("").intern());
        this.reporter = listener;
        this.namespace = namespace;
        final ContentLoader k = this;
        // Runs the downloads that were queued before the configuration was ready
        Config.getInstance().addTask(new DispatchTask() {
            @Override
            public final void onReady() {
                final List<Runnable> list;
                // The copy and clear happen under the same lock that load uses when queueing. The
                // queued downloads then run outside the lock.
                synchronized (k) {
                    list = new ArrayList<Runnable>(k.pendingTasks);
                    k.pendingTasks.clear();
                }
                final Iterator<Runnable> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().run();
                }
            }
        });
    }

    private synchronized String getNamespace() {
        final String i = this.namespace;
        return i;
    }

    /**
     * Returns null unless the request has both a non-empty path and a non-empty suffix. Otherwise
     * it returns the current cached value for the normalized key, which may be absent or stale.
     * Fresh content arrives only through stringCallback.
     */
    public final String load(final ProviderInfo keyBuilder, final StringCallback stringCallback) {
        if (!TextUtils.isEmpty(keyBuilder.getPath()) && !TextUtils.isEmpty(keyBuilder.getSuffix())) {
            final String buildNormalizedKey = keyBuilder.buildNormalizedKey();
            boolean b = true;
            // The initialization check and the enqueue share the lock used by the ready task's
            // drain.
            synchronized (this) {
                if (!Config.getInstance().isInitialized()) {
                    b = false;
                    this.pendingTasks.add(new SafeRunnable() {
                        @Override
                        public final void safeRun() {
                            ContentLoader.this.download(keyBuilder, stringCallback);
                        }
                    });
                }
            }
            if (b) {
                this.download(keyBuilder, stringCallback);
            }
            return this.cache.getNonEncrypted(buildNormalizedKey);
        }
        return null;
    }

    final void download(final ProviderInfo keyBuilder, final StringCallback stringCallback) {
        final String buildKey = keyBuilder.buildKey();
        // The fetch string is the namespace, a fixed separator and the request key. The cache is
        // addressed separately by the normalized key.
        final String string = this.getNamespace() + decode("").intern() + buildKey;
        final String buildNormalizedKey = keyBuilder.buildNormalizedKey();
        this.cache.checkFreshAsync(buildNormalizedKey, Config.getInstance().getCacheDuration(), new LoadCallback(this, string, keyBuilder, buildNormalizedKey, stringCallback));
    }

    // The first char of the input is the key for the remaining chars
    private static String decode(final String s) {
        final char[] charArray = s.toCharArray();
        final char c = charArray[0];
        final char[] value = new char[charArray.length - 1];
        int i = 1;
        while (i < charArray.length) {
            // Each char is XORed with its index times the first char and with xorKey. The cast
            // keeps only the low 16 bits.
            value[i - 1] = (char)(charArray[i] ^ i * c ^ ContentLoader.xorKey);
            ++i;
        }
        return new String(value);
    }

    static void initDecodeKey() {
        ContentLoader.xorKey = -2686820969400499755L;
    }
}
