/*
 * Abstract batch of images for ImageDownloader: count URLs, each fetched by index and decoded from
 * its own stream.
 */
package com.syrira.syriraSDK.network.image;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class ImageRequest <T> {
    boolean cancelled = false;
    public abstract T decode(InputStream inputStream);
    public abstract URL getUrl(int position) throws MalformedURLException;
    public abstract int count();
}
