package com.lantatra.gs.DLC.task;

import android.os.AsyncTask;

import com.lantatra.gs.DLC.DLC;
import com.mivofen.ane.Extension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Appends the response body to the file at path, resuming from the file's current length, and
 * reports the result to TaskResponse on the main thread.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

	private String path;
	private TaskResponse callback;
	private String errorMessage;

	/*
	 * HTTP status code or internal error code
	 */
	private int errorCode;
	
	public DownloadTask(String path, TaskResponse callback) {
		super();
		this.path = path;
		this.callback = callback;
	}
	
	public interface TaskResponse {
		void onCompleted(Boolean success, String errMessage, int errCode);
	}
	
	/**
	 * -8 means no space left on the device.
	 */
	private void fillMessageAndCodeForENOSPC() {
		errorMessage = "No space left on device";
		errorCode = DLC.NO_SPACE_ERROR;
	}
	
	/* In case a download has already started, this method check if
	 * chunk download is active or not. If it is active, allows to be downloaded
	 * and the size of the file downloaded.
	 * 
	 */
	@Override
	protected Boolean doInBackground(String... params) {
		File file = new File(this.path);
		errorMessage = null;
		errorCode = 0;
		long t_down = 0;
		try {
	        URL url = new URL(params[0]);
	        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	        
	        String requestMethod =  "GET";
	        urlConnection.setRequestMethod(requestMethod);
	        
	        /* 
			 * In order to request the next chunk, I need to set a "Range" property,
			 * exactly to the next byte that should be downloaded, In case I want download
			 * 100k file, and it was downloaded to 50k, I need to set the property to 51k.
			 */
		    urlConnection.setRequestProperty("Range", "bytes=" + file.length() + "-");
	        // The range starts at the current file length, counting from zero: a 50,000-byte
	        // partial file asks for bytes=50000-.
	        urlConnection.connect();
	        
	        // 200 carries the full body and 206 a partial one; both are written by appending.
	        if (urlConnection.getResponseCode() == 200 || urlConnection.getResponseCode() == 206) {
	        	InputStream input = urlConnection.getInputStream();

	        	t_down = file.length();
	        	int fileSize;
	        	
	        	boolean serverSupportsDownloadInChunks = urlConnection.getHeaderField("Content-Range") != null;
	
	        	// Example: 50,000 bytes on disk plus a Content-Length of 50,000 gives fileSize
	        	// 100,000.
	        	if (serverSupportsDownloadInChunks) {
	        		 /* Because the Http library returns the remaining size of the file to be
	        		 * downloaded, the size already downloaded is added to the content length
	        		 * to get the full size of the file.
	        		 */	
	        		fileSize = (int) (t_down + (long) urlConnection.getContentLength());
	        	} else {
	        		Extension.debug("Server doesn't support 'Content-Range. skipping bytes already downloaded before'");
	        		fileSize = urlConnection.getContentLength();
	        	}
	        	
	        	File folder = file.getParentFile();
	        	// Free space is compared with the full file size, not just the bytes still to
	        	// come.
	        	long freeSpace = folder.getFreeSpace();
	        	
	        	Extension.debug("File: %s. Expected download size %d", url, fileSize);
	        	Extension.debug("Available disk space %d", freeSpace);
	        	
	        	/*
	        	 * Check in advance to have all the free space we need
	        	 */
	        	if (fileSize > freeSpace) {
	        		Extension.warn("There is no space available to download file to disk. File: %s", url);	        		
	        		fillMessageAndCodeForENOSPC();
					return false;
				}
	        	
	        	OutputStream output = null;
	        	try {
	        	output = new FileOutputStream(file, true); //Enable append to file at the end
	
	        	byte data[] = new byte[4096];
	        	int count;
	        	while ((count = input.read(data)) != -1) {
	        	    t_down += count;
	        	    output.write(data, 0, count);
	        	    output.flush();
	        	    /* Progress to download */
	        	    if (fileSize > 0) {
	        	    	// The product is computed as a long because bytes times 100 can exceed the
	        	    	// int range. Example: 25,000 of 100,000 gives 25. The fileSize > 0 check
	        	    	// avoids dividing by zero and skips the -1 that means the length is
	        	    	// unknown.
	        	    	publishProgress((int) ((t_down * 100) / (long) fileSize)); 
	        	    }
	        	}
	        	
	        	} finally {
	        		if (output != null) {
	        			output.close();
	        		}
	        		input.close();
	        		urlConnection.disconnect();
	        	}
	        } else {
	        	Extension.debug("Server returned HTTP " + urlConnection.getResponseCode()
	        	          + " " + urlConnection.getResponseMessage());
	        	// errorCode is the HTTP status here, such as 404 or 416, and errorMessage stays
	        	// null.
	        	errorCode = urlConnection.getResponseCode();
	        	return false;
	        }
	    } catch (IOException e) {
	    	Extension.warn(e.toString()); 
	    	// test if we ran out of space
	    	if ((e.getMessage() != null && (e.getMessage().contains("ENOSPC") || e.getMessage().contains("space"))) || file.getUsableSpace() < t_down) {
				 fillMessageAndCodeForENOSPC();
			}
	    	return false;
	    }
	    catch (Exception e) {
	        Extension.warn(e.toString());
	        return false;
	    }

		return true;
	}
	
	@Override
	protected void onPostExecute(final Boolean success) {
		if (callback != null) {
			// This runs on the main thread. A null callback just drops the result.
			callback.onCompleted(success, errorMessage, errorCode);
		}
	}
}
