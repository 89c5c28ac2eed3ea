/*
 * Checks that Adjust starts a session with the app token and identity parameters and tracks engine
 * events. It also checks that AppCenter takes a user id only when one is given and crashes on
 * request, and that Firebase Crashlytics receives the tracking ids.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(HostTestRunner.class)
public class EngineTrackingTest
{
	@Test
	public void adjustStartsItsSessionAndTracksTheEnginesEvents()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			String[] session = new String[1];
			// Adjust starts its session after launch on its own schedule, so the log is polled.
			// The one-element array keeps the found line for the assertion messages.
			Host.waitFor(() -> (session[0] = AdsLogs.of("Adjust").stream().filter(l -> l.startsWith("session start")).findFirst().orElse(null)) != null);
			assertTrue(session[0], session[0].startsWith("session start, app token adjust-app-token (production), parameters {application_cd=gng-android, jc_android_id="));
			assertTrue(session[0], session[0].contains(", judi="));

			app.get().TrackAdjust("level_up");
			assertTrue(AdsLogs.of("Adjust").contains("trackEvent level_up"));
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void appCenterTakesTheUserIdAndCrashesOnRequest()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineAppCenter appCenter = app.get().getAppCenterEngine();
			assertNull(appCenter.getPreviousSessionCrash());

			appCenter.updateTrackingIds("client-1", "", "judi-1", 3);
			appCenter.updateTrackingIds("client-1", "social-1", "judi-1", 4);
			appCenter.updateTrackingIds(null, null, "judi-1", 5);
			// The empty social id leaves client-1 as the user. social-1 replaces it. The call with
			// null ids and only a judi logs nothing.
			assertEquals(Arrays.asList("start appcenter-app-secret with 2 services", "setUserId client-1", "setUserId social-1"), AdsLogs.of("AppCenter"));

			// The crash surfaces as a RuntimeException on the calling thread.
			assertThrows(RuntimeException.class, appCenter::triggerTestCrash);
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void firebaseSkipsAnEmptySocialIdAndTakesJudiAsTheUser()
	{
		// Runs without launching the app. The empty social id is skipped, judi is set as the user
		// id, and the level is logged as a key.
		new EngineFirebase().updateTrackingIds("client-1", "", "judi-1", 3);
		assertEquals(Arrays.asList("clientId=client-1", "user id judi-1", "level=3"), AdsLogs.of("FirebaseCrashlytics"));
	}
}
