/*
 * Wraps each java.io file operation used by the com.loopj.android.http library behind a
 * per-library toggle read through FilesBridge.isFilesEnabled. Every method logs the call, then
 * either performs the real operation or, when the toggle is off, returns a neutral value (false,
 * an empty name, zero length) or throws the checked exception the wrapped API already declares, so
 * callers take their ordinary failure path. The toggle is checked again on every call, so a stream
 * opened while enabled can still have later reads or writes rejected.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AsynchronousHttpClientFilesBridge {

    /**
     * Shared by every method, so file access for this library is switched on or off as a whole.
     */
    private static final String LIBRARY_NAME = "com.loopj.android.http";
    private static final String SDK_PREFIX = "SafeDK: Partial-";

    public static boolean fileCanWrite(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.canWrite();
        } else {
            // Reports the file as not writable instead of throwing, since File.canWrite declares
            // no checked exception.
            return false;
        }
    }

    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            // Bare IOException with no message; createTempFile already declares IOException, so
            // callers need no new handling.
            throw new IOException();
        }
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.delete();
        } else {
            return false;
        }
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.exists();
        } else {
            // While disabled, every file looks missing to the library.
            return false;
        }
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.getName();
        } else {
            // Returns a new empty String in place of the file name.
            return new String();
        }
    }

    public static long fileLength(File targetInstance) {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.length();
        } else {
            // Zero lets a caller treat the file as empty.
            return 0;
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return new FileOutputStream(file, append);
        } else {
            // Opening fails as if the file could not be created, and nothing is written to disk.
            throw new FileNotFoundException();
        }
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer, int offset, int count) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            targetInstance.write(buffer, offset, count);
        } else {
            throw new IOException();
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|" + SDK_PREFIX + "Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if (FilesBridge.isFilesEnabled(LIBRARY_NAME)) {
            return targetInstance.read(buffer);
        } else {
            // Throws instead of returning -1, so a read loop leaves through its exception path
            // rather than as a normal end of stream.
            throw new IOException();
        }
    }
}
