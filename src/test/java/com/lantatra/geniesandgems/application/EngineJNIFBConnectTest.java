/*
 * Exercises the Facebook bridge in the launched app: login and logout, game request and share
 * dialogs, a Graph call and app events. connect runs init and waits for its SDK thread, so every
 * later call sees a ready bridge. answer acts as the user: it waits for the activity the bridge
 * starts for a result and returns a result code and data. Results reach the engine as Engine log
 * lines carrying the handle 9 given to init and the callback id given to each call.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(HostTestRunner.class)
public class EngineJNIFBConnectTest
{
	/**
	 * The engine's Facebook connection, once its SDK thread has finished.
	 */
	private static EngineJNIFBConnect connect(EngineJNIActivity activity)
	{
		EngineJNIFBConnect fb = activity.createFBConnect();
		fb.init(9, "fb-app-id");
		// mInit is private and read by reflection. waitFor polls until it is true, because init
		// completes on another thread.
		Host.waitFor(() -> ReflectionHelpers.<Boolean>getField(fb, "mInit"));
		return fb;
	}

	/**
	 * Waits for the login or dialog screen that the app opens (the intent of the action) and answers
	 * it as the user does.
	 */
	private static Intent answer(EngineJNIActivity activity, String action, int resultCode, Intent data)
	{
		// A one-element array, so the polling lambda can hand back the intent it found.
		ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
		// Each poll takes the next started-for-result activity and drops any with another action,
		// so only a screen with the wanted action ends the wait.
		Host.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && action.equals(opened[0].intent.getAction()));
		shadowOf(activity).receiveResult(opened[0].intent, resultCode, data);
		return opened[0].intent;
	}

	private static HashMap<String, String> map(String... pairs)
	{
		HashMap<String, String> map = new HashMap<>();
		// Arguments are read two at a time as key then value. An odd count makes pairs[i + 1]
		// throw ArrayIndexOutOfBoundsException; for example, map("a", "b", "c") fails at i = 2.
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}

	@Test
	public void loginGivesTheEngineATokenOrACancel()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineJNIActivity activity = app.get();
			EngineJNIFBConnect fb = connect(activity);
			assertFalse(fb.isLoggedIn());

			fb.login(new ArrayList<>(Arrays.asList("public_profile", "email")), 1);
			// RESULT_OK with a token and an expiry in milliseconds is reported to the engine as
			// result=0.
			Intent login = answer(activity, LoginManager.ACTION, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1").putExtra("expires", 1700000000000L));
			// The requested permissions reach the login intent in the order given.
			assertEquals(Arrays.asList("public_profile", "email"), login.getStringArrayListExtra("permissions"));
			AdsLogs.waitFor("Engine", "Facebook onLogin(9, result=0, callbackId=1)");
			assertTrue(fb.isLoggedIn());
			assertEquals("token-1", fb.getAccessToken());
			assertEquals(1700000000000L, fb.getExpirationDate());

			fb.logout();
			Host.waitFor(() -> !fb.isLoggedIn());
			fb.login(new ArrayList<>(Arrays.asList("publish_actions")), 2);
			// A cancelled login is reported as result=1 and leaves no access token.
			answer(activity, LoginManager.ACTION, Activity.RESULT_CANCELED, null);
			AdsLogs.waitFor("Engine", "Facebook onLogin(9, result=1, callbackId=2)");
			assertNull(fb.getAccessToken());

			// A login asking for both a read and a publish permission throws FacebookException
			// from the call itself, before any screen opens.
			assertThrows(FacebookException.class, () -> fb.login(new ArrayList<>(Arrays.asList("email", "publish_actions")), 3));
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void dialogsGraphAndEventsAnswerTheEngine() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineJNIActivity activity = app.get();
			EngineJNIFBConnect fb = connect(activity);

			fb.dialog(2, "apprequests", map("message", "Help me", "to", "42,43"));
			answer(activity, GameRequestDialog.ACTION, Activity.RESULT_OK, new Intent().putExtra("request", "r1").putStringArrayListExtra("to", new ArrayList<>(Arrays.asList("42", "43"))));
			AdsLogs.waitFor("Engine", "Facebook onDialog(9, success=true, url=fbconnect://success?request=r1&to[0]=42&to[1]=43, callbackId=2)");

			fb.dialog(3, "feed", map("Object", "level", "EndPoint", "levelvictory", "Explicitly", "true", "BaseURL", "https://og.localhost/", "Action", "game:beat", "Level", "7"));
			Intent share = answer(activity, ShareDialog.ACTION, Activity.RESULT_CANCELED, null);
			assertEquals("https://og.localhost/levelvictory?level_num=7", share.getStringExtra("preview_url"));
			AdsLogs.waitFor("Engine", "Facebook onDialog(9, success=true, url=fbconnect://cancel, callbackId=3)");

			fb.graph(4, "me", map("fields", "id,name"), "GET");
			// The Graph request ends as success=false with a null response, and the engine still
			// gets its callback id.
			AdsLogs.waitFor("Engine", "Facebook onGraph(9, success=false, response=null, callbackId=4)");

			fb.TrackPurchase(4.99, "USD");
			// A currency that is not a currency code is logged with a null currency, as the second
			// expected line shows.
			fb.TrackPurchase(1.0, "gems");
			fb.TrackLevelComplete(3);
			// A completed level is logged as fb_mobile_level_achieved with the level in fb_level.
			assertEquals(Arrays.asList("fb_mobile_purchase 4.99 USD", "fb_mobile_purchase 1.0 null", "fb_mobile_level_achieved fb_level=3"), AdsLogs.of("AppEventsLogger"));
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
