/*
 * Moves DLC content between internal and external storage when the app has run on a device below
 * API 19 (KITKAT). The direction follows whether WRITE_EXTERNAL_STORAGE is granted, and the last
 * direction used is stored so the same move is not repeated. start works out the direction, copies
 * matching files and folders recursively, then records the current API level for the next
 * comparison. All of this state lives in the "dlc-preferences" SharedPreferences.
 */
package com.lantatra.gs.DLC;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mivofen.ane.Extension;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class MigrationTool {
    private final static String TO_INTERNAL = "toInternal";
    private final static String TO_EXTERNAL = "toExternal";
    private final static String NONE = "none";
    /**
     * Preference key for the API level recorded by the last start(), stored as a string.
     */
    private final static String MIGRATION_SO_VERSION = "mSOV";
    /**
     * Preference key for the last direction chosen, TO_INTERNAL or TO_EXTERNAL.
     */
    private final static String PREVIOUS_MIGRATION = "pM";
    private Context context;
    
    public MigrationTool(Context context) {
        this.context = context;
    }
    
    private String getMigrationType() {
        String migrationType = NONE;
        SharedPreferences prefs = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        // With no stored value the current level is used, so a first run on API 19 or above needs
        // no migration. The stored value is the level from the previous start(), so the first
        // start after an upgrade from API 18 still runs this check.
        int migrationSOSVersion = Integer.valueOf(prefs.getString(MIGRATION_SO_VERSION, String.valueOf(Build.VERSION.SDK_INT)));
        if (migrationSOSVersion < Build.VERSION_CODES.KITKAT) {
            Extension.debug("MigrationTool - API level < 19 found on current or previous installation");
            String previousMigrationType = prefs.getString(PREVIOUS_MIGRATION, NONE);
            Extension.debug("MigrationTool - Last migration type -> %s", previousMigrationType);
            boolean hasWriteExternalPermission = (context
                    .checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
            // With the permission granted and internal content present, content moves to external
            // storage unless the last migration already went that way; without the permission, the
            // reverse holds. The direction is stored before any copying, so a copy interrupted
            // partway is not retried in the same direction on the next start.
            if (hasWriteExternalPermission && !previousMigrationType.equals(TO_EXTERNAL)
                    && Tools.getInternalStorage(context).exists()) {
                persistPreviousMigration(TO_EXTERNAL);
                return TO_EXTERNAL;
            }
            if (!hasWriteExternalPermission && !previousMigrationType.equals(TO_INTERNAL)
                    && Tools.getExternalStorage(context).exists()) {
                persistPreviousMigration(TO_INTERNAL);
                return TO_INTERNAL;
            }
        }
        return migrationType;
    }
    
    private void persistPreviousMigration(String lastMigration) {
        SharedPreferences prefs = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREVIOUS_MIGRATION, lastMigration);
        // commit writes synchronously, so the value is stored before migration begins.
        editor.commit();
    }
    
    private void persistSOVersion() {
        SharedPreferences prefs = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(MIGRATION_SO_VERSION, String.valueOf(Build.VERSION.SDK_INT));
        editor.commit();
    }
    
    public void start() {
        String migrationType = getMigrationType();
        if (migrationType.equals(NONE)) {
            Extension.debug("MigrationTool - No migration is required");
        } else {
            // The flag is true for TO_EXTERNAL and is passed to migrateFiles as writeToExternal.
            boolean moveFromExternalToInternal = migrationType.equals(TO_EXTERNAL);
            migrateFiles(moveFromExternalToInternal);
        }
        // Recorded whether or not a migration ran.
        persistSOVersion();
    }
    
    /**
     * 
     * Migrates the content to the corresponding location depending on permissions.
     * 
     * @param writeToExternal
     *            true if writing to external storage, false if writing to internal storage.
     */
    private void migrateFiles(boolean writeToExternal) {
        File sourceFolder = writeToExternal ? Tools.getInternalStorage(context) : Tools.getExternalStorage(context);
        File destinationFolder = writeToExternal ? Tools.getExternalStorage(context) : Tools.getInternalStorage(context);
        Extension.debug("MigrationTool - migrating files to %s", writeToExternal ? "external storage" : "internal storage");
        // writeToExternal also serves as deleteSrc, so source files are deleted only when moving
        // to external storage; a move to internal storage leaves copies in both places.
        copyFiles(sourceFolder, destinationFolder, writeToExternal, true);
    }

    /**
     * Recursive method that walks through the directories copying each file to the other possible location.
     * 
     * @param src
     *            .- Source file location
     * @param dest
     *            .- Destination file location
     * @param deleteSrc
     *            .- defines if the file should be removed from source after migration completes
     * @param firstCallOfMethod
     *            .- if true, files would be filtered to only move dlc and dlc manifest to the new destination.
     */
    private void copyFiles(File src, File dest, boolean deleteSrc, boolean firstCallOfMethod) {
        // mkdir creates only this one folder level; the recursion creates each subfolder just
        // before copying its contents.
        dest.mkdir();
        String abs = dest.getAbsolutePath();
        File[] listAllFiles = null;
        // Only the top level is filtered; inside an accepted "dlc" folder, every file and
        // subfolder is copied.
        if (firstCallOfMethod) {
            listAllFiles = src.listFiles(new DLCRootContentsFilter());
        } else {
            listAllFiles = src.listFiles();
        }
        for (int i = 0; i < listAllFiles.length; i++) {
            Extension.debug("MigrationTool - file to copy -> [%s]", listAllFiles[i].getAbsolutePath());
            if (listAllFiles[i].isFile()) {
                String destination = abs + File.separator + listAllFiles[i].getName();
                File file = new File(destination);
                // A file already present at the destination is neither overwritten nor deleted
                // from the source.
                if (!file.exists()) {
                    try {
                        copyFileUsingFileStreams(listAllFiles[i], file);
                        if (deleteSrc) {
                            listAllFiles[i].delete();
                            Extension.debug("MigrationTool - [%s] deleted from internal storage", listAllFiles[i].getAbsolutePath());
                        }
                    } catch (IOException e) {
                        Extension.warn(e.getMessage());
                        e.printStackTrace();
                        // Deletes the partial copy so that a later run, which skips existing
                        // destination files, copies it again; the source is kept.
                        file.delete();
                    }
                }
            } else {
                File f = new File(dest, File.separator + listAllFiles[i].getName());
                copyFiles(listAllFiles[i], f, deleteSrc, false);
            }
        }
    }

    /**
     * User defined FileFilter implementation, it would be used to move only DLC and DLC manifest files to the new
     * location.
     * 
     */
    public class DLCRootContentsFilter implements FileFilter {
        private final String DLC_MANIFEST_SUFFIX = "manifest.json";
        private final String DLC_FOLDER_NAME = "dlc";

        /**
         * The manifest check is case-insensitive and matches "manifest.json" anywhere in the name,
         * so "dlc_manifest.json.bak" also passes. The folder check needs the exact name "dlc".
         */
        public boolean accept(File pathname) {
            return pathname.getName().toLowerCase(Locale.ROOT).contains(DLC_MANIFEST_SUFFIX)
                    || (pathname.isDirectory() && pathname.getName().equals(DLC_FOLDER_NAME));
        }
    }

    /**
     * Copy a file
     * 
     * @param source
     *            .- file to be copied
     * @param dest
     *            .- new file location
     * @throws IOException
     */
    private void copyFileUsingFileStreams(File source, File dest) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int bytesRead;
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // actually read.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } finally {
            // Both streams are closed even when a read or write throws, and the IOException still
            // reaches copyFiles.
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
}
