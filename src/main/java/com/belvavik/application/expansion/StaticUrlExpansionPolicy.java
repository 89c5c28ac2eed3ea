/*
 * Checks whether a single expansion file can be downloaded from a URL supplied by a subclass, and
 * reports the outcome through the licensing callback. checkAccess stores the callback and starts
 * run() on a new thread. run() sends an HTTP GET and records the file size from Content-Length.
 * The expansion getters expose the file only once that size is nonzero, so callers must wait for
 * the callback before reading them.
 */
package com.belvavik.application.expansion;

import android.content.Context;
import android.util.Log;

import com.belvavik.annotation.UsedByNativeCode;
import com.google.android.vending.expansion.downloader.IExpansionPolicy;
import com.google.android.vending.expansion.downloader.impl.AndroidHttpClient;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

@UsedByNativeCode
public abstract class StaticUrlExpansionPolicy implements IExpansionPolicy, Runnable {

	private static final String LOG_TAG = "StaticUrlExpansionPolicy";
	private static final String BASE_URL = "http://downloads.example/extra";

	private LicenseCheckerCallback mCallback;
	private final Context mContext;

	private long mMainSize; // Size of main file
	/**
	 * The file name and URL come from the abstract getFileName and getUrl, which this constructor
	 * calls before any subclass field initializers have run.
	 */
	private final String mMainFileName; // Name of main file
	private final String mMainURL; // Http URL of main file

	protected Context getContext()
	{
		return mContext;
	}
	
	@SuppressWarnings("deprecation")
	public StaticUrlExpansionPolicy(Context context) {
		mContext = context;
		mMainFileName = getFileName();
		mMainURL = getUrl(mMainFileName);
	}

	protected abstract String getFileName();
	protected abstract String getUrl(final String fileName);

	@Override
	public void checkAccess(LicenseCheckerCallback callback) {
		mCallback = callback;

		new Thread(this).start();
	}

	@Override
	public int getExpansionURLCount() {
		// A nonzero size is the single signal that the file exists; for example, a 200 response
		// with Content-Length 1048576 yields count 1 and size 1048576, while a 404 or an
		// unfinished check yields 0.
		return mMainSize != 0 ? 1 : 0;
	}

	@Override
	public String getExpansionURL(int index) {
		// The index is ignored, since at most one file is ever reported.
		return mMainSize != 0 ? mMainURL : null;
	}

	@Override
	public String getExpansionFileName(int index) {
		return mMainSize != 0 ? mMainFileName : null;
	}

	@Override
	public long getExpansionFileSize(int index) {
		return mMainSize;
	}

	@Override
	public void run() {
		boolean retry = false;
		final AndroidHttpClient client = AndroidHttpClient.newInstance(
				LOG_TAG, mContext);
		final HttpGet request = new HttpGet(mMainURL);
		try {
			HttpResponse response = client.execute(request);
			Log.i(LOG_TAG, response.getStatusLine().toString());

			int responseCode = response.getStatusLine().getStatusCode();
			// 200 reads the size, 404 leaves the size at 0 without a retry (ending in
			// applicationError), and any other code, such as 503, asks the caller to retry.
			switch (responseCode) {
			case HttpStatus.SC_OK: {
				Header header = response.getFirstHeader("Content-Length");
				// A 200 response without Content-Length leaves mMainSize at 0, so it is reported
				// the same way as a 404.
				if (header != null) {
					Log.i(LOG_TAG, header.toString());
					mMainSize = Long.parseLong(header.getValue());
				}
				break;
			}
			case HttpStatus.SC_NOT_FOUND: {
				break;
			}
			default: {
				retry = true;
				break;
			}
			}

		} catch (IOException e) {
			retry = true;
			e.printStackTrace();
		} finally {
			// Closing in finally releases the client on the success path and the IOException path
			// alike.
			client.close();
		}

		// Retry takes precedence over the size check, so a transport error or an unexpected status
		// never reports a file.
		if (retry) {
			mCallback.dontAllow(Policy.RETRY);
		} else if (mMainSize != 0) {
			mCallback.allow(Policy.LICENSED);
		} else {
			// Server returned 404 or no file size
			mCallback.applicationError(1);
		}
	}
}
