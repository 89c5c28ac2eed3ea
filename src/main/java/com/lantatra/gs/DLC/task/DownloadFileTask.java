/*
 * Downloads one file over HTTP into a temporary file, checks its checksum if one was given, then
 * moves it to the store path and records the checksum in the "dlc-preferences" shared preferences
 * under the file name. The transfer itself runs in a DownloadTask. Its completion callback does
 * the checksum check, the move and the report to the ITaskCallback, so the result arrives after
 * execute has returned. The download is refused when Wi-Fi is off and cellular data is not
 * allowed.
 */
package com.lantatra.gs.DLC.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.DLC;
import com.lantatra.gs.DLC.Tools;
import com.lantatra.gs.DLC.connection.ConnectionStatus;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * This task responsibility is to download a file to the path
 * specified with a given name.
 * 
 * Constructor very important parameter: <b>canUseCelullarData</b>
 *
 */
public class DownloadFileTask implements ITask {

	public static final String TYPE = "DownloadFile";
	
	private String filename;
	private String dlcUrl;
	private String storePath;
	private String tmpPath;
	private String checksum;
	private Context context;
	private boolean forceDownload;
	private int priority;
	
	/**
	 * Decides if the player could download the file using cellular data.
	 * 
	 */
	private final boolean canUseCelullarData;
	
	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(int value) {
		priority = value;
	}
	
	public String getFilename() {
		return filename;
	}
	
	/**
	 * Delegates with force set to false, so an existing readable stored file ends the task without
	 * any download.
	 */
	public DownloadFileTask(Context context, String filename, String dlcURL, String destinationPath, String tmpPath, String checksum, boolean canUseCelullarData) {
		this(context, filename, dlcURL, destinationPath, tmpPath, checksum, false, canUseCelullarData);
	}
	
	public DownloadFileTask(Context context, String filename, String dlcURL, String destinationPath, String tmpPath, String checksum, boolean force, boolean canUseCelullarData) {
		this.context = context;
		this.storePath = destinationPath;
		this.tmpPath = tmpPath;
		this.filename = filename;
		this.dlcUrl = dlcURL;
		this.checksum = checksum;
		this.forceDownload = force;
		this.canUseCelullarData = canUseCelullarData;
	}
	
	@Override
	public String getType() {
		return TYPE;
	}
	
	@Override
	public Object getData() {
		// Points at the final stored location, not the temporary file, so the file may not exist
		// until the task has finished.
		return new File(storePath, filename);
	}
	
	@Override
	public void execute(final ITaskCallback callback) {
		
		/* Validate if required file has been downloaded earlier */
		if (!forceDownload) {
			// Only existence and readability are checked here, not the checksum, so an outdated
			// file at the stored path is kept unless force is set.
			if (fileDownloaded()) {
				callback.onFinished();
				return;
			}
		}

		Extension.debug("dlc - %s doesn't exist locally, downloading...", filename);

		if (context == null) {
			Extension.debug("dlc - context not defined");
			callback.onError("Context is null", DLC.NO_CONTEXT_ERROR);
			return;
		}

		/* Failed due to wifi not available while cellular data is not allowed */
		if (ConnectionStatus.isWifiEnabled(context) == false && !canUseCelullarData) {
			Extension.debug("dlc - wifi connection is not available");
			callback.onError("Wifi connection not available", DLC.NO_WIFI_ERROR);
			return;
		}

		final File file = new File(this.tmpPath, getTempName());

		// Any leftover temporary file is deleted, so DownloadTask's Range header becomes
		// "bytes=0-" and its append mode writes into an empty file; a partial download is never
		// resumed.
		file.getParentFile().mkdirs();
		if (file.exists()) {
			file.delete();
		}

		(new DownloadTask(file.getAbsolutePath(), new DownloadTask.TaskResponse() {
			@Override
			public void onCompleted(Boolean success, String errMessage, int errCode) {
				
				Extension.debug("dlc - %s completed. response: %s", filename, success.toString());
				
				String localFileChecksum = null;
				// A successful transfer still counts only if the temporary file exists and can be
				// read.
				if (success && file.exists() && file.canRead()) {
					try {
						boolean checksumSuccess = true;

						if (checksum != null) {
							/* File downloaded is correct if can read and have the
							 * same checksum.
							 */
							localFileChecksum = Tools.getChecksum(Tools.fileToByteArray(file));
							// The comparison ignores case, so an expected "AB12" matches a
							// computed "ab12".
							checksumSuccess = checksum.toLowerCase(Locale.ROOT).equals(localFileChecksum.toLowerCase(Locale.ROOT))
							? true : false;
						}

						// The file is moved and the checksum cached before onFinished, so the
						// callback already sees the file at its stored path.
						if (checksumSuccess) {
							persistFile();
							updateCachedChecksum();
							callback.onFinished();
							return;
						}
						else {
							Extension.debug("wrong checksum. current: %s, expected: %s", localFileChecksum, checksum);
						}
					}
					catch (OutOfMemoryError e) {
						// An OutOfMemoryError raised in the checksum step is reported as
						// DLC.NO_SPACE_ERROR, replacing the values that came from the download.
						errCode = DLC.NO_SPACE_ERROR;
						Extension.debug(e.toString());
						errMessage = "No space left on device";
					}
					catch (IOException e) {
						Extension.warn(e.toString());
					}
				}

				// Reached on a failed transfer, a missing temporary file, a checksum mismatch or
				// an IOException. After a successful transfer DownloadTask reports a null message
				// and code 0, and those values are passed on here.
				callback.onError(errMessage, errCode);
			}

		})).execute(this.dlcUrl);
	}
	
	private String getTempName() {
		// For example, "a.pak" is downloaded as "a.pak.download" inside tmpPath.
		return filename + ".download";
	}

	private boolean fileDownloaded() {
		File file = new File(this.storePath, this.filename);
		if (file != null && file.exists() && file.canRead()) {
			return true;
		}
		return false;
	}

	private void persistFile() {
		/* Downloaded using a tmp name, after validate it, is time to mark it like downloaded */
		File src = new File(this.tmpPath, getTempName());
		File dest = new File(this.storePath, this.filename);
		// The old copy is deleted first so the move replaces it, and mkdirs creates the store
		// folder if it is missing.
		if (dest.exists()) {
			dest.delete();
		}
		dest.getParentFile().mkdirs();
		Tools.moveFile(src, dest);

		Extension.debug("dlc - %s persist file done at %s", filename, storePath);
	}
	
    private void updateCachedChecksum() {
        if (checksum == null) {
            return;
        }
        // RemoveOldFilesTask removes keys from these same preferences when it deletes files.
        // commit writes synchronously before onFinished is called.
        SharedPreferences settings = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(filename, checksum);
        editor.commit();
    }
}
