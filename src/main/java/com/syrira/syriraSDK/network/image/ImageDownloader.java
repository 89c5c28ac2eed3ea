/*
 * Fetches a batch of images on a background pool and reports the outcome on the main thread. For
 * each URL a DownloadTask checks the memory cache, then a disk file named by hashing the URL, and
 * only then performs an HTTP GET, saving each downloaded bitmap to both caches. onSuccess runs
 * only when every URL produced a result and onFailure runs otherwise. Neither runs if the request
 * has been marked cancelled by the time the main thread handles it.
 */
package com.syrira.syriraSDK.network.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.syrira.syriraSDK.network.image.cache.DiskCache;
import com.syrira.syriraSDK.network.image.cache.MemoryCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageDownloader {

    MemoryCache memoryCache;
    DiskCache diskCache;
    Handler mainHandler;
    private ThreadPoolExecutor executor;

    public ImageDownloader(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        memoryCache = new MemoryCache();
        diskCache = new DiskCache(context);
        // Nine core threads with an unbounded queue: once nine downloads are running, further
        // tasks wait in the queue instead of starting new threads.
        executor = new ThreadPoolExecutor(9, 128, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Runs one ImageRequest to completion on a pool thread; cache hits are cast to T and cache
     * writes cast each result to Bitmap, so T has to be Bitmap.
     */
    final class DownloadTask<T> implements Runnable {

        ImageRequest<T> request;
        Callback<T> callback;

        public DownloadTask(ImageRequest<T> request, Callback<T> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Results are collected in URL order, one for each URL that yields an image.
                List<T> results = new ArrayList<>(request.count());
                for (int i = 0; i < request.count(); i++) {
                    URL url = request.getUrl(i);
                    if (request != null) {
                        Bitmap cachedBitmap = memoryCache.get(url.toString());
                        if (cachedBitmap != null) {
                            results.add((T) cachedBitmap);
                            continue;
                        }
                        // Look the bitmap up in the disk cache by the hashed url
                        String key = url.toString();
                        if (key == null) {
                            throw new NullPointerException("key == null");
                        }
                        String fileName = DiskCache.hashKey(key);
                        Bitmap diskBitmap = null;
                        // When the disk cache is disabled the lookup is skipped and the image is
                        // downloaded.
                        if (diskCache.enabled) {
                            String path = diskCache.cachePath + fileName;
                            if (new File(path).exists()) {
                                diskBitmap = BitmapFactory.decodeFile(path);
                            }
                        }
                        if (diskBitmap != null) {
                            results.add((T) diskBitmap);
                            // A disk hit is copied into the memory cache so the next request for
                            // this URL skips the file read.
                            memoryCache.put(url.toString(), diskBitmap);
                            continue;
                        }
                    }

                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream stream = null;
                    try {
                        try {
                            connection.setRequestMethod("GET");
                        } catch (ProtocolException e) {
                            e.printStackTrace();
                        }

                        // Any status other than 200 adds nothing and moves on to the next URL, so
                        // the batch ends short; for example, three URLs with the second returning
                        // 404 give two results against a count of three, and onFailure is posted.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            stream = connection.getInputStream();
                            T decoded = request.decode(stream);
                            // A null decode, such as after running out of memory, stops the loop
                            // and leaves results short, so onFailure is posted.
                            if (decoded == null) {
                                break;
                            }
                            results.add(decoded);
                            if (request != null) {
                                memoryCache.put(url.toString(), (Bitmap) decoded);
                                diskCache.put(DiskCache.hashKey(url.toString()), (Bitmap) decoded);
                            }
                        }
                    } finally {
                        // The nested finally blocks make sure the connection is disconnected even
                        // if closing the stream throws.
                        try {
                            if (stream != null) {
                                stream.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    }
                }

                // Success is posted through mainHandler so the callback runs on the main thread,
                // where the cancelled flag is checked just before delivery.
                if (results.size() == request.count()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (request.cancelled) return;
                            if (callback != null) {
                                callback.onSuccess(request, results);
                            }
                        }
                    });
                } else {
                    postFailure();
                }

            } catch (MalformedURLException e) {
                // URL and IO errors end the task here and report failure to the callback.
                e.printStackTrace();
                postFailure();
            } catch (IOException e) {
                e.printStackTrace();
                postFailure();
            }
        }

        /**
         * Failure is delivered the same way: on the main thread, and skipped when the request is
         * cancelled or there is no callback.
         */
        private void postFailure() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (request.cancelled) return;
                    if (callback != null) {
                        callback.onFailure(request);
                    }
                }
            });
        }
    }

    /**
     * Queues the request on the pool and returns at once; the callback fires later on the main
     * thread.
     */
    public final void load(ImageRequest<Bitmap> request, Callback<Bitmap> callback) {
        executor.execute(new DownloadTask<>(request, callback));
    }

    public interface Callback<Bitmap> {
        void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> response);

        void onFailure(ImageRequest<Bitmap> request);
    }
}
