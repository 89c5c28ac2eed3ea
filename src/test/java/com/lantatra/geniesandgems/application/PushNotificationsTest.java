/*
 * Checks the Firebase push path. Registering sends the device token to the engine. A cloud message
 * handled by the GCM intent service while the game is paused becomes a notification whose tap
 * intent marks it as remote and carries the message's user data.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(HostTestRunner.class)
public class PushNotificationsTest
{
	@Test
	public void deviceTokenReachesTheEngine()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			app.get().registerForPushNotifications();
			// The token task's result must appear in the engine line that follows registration.
			String token = FirebaseMessaging.getInstance().getToken().getResult();
			Host.waitFor(() -> ShadowLog.getLogsForTag("Engine").stream()
					.anyMatch(l -> l.msg.matches("onPushNotificationDeviceTokenReceived\\(\\d+, token=" + token + "\\)")));
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void cloudMessageIsShownAsARemoteNotification() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			app.pause();
			Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
					.putExtra("title", "Flash sale").putExtra("message", "Gems at half price").putExtra("userData", "offer=7");
			// The service is built and created, and handleIntent runs on this thread, so the
			// notification exists when it returns and no wait is needed.
			Robolectric.buildIntentService(EngineGcmIntentService.class, message).create().handleIntent();

			List<Notification> shown = shadowOf((NotificationManager) app.get().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
			assertEquals(1, shown.size());
			assertEquals("Flash sale", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
			assertEquals("Gems at half price", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
			// Reads the intent inside the notification's PendingIntent.
			Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
			// The default 0 means a missing type extra fails the check.
			assertEquals(EngineLocalNotifications.NOTIFICATION_TYPE_REMOTE, tap.getIntExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_TYPE, 0));
			assertEquals("offer=7", tap.getStringExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_USERDATA));
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
