/*
 * Starts App Center analytics and crash reporting, and passes crash data between the engine and
 * App Center. The constructor registers a crash listener before calling AppCenter.start. That
 * listener attaches the text last built by updateTrackingIds to each report.
 * getPreviousSessionCrash turns the last session's crash into one summary line.
 */
package com.lantatra.geniesandgems.application;

import android.util.Log;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.AbstractCrashesListener;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

import java.util.ArrayList;
import java.util.Locale;

public class EngineAppCenter {

	private static final String TAG = "EngineAppCenter";
	/**
	 * Static, so the listener registered in the constructor reads whatever the latest
	 * updateTrackingIds call wrote.
	 */
	private static String clientInfo;

	public EngineAppCenter(final EngineJNIActivity activity) throws Exception {
		Log.d(TAG, "Initializing AppCenter SDK");

        // The listener is set before start so that reports sent when the SDK starts can already
        // ask for attachments.
        Crashes.setListener(new AbstractCrashesListener() {
            @Override
            public java.lang.Iterable<ErrorAttachmentLog> getErrorAttachments(ErrorReport report) {
				Log.d(TAG, "Getting attachment");
                ArrayList<ErrorAttachmentLog> attachments = new ArrayList<ErrorAttachmentLog>();

                // Stays null until updateTrackingIds has run, and then the report goes out with no
                // attachment.
                if (clientInfo != null) {
                    ErrorAttachmentLog attachment = ErrorAttachmentLog.attachmentWithText(clientInfo, "info.txt");
                    attachments.add(attachment);
                }
                return attachments;
            }
        });

		AppCenter.start(activity.getApplication(), activity.getManifestXMLString("jamcity_appcenter_id"), Analytics.class, Crashes.class);
	}

    public String getPreviousSessionCrash() {
		// Each get() blocks until App Center's asynchronous query finishes.
		if (Crashes.hasCrashedInLastSession().get()) {
			Log.d(TAG, "Found previous crash");
			ErrorReport lastCrash = Crashes.getLastSessionCrashReport().get();
			Boolean wasLowMemory = Crashes.hasReceivedMemoryWarningInLastSession().get();

			String report = String.format(Locale.US,
					"AppCenter crash thread: %s id: %s time: %d reason: %s didMemWarn: %b",
					lastCrash.getThreadName(), lastCrash.getId(),
					lastCrash.getAppErrorTime().getTime(),
					lastCrash.getStackTrace(), wasLowMemory);

			return report;
		}

		// Null means the previous session ended without a recorded crash.
		return null;
	}

    public void updateTrackingIds(String clientId, String socialId, String judi, final int level) {
		Log.d(TAG, "Updating tracking ids");

        // A non-empty socialId overrides clientId. For example, clientId "c1" with socialId ""
        // gives "c1", and with socialId "s9" it gives "s9".
        String userId = null;
        if (clientId != null) {
            userId = clientId;
        }

        if (socialId != null && !socialId.isEmpty()) {
            userId = socialId;
        }

        if (userId != null) {
            AppCenter.setUserId(userId);
        }

        // Rebuilt on every call from the raw arguments, so null IDs appear as "null" in the
        // attachment.
        clientInfo = String.format("{\nclient:%s\nsocial:%s\njudi:%s\nlevel:%d}", clientId, socialId, judi, level);
	}

	public void triggerTestCrash() {
		Log.d(TAG, "Trigger Test Crash");
		Crashes.generateTestCrash();
	}
}
