/*
 * Walks the external DLC folder recursively and deletes each file whose name and whose path
 * relative to that folder both appear in the given list. For each deleted file it also removes the
 * relative-path key from "dlc-preferences". Directories themselves are never deleted. execute sets
 * root before calling iterate, because iterate computes relative paths against it. onFinished is
 * always called, and getData returns null.
 */
package com.lantatra.gs.DLC.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.Tools;

import java.io.File;
import java.util.List;

public class RemoveOldFilesTask implements ITask {

	private int priority = 0;
	private List<String> files;
	private Context context;
	private File root;
	
	@Override
	public int getPriority() {
		return priority;
	}
	
	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	@Override
	public String getType() {
		return getClass().getName();
	}
	
	public RemoveOldFilesTask(Context context, List<String> files) {
		this.context = context;
		this.files = files;
	}

	@Override
	public void execute(ITaskCallback callback) {
		this.root = Tools.getExternalDLCPath(context);
		iterate(this.root);
		callback.onFinished();
	}

	@Override
	public Object getData() {
		return null;
	}
	
	private void iterate(File baseDir) {
		File[] filesInDir = baseDir.listFiles();
		// listFiles gives null when the path is not a readable directory; that folder is skipped
		// with a warning instead of failing the task.
		if (filesInDir == null) {
			Extension.warn("ANE", String.format("%s.listFiles() returned null", baseDir.getAbsolutePath()));
			return;
		}
		for (File file : filesInDir) {
			if (file.isDirectory()) {
				iterate(file);
			}
			else {
				String relativePath = Tools.getRelativePath(file, this.root);
				// Both checks must pass, so the list has to hold the bare file name as well as the
				// relative path for a file to be removed.
				if (this.files.contains(file.getName()) && this.files.contains(relativePath)) {
					Extension.debug(relativePath);
					Extension.debug("Remove old DLC file at: %s", file.getAbsolutePath());
					file.delete();
					SharedPreferences settings = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
			        editor.remove(relativePath);
			        editor.commit();
				}
			}
		}
	}
}
