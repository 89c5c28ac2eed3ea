/*
 * Drives Play Games login twice through the sign-in screen and reads each outcome from the Engine
 * log tag, where the engine's callbacks write their lines with the service's handle.
 */
package com.lantatra.geniesandgems.gamereportservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.games.GamesActivityResultCodes;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Play Games sign-in, from EngineJNIActivity.createGameReportService to the engine's callbacks.
 * No account is on the device, so login falls back to the sign-in screen, whose result the test
 * gives as the user would.
 */
@RunWith(HostTestRunner.class)
public class EngineGameReportServiceTest
{
	private static void awaitEngine(String line)
	{
		// Polls through Host.waitFor, which idles the main looper between checks, until some line
		// equals the text exactly.
		Host.waitFor(() -> ShadowLog.getLogsForTag("Engine").stream().anyMatch(l -> l.msg.equals(line)));
	}

	@Test
	public void loginOpensTheSignInScreenAndReportsItsOutcome()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			// Handle 9 is what each callback line carries, as in onLoginCanceled(9).
			EngineIGameReportService games = app.get().createGameReportService(9);
			ShadowActivity activity = shadowOf(app.get());

			// Each login starts a fresh sign-in activity for result, so the next started one is
			// read after each call.
			games.login(true);
			ShadowActivity.IntentForResult signIn = activity.getNextStartedActivityForResult();
			assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
			activity.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
			awaitEngine("games onLoginCanceled(9)");

			games.login(true);
			signIn = activity.getNextStartedActivityForResult();
			// A sign-in failure code, unlike a cancel, must reach onLoginFailed and leave the
			// service logged out.
			activity.receiveResult(signIn.intent, GamesActivityResultCodes.RESULT_SIGN_IN_FAILED, null);
			awaitEngine("games onLoginFailed(9)");
			assertFalse(games.isLoggedIn());
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
