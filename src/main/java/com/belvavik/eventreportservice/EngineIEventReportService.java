/*
 * Base class for analytics calls that come from native code. Every method here is an empty no-op
 * that accepts its arguments and does nothing, so a subclass overrides only the calls its backend
 * supports. The activity is kept for subclasses to use.
 */
package com.belvavik.eventreportservice;

import com.belvavik.annotation.UsedByNativeCode;
import com.belvavik.application.EngineJNIActivity;

import java.util.ArrayList;

public abstract class EngineIEventReportService {

	protected EngineJNIActivity mActivity;

	public EngineIEventReportService(EngineJNIActivity activity) {
		mActivity = activity;
	}

	/**
	 * By default there is nothing to release.
	 */
	@UsedByNativeCode
	public void done() {
	}

	@UsedByNativeCode
	public void flurryLogEvent(final String name,
			final ArrayList<String> params, final boolean logTimeEvent)
			throws Exception {
	}

	@UsedByNativeCode
	public void flurryEndTimedEvent(final String name,
			final ArrayList<String> params) throws Exception {
	}

	@UsedByNativeCode
	public void flurrySetAge(final int age) throws Exception {
	}

	@UsedByNativeCode
	public void flurrySetGender(final byte gender) throws Exception {
	}

	@UsedByNativeCode
	public void flurrySetUserId(final String id) throws Exception {
	}
}
