/*
 * Checks in the launched app that Helpshift support screens receive custom issue fields typed by
 * key, and that an instant-app install prompt carries the launch referrer. Each test starts the
 * activity through Host and reads the lines logged under each tag through AdsLogs. It kills the
 * app in a finally block, so a failed assertion still ends it.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

@RunWith(HostTestRunner.class)
public class EngineHelpshiftTest
{
	@Test
	public void supportScreensGetTheTypedIssueFields()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			HashMap<String, String> fields = new HashMap<>();
			fields.put("game_level", "12");
			fields.put("facebook_connected", "true");
			fields.put("favourite_gem", "ruby");
			app.get().HSShowConversation(fields);
			HashMap<String, String> client = new HashMap<>();
			client.put("client_id", "client-1");
			app.get().HSShowFAQs(client);

			// Index 0 is the install line, so Helpshift is installed before either screen is
			// shown. Indexes 1 and 2 follow the order of the two show calls.
			assertEquals("install helpshift-app-id on helpshift.localhost", AdsLogs.of("Helpshift").get(0));
			String conversation = AdsLogs.of("Helpshift").get(1);
			assertTrue(conversation, conversation.startsWith("showConversation {hs-custom-issue-field={"));
			// game_level is sent with type n and facebook_connected with type b. favourite_gem is
			// an unrecognized key, so it is left out and reported under the EngineHelpshift tag.
			assertTrue(conversation, conversation.contains("game_level=[n, 12]") && conversation.contains("facebook_connected=[b, true]"));
			assertTrue(conversation, !conversation.contains("ruby"));
			assertTrue(AdsLogs.of("EngineHelpshift").contains("Unrecognized Key favourite_gem with value ruby"));
			// client_id is typed sl even though it carries one value.
			assertEquals("showFAQs {hs-custom-issue-field={client_id=[sl, client-1]}}", AdsLogs.of("Helpshift").get(2));
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void instantAppAsksForTheInstallWithItsReferrer()
	{
		// The referrer given as EXTRA_REFERRER_NAME on the launch intent is the one expected at
		// the end of the install prompt line.
		ActivityController<EngineJNIActivity> app = Host.launch(new Intent().putExtra(Intent.EXTRA_REFERRER_NAME, "android-app://com.android.vending"));
		try
		{
			app.get().TriggerGPIInstall();
			String prompt = AdsLogs.of("InstantApps").get(0);
			assertTrue(prompt, prompt.startsWith("showInstallPrompt(Intent { act=android.intent.action.VIEW cat=[android.intent.category.BROWSABLE]"));
			assertTrue(prompt, prompt.endsWith(", 0, android-app://com.android.vending): not an instant app"));
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
