/*
 * Describes a batch of image downloads for ImageDownloader: count is the list size, getUrl builds
 * each URL from the CDN base, and decode turns a stream into a Bitmap.
 */
package com.syrira.syriraSDK.network.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public final class BitmapTask<T> extends ImageRequest {

    /**
     * Free slot the caller may fill; ImageLoader stores the target view here so it can find it
     * again in the callbacks.
     */
    T result;
    private List<String> urls;

    public BitmapTask(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Returns null instead of failing when decoding runs out of memory, and ImageDownloader treats
     * that null as a failed batch.
     */
    private static Bitmap decodeBitmap(InputStream inputStream) {
        try {
            return BitmapFactory.decodeStream(inputStream);
        } catch (OutOfMemoryError error) {
            Logger.info("OutOfMemory : " + error.getMessage());
        }

        return null;
    }

    @Override
    public int count() {
        return urls.size();
    }

    @Override
    public Object decode(InputStream inputStream) {
        return decodeBitmap(inputStream);
    }

    @Override
    public URL getUrl(int position) throws MalformedURLException {
        // Each entry is appended to the CDN host, so it must be a path beginning with a slash.
        return new URL(Syrira.sCdnUrl + urls.get(position));
    }
}
