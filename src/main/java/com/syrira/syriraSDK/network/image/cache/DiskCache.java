/*
 * Writes bitmaps as PNG files into a syrira_images folder under the app's cache directory. The
 * constructor creates the folder if needed and sets enabled from the result. put writes to
 * cachePath plus the given file name and does nothing when the cache is disabled. An IOException
 * is only logged.
 */
package com.syrira.syriraSDK.network.image.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.utils.ColorCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * PNG files in the app's cache folder, named by hashKey of their URL; enabled once the folder
 * exists.
 */
public final class DiskCache {
    public final boolean enabled;
    public final String cachePath;

    public DiskCache(Context context) {
        File folder = new File(context.getCacheDir(), "syrira_images");
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        enabled = folder.isDirectory() || folder.mkdirs();
        cachePath = folder.getPath() + File.separator;
    }

    public static String hashKey(String key) {
        try {
            // MD5 of the key's UTF-8 bytes, turned into text by ColorCodec.toHex.
            return ColorCodec.toHex(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Fallback when MD5 is unavailable: the decimal String.hashCode, which may be negative
            // and collides far more often.
            return String.valueOf(key.hashCode());
        }
    }

    public void put(String fileName, Bitmap bitmap) {
        if (!enabled) {
            return;
        }
        try (OutputStream out = new FileOutputStream(cachePath + fileName)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error("DiskCache: " + e);
        }
    }
}
