/*
 * Chooses a base directory for downloadable content and provides the file helpers used around it.
 * It prefers a package-named folder under external storage and falls back to the app's internal
 * files directory. The internal-or-external choice is computed once per process and cached in two
 * static flags, so the first call with a Context settles it for every later call. The path getters
 * create the directories they return, the checksum helper turns an MD5 digest into lowercase hex,
 * and the copy and move helpers stream through a 4 KB buffer and report failure as false instead
 * of throwing.
 */
package com.lantatra.gs.DLC;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.mivofen.ane.Extension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Tools {

    /**
     * Holds the cached storage decision; it is only meaningful once useInternalStorageChecked is
     * true.
     */
    private static boolean useInternalStorage;
    private static boolean useInternalStorageChecked;

    /**
     * Before KitKat, internal storage is chosen when the app lacks WRITE_EXTERNAL_STORAGE. From
     * KitKat on, the permission is ignored and internal storage is chosen whenever external
     * storage is not in the mounted state, for example when it is unmounted or mounted read-only.
     */
    private static void evaluateInternalStorageUsage(Context context) {
        // we should evaluate internal usage only once.
        if (useInternalStorageChecked)
            return;

        boolean hasWritePermission = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        boolean useInternal = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            useInternal = !hasWritePermission;
        } else {
            String state = Environment.getExternalStorageState();
            useInternal = !state.equals(Environment.MEDIA_MOUNTED);
        }

        useInternalStorage = useInternal;
        Extension.debug( "Tools - %s storage will be used", useInternalStorage? "INTERNAL" : "EXTERNAL");
        // Set after the decision is stored, so later calls return early with the cached value.
        useInternalStorageChecked = true;
    }

    /**
     * The getStorageState(File) and isExternalStorageRemovable(File) calls below need newer APIs;
     * the SDK checks in front of them guard each call.
     */
    @SuppressLint("NewApi")
    private static Boolean meetEnvironmentConditions(File path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return Environment.getStorageState(path).equals(Environment.MEDIA_MOUNTED);
        }
        return Environment.isExternalStorageRemovable(path);
    }

    /**
     * Before KitKat, each entry of SECONDARY_STORAGE, split on the path separator, becomes a
     * candidate. From KitKat on, the app-specific directory of each volume is kept if it passes
     * meetEnvironmentConditions or if its volume root appears in SECONDARY_STORAGE. Any exception
     * is logged and the list built so far is returned.
     */
    private static List<File> getStorageDirectories(Context context) {
        List<File> storageList = new ArrayList<>();

        try {
            String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (rawSecondaryStorage != null && !rawSecondaryStorage.isEmpty()) {
                    String rawStorageDirectories[] = rawSecondaryStorage.split(File.pathSeparator);

                    for (int i = 0; i < rawStorageDirectories.length; i++) {
                        storageList.add(new File(rawStorageDirectories[i]));
                    }
                }
            } else {
                File[] files = context.getExternalFilesDirs(null);
                for (File f : files) {
                    if (f == null)
                        continue;

                    String packName = "/Android";
                    // Example: "/storage/sdcard1/Android/data/pkg/files" splits to
                    // "/storage/sdcard1", which is then matched against SECONDARY_STORAGE by
                    // substring.
                    String rawStorageDirectory = f.getPath().split(packName)[0];
                    if (meetEnvironmentConditions(f) || (rawSecondaryStorage != null && rawSecondaryStorage.contains(rawStorageDirectory))) {
                        storageList.add(f);
                    }
                }

            }
        } catch (Exception e) {
            Extension.warn(e, e.toString());
        }

        return storageList;
    }

    /**
     * The mkdirs results are ignored; this runs only as a retry step before the main external path
     * is created again.
     */
    private static void createExternalDirs(Context context) {
        for (File storageDir : getStorageDirectories(context)) {
            if (!storageDir.exists())
                storageDir.mkdirs();
        }
    }

    /**
     * The mkdirs return values are ignored and existence alone decides. The external path is
     * returned only if it exists after the retry through createExternalDirs; otherwise, or when
     * internal storage was chosen, the internal files directory is returned.
     */
    public static final File getExternalDLCBasePath(Context context) {
        File path;

        evaluateInternalStorageUsage(context);

        if (!useInternalStorage) {

            path = getExternalStorage(context);
            path.mkdirs();

            if (!path.exists()) {
                createExternalDirs(context);
                path.mkdirs();
            }

            if (path.exists())
                return path;
        }

        // fallback to internal storage
        path = getInternalStorage(context);
        path.mkdirs();
        return path;
    }

    public static final File getExternalDLCPath(Context context) {
        // Single-level mkdir is enough because the base path was already created; the result is
        // not checked.
        File dir = new File(getExternalDLCBasePath(context), "dlc");
        dir.mkdir();
        return dir;
    }

    public static final File getExternalDLCTempPath(Context context) {
        // A dot-prefixed sibling of the "dlc" folder, created in the same way.
        File dir = new File(getExternalDLCBasePath(context), ".dlc");
        dir.mkdir();
        return dir;
    }

    public static final String getRelativePath(File file, File folder) {
        // Example: folder /a/b (an existing directory, whose URI ends in '/') and file
        // /a/b/c/d.txt give "c/d.txt".
        return folder.toURI().relativize(file.toURI()).getPath();
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first. The do-while runs exactly
     * twice, because two_halfs is 0 on the first test and 1 on the second. Example: 0x3F gives
     * "3f".
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte datum : data) {
            // The mask is needed because the byte is sign-extended to int. For example, (byte)0xA0
            // becomes 0xFFFFFFA0; shifting right by 4 gives 0x0FFFFFFA, and masking leaves 0xA,
            // which prints as 'a'.
            int halfbyte = (datum >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = datum & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * The 16-byte MD5 digest becomes 32 hex characters. The method returns null only when MD5 is
     * unavailable, after logging a warning.
     */
    public static String getChecksum(byte[] buffer) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(buffer);
            return convertToHex(digest);

        } catch (NoSuchAlgorithmException e) {
            Extension.warn(e.getMessage());
        }
        return null;
    }

    /**
     * Reads the whole file into memory in 4 KB chunks, so the file's size is limited by the heap.
     * The file stream is closed in finally even when a read fails; closing the
     * ByteArrayOutputStream has no effect.
     */
    public static byte[] fileToByteArray(File file) throws IOException , OutOfMemoryError {

        int maxBufferSize = 4 * 1024;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[maxBufferSize];
        int amountRead;

        InputStream fis = new FileInputStream(file);

        try {
            while ((amountRead = fis.read(buffer)) != -1 ) {
                bos.write(buffer, 0, amountRead);
            }
        } finally {
            fis.close();
        }

        bos.close();

        return bos.toByteArray();
    }



    /**
     * Without override, the move fails if dst already exists.
     */
    public static boolean moveFile(File src, File dst) {
        return moveFile(src, dst, false);
    }
    /**
     * Copies and then deletes the source, so the move is not atomic. The delete result is ignored,
     * so true can be returned while src still exists.
     */
    public static boolean moveFile(File src, File dst, boolean override) {
        boolean success = copyFile(src, dst, override);
        if (success) {
            src.delete();
        }
        return success;
    }

    /**
     * Returns false if src is missing or if opening it throws. The stream overload catches its own
     * IOExceptions, so the source stream is closed after it returns.
     */
    public static boolean copyFile(File src, File dst, boolean override) {
        try {

            if(!src.exists()) {
                Extension.debug( "Can't copy file. src file doesn't exists at %s", src.getAbsolutePath());
                return false;
            }

            InputStream in = new FileInputStream(src);
            boolean success = copyFile(in, dst, override);
            in.close();
            return success;
        }
        catch (IOException e) {
            Extension.warn(e.getMessage());
            return false;
        }
    }


    /**
     * An existing dst makes the copy fail unless override is set, in which case dst is deleted
     * first. The caller's input stream is not closed here. The method returns true only when the
     * read loop reached end of stream.
     */
    public static boolean copyFile(InputStream in, File dst, boolean override) {
        try {

            if(dst.exists()) {
                if (!override) {
                    Extension.debug( "file at %s already exists", dst.getAbsolutePath());
                    return false;
                } else
                    dst.delete();
            }


            byte[] buf = new byte[4096];
            FileOutputStream out = new FileOutputStream(dst);

            int len;
            boolean copied = false;
            try {
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                copied = true;
            } finally {
                out.close();
                // The copied flag is still false only if the loop threw, so the partial dst file
                // is removed.
                if (!copied)
                    dst.delete();
            }
        }
        catch (IOException e) {
            Extension.warn(e.getMessage());
            return false;
        }

        return true;
    }


    public static File getExternalStorage(Context context) {
        // Builds <external root>/Android/data/<package name> by hand; this is the external base
        // used by getExternalDLCBasePath.
        return new File(new File(new File(Environment.getExternalStorageDirectory(),"Android"), "data"), context.getPackageName());
    }

    public static File getInternalStorage(Context context) {
        return context.getFilesDir();
    }

}
