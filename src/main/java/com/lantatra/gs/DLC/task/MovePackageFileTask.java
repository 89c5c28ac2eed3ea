/*
 * Copies a file of the same name from the app's bundled assets into the external DLC folder
 * returned by Tools.getExternalDLCPath, unless a file already exists there. onFinished is called
 * even when the copy throws an IOException, so the callback does not show whether the copy
 * happened. getData returns null.
 */
package com.lantatra.gs.DLC.task;

import android.content.Context;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.Tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MovePackageFileTask implements ITask {

	private String filename = "";
	private int priority;
	private Context context;
	
	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(int value) {
		this.priority = value;
	}

	public MovePackageFileTask(Context context, String filename) {
		this.context = context;
		this.filename = filename;
	}
	
	public void setContext(Context value) {
		
	}
	
	@Override
	public String getType() {
		// The type is the full class name, unlike DownloadFileTask's fixed TYPE constant.
		return this.getClass().getName();
	}
	
	@Override
	public void execute(ITaskCallback callback) {
		try {
			File file = new File(Tools.getExternalDLCPath(context), this.filename);
			// An existing file is left untouched, even if its contents differ from the asset.
			if (file.exists()) {
					Extension.debug("Can't move package file %s, already exists at %s", this.filename, file.getAbsolutePath());
			}
			else {
				file.getParentFile().mkdirs();
				InputStream source = context.getAssets().open(this.filename);
				Tools.copyFile(source, file, true);
				Extension.debug("Moved file %s from package to %s", this.filename, file.getAbsolutePath());
			}
		} catch (IOException e) {
			Extension.warn("Can't move package file %s to DLC folder. %s", this.filename, e.getMessage());
		}
		callback.onFinished();
	}

	@Override
	public Object getData() {
		return null;
	}

}
