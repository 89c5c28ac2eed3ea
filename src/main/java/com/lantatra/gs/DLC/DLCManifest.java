/*
 * Loads and saves the manifest of one DLC from one of three sources: a manifest embedded in the
 * game config, a download from a URL built from the base URL, app version and DLC id, or a file
 * saved earlier. The constructor resolves baseUrl, addVersion and useFullVersion, first from
 * config and then from application meta-data, and load then reports through ManifestCallback with
 * onReady or onError. Before the saved manifest is replaced, it (or a legacy manifest) is copied
 * to a .bak file unless one already exists. getFilesToDelete compares that backup with the current
 * data, and deleteBakFiles clears it afterwards. The app version stored in shared preferences
 * under a per-id key decides whether a later load downloads again.
 */
package com.lantatra.gs.DLC;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.json.JSONTools;
import com.lantatra.gs.DLC.service.DownloaderService;
import com.lantatra.gs.DLC.task.DownloadFileTask;
import com.lantatra.gs.DLC.task.ITaskCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DLCManifest {

    /**
     * Prefix of the preferences key, with the id appended and no separator, so id "maps" gives
     * "dlc_manifest_versionmaps".
     */
    private final String DLC_VERSION_KEY = "dlc_manifest_version";
    private DownloaderService context;
    private Map<String, Object> data;
    private boolean initializing;
    private boolean initialized;
    private ManifestCallback manifestCallback;
    private String id;
    private JSONObject config;
    private String baseUrl;
    private boolean useFullVersion;
    /**
     * Defaults to true, so the URL carries a version segment unless config sets addVersion to
     * false.
     */
    private boolean addVersion = true;
    private final boolean canUseCellularData;


    /**
     * Config is read before application info so that a config baseUrl or useFullVersionName takes
     * precedence over the meta-data values. Both steps report a fatal error before throwing
     * InitializationException.
     */
    public DLCManifest(DownloaderService context, String id, JSONObject config, boolean canUseCellularData) throws InitializationException {
        this.context = context;
        this.id = id;
        this.config = config;
        this.canUseCellularData = canUseCellularData;
        Extension.debug("dlc id is %s", id);
        Extension.debug("config=%s", config != null ? config.toString() : "null");
        loadConfigParams();
        loadApplicationInfoParams();
    }

    public File getFile() {
        return new File(Tools.getExternalDLCBasePath(context), getPersistedManifestName());
    }

    public File getBakFile() {
        return new File(Tools.getExternalDLCBasePath(context), getPersistedManifestName() + ".bak");
    }

    public File getLegacyFile() {
        return new File(Tools.getExternalDLCBasePath(context), getPersistedLegacyManifestName());
    }

    public boolean isInitializing() {
        return initializing;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    private void loadConfigParams() throws InitializationException {
        if (this.config != null) {
            try {
                if (this.config.has("baseUrl")) {
                    this.baseUrl = this.config.getString("baseUrl");
                    // Strips one trailing slash so that the "%s/" format in getDLCUrl produces a
                    // single separator; only one is removed, so "B//" becomes "B/".
                    if (this.baseUrl.endsWith("/")) {
                        this.baseUrl = this.baseUrl.substring(0, this.baseUrl.length() -1);
                    }
                }

                if (this.config.has("addVersion")) {
                    this.addVersion = this.config.getBoolean("addVersion");
                }
                if (this.config.has("useFullVersionName")) {
                    this.useFullVersion = this.config.getBoolean("useFullVersionName");
                }
            } catch (JSONException ex) {
                context.fatalError("com.lantatra.dlc.DLC_INIT_ERROR", ex.getMessage(), DLC.CONFIG_ERROR, id);
                throw new InitializationException(ex.getMessage());
            }
        }
    }

    private void loadApplicationInfoParams() throws InitializationException {

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        ApplicationInfo appInfo;
        try {
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Meta-data DLCServer is consulted only when config gave no baseUrl.
            if (this.baseUrl == null) {
                this.baseUrl = appInfo.metaData.getString("DLCServer");
            }

            // No fatal error event is dispatched in this case; the Error propagates out of the
            // constructor instead of InitializationException.
            if (this.baseUrl == null) {
                throw new Error("DLCServer not defined in manifest");
            } else if (this.baseUrl.endsWith("/")) {
                this.baseUrl = this.baseUrl.substring(0, this.baseUrl.length() -1);
            }

            // The meta-data flag applies only when config did not set useFullVersionName; missing
            // meta-data yields false.
            if (this.config == null || !this.config.has("useFullVersionName")) {
                this.useFullVersion = appInfo.metaData != null && appInfo.metaData.getBoolean("DLCUseFullVersionName");
            }
        } catch (PackageManager.NameNotFoundException e) {
            context.fatalError("com.lantatra.dlc.DLC_INIT_ERROR", e.getMessage(), DLC.METADATA_ERROR, id);
            throw new InitializationException(e.getMessage());
        }
    }

    /**
     * Keeps only the first backup, so the .bak file keeps the manifest from before the update
     * until deleteBakFiles removes it, and later loads don't overwrite it.
     */
    private void backupManifest(File manifest) {
        //Backup Manifest for later bak files comparison
        if (getBakFile().exists()) {
            Extension.debug("can't backup file %s, another backup exists", manifest.getAbsolutePath());
        } else {
            Extension.debug("backup %s to %s",manifest.getAbsolutePath(), getBakFile().getAbsolutePath());
            Tools.copyFile(manifest, getBakFile(), true);
        }
    }

    private void saveStringifiedManifest(String stringifiedManifest, boolean isBackup) {
        Extension.debug("saving stringified manifest%s", isBackup ? " BACKUP" : "");
        // getBytes uses the platform default charset.
        Tools.copyFile(new ByteArrayInputStream(stringifiedManifest.getBytes()), isBackup ? getBakFile() : getFile(), true);
    }

    /**
     * Picks one of three branches. recoverError forces a download even when the stored version
     * matches. In the config and local-file branches, initializing is reset at once; in the
     * download branch, it is reset inside the asynchronous callbacks.
     */
    public void load(ManifestCallback callback, boolean recoverError) {
        initializing = true;
        manifestCallback = callback;

        if (this.config != null && this.config.has("manifest")) {
            Extension.debug("manifest is provided by game config. converting json to map.");
            // On failure setManifest has already reported a fatal error, and no callback is
            // invoked.
            if (setManifest()) {
                initialized = true;
                manifestCallback.onReady(false);
            }
            initializing = false;
        } else if (recoverError || requireUpdate()) {
            //Backup Manifest for later bak files comparison
            if (getFile().exists()) {
                backupManifest(getFile());
            }

            DownloadFileTask task = new DownloadFileTask(context,
                    getPersistedManifestName(),
                    createURL(),
                    Tools.getExternalDLCBasePath(context).getAbsolutePath(),
                    Tools.getExternalDLCBasePath(context).getAbsolutePath(),
                    null,
                    true, this.canUseCellularData);

            task.execute(new ITaskCallback() {

                @Override
                public void onFinished() {
                    // readManifest fails when parsing fails; parseManifestData has then already
                    // deleted the file and called onError, so onReady is skipped and no version is
                    // stored, which makes the next load download again.
                    if (readManifest()) {
                        //using manifest legacy file as a default backup manifest file
                        if (hasLegacyFiles() && hasLegacyManifest()) {
                            Extension.debug("using manifest legacy file");
                            backupManifest(getLegacyFile());
                        }
                        SharedPreferences preferences = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // The version is recorded only after a successful parse; requireUpdate
                        // compares against it on later loads.
                        editor.putString(getDlcVersionKey(), getDLCVersion(context, useFullVersion));
                        editor.commit();

                        initialized = true;
                        manifestCallback.onReady(true);
                    }
                    initializing = false;
                }

                @Override
                public void onError(String errorMessage, int errorCode) {
                    initializing = false;
                    // A 404 status is replaced with a message naming the DLC id; other codes keep
                    // the task's message.
                    String customMessage = (errorCode == 404) ? String.format("Manifest for dlc %s cannot be found", id)
                            : errorMessage;
                    manifestCallback.onError(customMessage, errorCode);
                }
            });
        } else {
            Extension.debug("manifest is available and doesn't require update. reading local file.");
            if (readManifest()) {
                initialized = true;
                manifestCallback.onReady(true);
            }
            initializing = false;
        }

    }

    /**
     * Converts the embedded manifest to a map and backs up the saved or legacy manifest before
     * overwriting getFile with it. A manifest key that isn't an object reports CONFIG_ERROR and
     * returns false.
     */
    public boolean setManifest() {
        try {
            JSONObject manifestJSON = this.config.getJSONObject("manifest");
            this.data = JSONTools.jsonToMap(manifestJSON);
            if (getFile().exists()) {
                backupManifest(getFile());
            } else if (hasLegacyFiles() && hasLegacyManifest()) {
                backupManifest(getLegacyFile());
            }
            saveStringifiedManifest(manifestJSON.toString(), false);

            return true;
        } catch (JSONException e) {
            context.fatalError("com.lantatra.dlc.DLC_INIT_ERROR", e.getMessage(), DLC.CONFIG_ERROR, id);
            return false;
        }
    }

    /**
     * Returns true when no saved file exists, when no version was stored, or when the current
     * version differs. Example: stored "1.2", versionName "1.3.0" and useFullVersion false give
     * "1.3", so a download is required.
     */
    private boolean requireUpdate() {
        if (!getFile().exists()) {
            return true;
        }

        SharedPreferences preferences = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        if (preferences.contains(getDlcVersionKey())) {
            String savedVersion = preferences.getString(getDlcVersionKey(), null);
            return !getDLCVersion(context, useFullVersion).equals(savedVersion);
        }
        return true;
    }

    private String getDlcVersionKey() {
        return DLC_VERSION_KEY + id;
    }

    /**
     * Returns null when the file is missing, unreadable or unparseable. With dispatchErrorEvent
     * false every failure is silent, which suits reading the .bak file. With true, IO failures
     * dispatch a fatal error followed by DLC_FINISH.
     */
    public Map<String, Object> getCachedManifestData(File manifestFile, boolean dispatchErrorEvent) {
        Map<String, Object> manifestData = null;

        if (manifestFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(manifestFile);
                // Sizes the buffer to the file length, with the length cast to int.
                byte[] data = new byte[(int) manifestFile.length()];
                try {
                    fis.read(data);
                } finally {
                    fis.close();
                }
                manifestData = dispatchErrorEvent ? parseManifestData(manifestFile, new String(data))
                        : parseManifestDataQuietly(new String(data));
            } catch (FileNotFoundException e) {
                if (dispatchErrorEvent) {
                    context.fatalError("com.lantatra.dlc.DLC_MANIFEST_ERROR", e.getMessage(), DLC.MANIFEST_MISSING_ERROR, getPersistedManifestName(),
                            manifestFile.getAbsolutePath(), id);
                    context.dispatchEvent("com.lantatra.dlc.DLC_FINISH", null, 0, id);
                }
            } catch (IOException e) {
                if (dispatchErrorEvent) {
                    context.fatalError("com.lantatra.dlc.DLC_MANIFEST_ERROR", e.getMessage(), DLC.MANIFEST_IO_ERROR, getPersistedManifestName(),
                            manifestFile.getAbsolutePath(), id);
                    context.dispatchEvent("com.lantatra.dlc.DLC_FINISH", null, 0, id);
                }
            }
        }

        return manifestData;
    }

    private boolean readManifest() {
        // Uses the reporting parser, so a malformed manifest file is deleted and reported through
        // manifestCallback, which load sets beforehand.
        this.data = getCachedManifestData(getFile(), true);
        return this.data != null;
    }

    private String getBaseURL() {
        return this.baseUrl;
    }

    /**
     * Example: base "B", addVersion true, version "1.3" and id "maps" give
     * "B/1.3/maps/manifest.json".
     */
    private String createURL() {
        String url = getDLCUrl() + getBaseManifestName();
        Extension.debug("manifest URL: %s", url);
        return url;
    }

    /**
     * Legacy name lacks the id: "dlc-manifest.json" by default, versus "dlc-maps-manifest.json"
     * below.
     */
    private String getPersistedLegacyManifestName() {
        return String.format("dlc-%s", getBaseManifestName());
    }

    private String getPersistedManifestName() {
        return String.format("dlc-%s-%s", this.id, getBaseManifestName());
    }

    /**
     * A manifestFile value of the wrong type is reported on every call and falls back to
     * "manifest.json".
     */
    private String getBaseManifestName() {
        String baseManifestName = "manifest.json";
        if (this.config != null && this.config.has("manifestFile")) {
            try {
                baseManifestName = this.config.getString("manifestFile");
            } catch (JSONException ex) {
                context.fatalError("com.lantatra.dlc.DLC_INIT_ERROR", ex.getMessage(), DLC.CONFIG_ERROR, id);
            }
        }
        return baseManifestName;
    }

    private Map<String, Object> parseManifestDataQuietly(String json) {
        try {
            return JSONTools.jsonToMap(new JSONObject(json));
        } catch (JSONException ex) {
            return null;
        }
    }

    private Map<String, Object> parseManifestData(File manifestFile, String json) {
        Extension.debug("parsing json: %s", json);
        Map<String, Object> manifest = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            manifest = JSONTools.jsonToMap(jsonObject);
        } catch (JSONException ex) {
            // Remove the file when a parsing error is found
            manifestFile.delete();
            manifestCallback.onError(ex.getMessage(), DLC.MANIFEST_JSON_ERROR);
        }
        return manifest;
    }

    /**
     * Without fullVersion, drops the last dot segment: "2.4.1" becomes "2.4", while "7" stays "7".
     * Returns null if the package isn't found.
     */
    public static String getDLCVersion(Context context, boolean fullVersion) {
        String version = null;
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    0);
            version = packageInfo.versionName;
            if (!fullVersion && version.lastIndexOf(".") != -1) {
                version = version.substring(0, version.lastIndexOf("."));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Extension.warn("Can't retrieve app version. %s", e.getMessage());
        }
        return version;
    }

    public String getDLCUrl() {
        // DEFAULT_ID omits the id segment and addVersion false omits the version, so the result
        // can be just "B/".
        String url = String.format("%s/%s%s",
                getBaseURL(),
                (this.addVersion ? (getDLCVersion(context, useFullVersion) + "/") : ""),
                (this.id.equals(DLCData.DEFAULT_ID) ? "" : (this.id + "/")));
        return url;
    }

    private boolean hasLegacyFiles() {
        if (this.data != null) {
            Map<String, Object> dlcObj = (Map<String, Object>) this.data
                    .get("dlc");

            if (dlcObj != null && dlcObj.containsKey("checkLegacyFiles")) {
                // The value is cast to String and compared with "true".
                return ((String) dlcObj.get("checkLegacyFiles")).equals("true");
            }
        }
        return false;
    }

    private boolean hasLegacyManifest() {
        return getLegacyFile().exists();
    }

    /**
     * Depends on data having been loaded. A contentUrl in the dlc section overrides the computed
     * URL, and a slash is appended if it is missing, so "B/c" becomes "B/c/".
     */
    public String getContentUrl() {
        String contentUrl = getDLCUrl();
        Map<String, Object> dlcObj = (Map<String, Object>) this.data
                .get("dlc");
        if (dlcObj != null && dlcObj.containsKey("contentUrl")) {
            contentUrl = (String) dlcObj.get("contentUrl");
            if (contentUrl.lastIndexOf("/") != contentUrl.length() - 1) {
                contentUrl += "/";
            }
        }
        return contentUrl;
    }

    /**
     * Starts from the bak section's files as stored, then adds one "name-@-checksum" entry per dlc
     * file; a file without a checksum gives "name-@-".
     */
    public List<String> listAllFilesWithChecksumFrom(Map<String, Object> data) {
        List<String> allFilesWithChecksum = getBakFiles(data);
        if (allFilesWithChecksum == null) {
            allFilesWithChecksum = new ArrayList<String>();
        }

        List<Map<String, String>> dlcFiles = getDlcFiles(data);
        if (dlcFiles != null) {
            for (Map<String, String> fileDescriptor : dlcFiles) {
                allFilesWithChecksum.add(String.format("%s-@-%s",
                        fileDescriptor.get("name"),
                        fileDescriptor.containsKey("checksum") ? fileDescriptor.get("checksum") : ""));
            }
        }
        return allFilesWithChecksum;
    }

    /**
     * Example: the backup lists "a.png-@-x1" and "b.png-@-y", and the current data lists
     * "a.png-@-x2". removeAll leaves both entries, which are then trimmed to "a.png" and "b.png",
     * so a file whose checksum changed is listed as well. Returns null when no readable .bak
     * exists.
     */
    public List<String> getFilesToDelete() {
        List<String> filesToDelete = null;

        Map<String, Object> bakData = getCachedManifestData(getBakFile(), false);
        if (bakData != null) {
            filesToDelete = listAllFilesWithChecksumFrom(bakData);

            filesToDelete.removeAll(listAllFilesWithChecksumFrom(this.data));
            int fileAmount = filesToDelete.size();
            for (int i = 0; i < fileAmount; i++) {
                int indexOf = filesToDelete.get(i).indexOf("-@-");
                if (indexOf != -1) {
                    filesToDelete.set(i, filesToDelete.get(i).substring(0, indexOf));
                }
            }
        }

        return filesToDelete;
    }

    public void deleteBakFiles() {
        File bakFile = getBakFile();
        if (bakFile.exists()) {
            bakFile.delete();
        }
        Extension.debug("manifest bak file deleted!");

        // The legacy manifest is deleted only when the current data sets checkLegacyFiles.
        if (hasLegacyFiles()) {
            if (hasLegacyManifest()) {
                File legacyFile = getLegacyFile();
                legacyFile.delete();
                Extension.debug("legacy manifest deleted!");
            }
        }
    }

    public List<Map<String, String>> getDlcFiles() {
        return getDlcFiles(this.data);
    }

    private List<Map<String, String>> getDlcFiles(Map<String, Object> data) {
        List<Map<String, String>> files = null;
        Map<String, Object> dlcObj = (Map<String, Object>) data.get("dlc");
        if (dlcObj != null) {
            // Copies the list so that callers can change it without altering the manifest map;
            // returns null when there is no dlc section.
            files = new ArrayList<Map<String, String>>((List<Map<String, String>>) dlcObj.get("files"));
        }
        return files;
    }

    public List<String> getBakFiles() {
        return getBakFiles(this.data);
    }

    private List<String> getBakFiles(Map<String, Object> data) {
        List<String> bakFiles = null;
        Map<String, Object> bakObj = (Map<String, Object>) data.get("bak");
        if (bakObj != null) {
            // Copied in the same way as the dlc files; returns null when there is no bak section.
            bakFiles = new ArrayList<String>((List<String>) bakObj.get("files"));
        }
        return bakFiles;
    }

	/**
	 * Not being used right now 
	 */
    private void removeOldManifestFiles() {
        File base = new File(Tools.getExternalDLCBasePath(context)
                .toString());

        File[] files = base.listFiles();
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("dlc-")) {
                Extension.debug("Remove old manifest file at: %s", file.getAbsolutePath());
                file.delete();
            }
        }
    }

    /**
     * Thrown by the constructor after a fatal error event has been dispatched for the config or
     * meta-data failure.
     */
    public static class InitializationException extends Exception {

        public InitializationException(String s) {
            super(s);
        }
    }

    public interface ManifestCallback {
        /**
         * The argument is false only when the manifest came from config; load passes true for both
         * the downloaded and the local-file paths.
         */
        public void onReady(Boolean downloadedFromServer);

        public void onError(String message, int id);
    }
}
