/*
 * Starts the Adjust SDK for the activity, and then forwards event tracking and pause or resume
 * calls to it. The constructor reads the token, app ID and secret parts from the activity's
 * manifest metadata. It adds session callback parameters and fetches an ID in the background. It
 * starts the SDK only once that fetch is done.
 */
package com.lantatra.geniesandgems.application;

import android.os.AsyncTask;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.lantatra.providermanager.JudiManager;

public class EngineAdjust {

	private static final String TAG = "EngineAdjust";

	public EngineAdjust(final EngineJNIActivity activity) throws Exception {

		String appToken = EngineUtils.getApplicationMetaDataString(activity, "ADJUST_ID");
		String appId = EngineUtils.getApplicationMetaDataString(activity, "SGNAppID");
		// One specific app ID value selects the sandbox environment; every other ID reports to
		// production.
		final String environment = appId.equals("1459") ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;

		final AdjustConfig config = new AdjustConfig(activity, appToken, environment);

		config.setAppSecret(
				activity.getManifestXMLInt("sgn_adjust_1"),
				activity.getManifestXMLInt("sgn_adjust_2"),
				activity.getManifestXMLInt("sgn_adjust_3"),
				activity.getManifestXMLInt("sgn_adjust_4"),
				activity.getManifestXMLInt("sgn_adjust_5"));
		// Session parameters are added before Adjust.onCreate runs, so they are attached from the
		// first session.
		Adjust.addSessionCallbackParameter("application_cd", appId);
        Adjust.addSessionCallbackParameter("jc_android_id", activity.getAndroidId());

        // The ID lookup runs off the main thread; starting the SDK in onPostExecute makes sure the
        // "judi" parameter is set before the SDK starts.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                JudiManager judiManager = new JudiManager();
                return judiManager.getID(activity);
            }

            @Override
            protected void onPostExecute(String judi) {
                // An empty ID leaves the parameter out, but the SDK is still started.
                if (!judi.isEmpty()) {
                    Adjust.addSessionCallbackParameter("judi", judi);
                }

                Adjust.onCreate(config);
            }
        }.execute();
	}

	/**
	 * Takes an Adjust event token as its name.
	 */
	public void TrackEvent(String eventName) {
		Adjust.trackEvent(new AdjustEvent (eventName));
	}

	public void onPause() {
		Adjust.onPause();
	}

	public void onResume() {
		Adjust.onResume();
	}
}
