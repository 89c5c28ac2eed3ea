/*
 * Covers local notifications from scheduling to display to tap. schedule asks the activity for a
 * notification, waits until its id is recorded in the scheduledLocalNotifications preferences, and
 * then finds the AlarmManager alarm whose PendingIntent request code is that id. showWhileAway
 * fires that alarm at once and waits for the tray to change. A fired alarm reaches the engine
 * while the game is resumed and is shown in the tray while it is paused, so tests pause the app
 * before expecting a notification.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lantatra.geniesandgems.R;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(HostTestRunner.class)
public class LocalNotificationsTest
{
	@Test
	public void alarmShowsTheNotificationWhileTheGameIsAway() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			// before and the current time after scheduling bracket the trigger time. For example,
			// scheduling at 1000 ms with 60 s must give a trigger between 61000 ms and the end
			// time plus 60000 ms.
			long before = System.currentTimeMillis();
			ScheduledAlarm alarm = schedule(app.get(), "", "Your gems are ready", 60, "chest=3", "");
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
			assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);

			// While the game plays, the engine gets it and nothing is shown.
			alarm.operation.send();
			// (?s) lets .* run across the newline-joined Engine lines. The engine line carries
			// type=1 and the alarm's user data.
			Host.waitFor(() -> engine().matches("(?s).*onNotificationReceived\\(\\d+, type=1, userData=chest=3\\).*"));
			assertTrue(notifications(app.get()).isEmpty());

			app.pause();
			// The title passed by schedule is empty, and the shown title is the app name.
			Notification notification = showWhileAway(app.get(), "Daily bonus", "userData=5", "");
			assertEquals(EngineJNIActivity.NOTIF_CHANNEL_GENERAL, notification.getChannelId());
			assertEquals(R.drawable.large_notification, notification.getSmallIcon().getResId());
			assertEquals("Genies & Gems", notification.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("Daily bonus", notification.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void tapReachesTheEngineAndTheRelaunchedGame() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		Intent launch;
		try
		{
			app.pause();
			// The second replaces the first in the tray; its tap carries its own data.
			showWhileAway(app.get(), "Weekly chest", "week=2", "");
			showWhileAway(app.get(), "Gem mine", "mine=full", "").contentIntent.send();
			Host.waitFor(() -> engine().matches("(?s).*onNotificationReceived\\(\\d+, type=1, userData=mine=full\\).*"));
			// The tap starts EngineGPUDetectActivity through the application rather than the game
			// activity.
			launch = shadowOf(app.get().getApplication()).getNextStartedActivity();
			assertEquals(EngineGPUDetectActivity.class.getName(), launch.getComponent().getClassName());
		}
		finally
		{
			Host.kill(app.get());
		}

		// Clears the log, so lines from the first run cannot satisfy checks on the relaunched one.
		ShadowLog.clear();
		// Relaunches with the tap's intent, from which the activity reads the notification type
		// and user data.
		ActivityController<EngineJNIActivity> relaunched = Host.launch(launch);
		try
		{
			assertEquals(EngineLocalNotifications.NOTIFICATION_TYPE_LOCAL, relaunched.get().getLaunchedFromNotificationType());
			assertEquals("mine=full", relaunched.get().getLaunchedFromNotificationUserData());
		}
		finally
		{
			Host.kill(relaunched.get());
		}
	}

	@Test
	public void cancellingRemovesTheAlarmsAndTheirRecord() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineJNIActivity activity = app.get();
			// The returned id is a long and is cast to int to match the alarms' request codes.
			int first = (int) activity.createLocalNotification("A", "a", 60, "", "", "");
			int second = (int) activity.createLocalNotification("B", "b", 120, "", "", "");
			int third = (int) activity.createLocalNotification("C", "c", 180, "", "", "");
			ShadowAlarmManager alarms = shadowOf(activity.getAlarmManager());
			// Both the alarms and their preference records are filled asynchronously, so the wait
			// covers both.
			Host.waitFor(() -> alarms.getScheduledAlarms().size() == 3 && scheduled(activity).size() == 3);

			activity.cancelLocalNotification(second);
			Host.waitFor(() -> alarms.getScheduledAlarms().size() == 2);
			// Ids are stored as string keys, and the set has no fixed order, so it is sorted
			// before comparing.
			assertEquals(List.of("" + first, "" + third), scheduled(activity).stream().sorted().collect(Collectors.toList()));

			activity.cancelAllLocalNotifications();
			Host.waitFor(() -> alarms.getScheduledAlarms().isEmpty() && scheduled(activity).isEmpty());
		}
		finally
		{
			Host.kill(app.get());
		}
	}

	@Test
	public void bigPictureComesFromTheImageUrl() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The path is relative to the working directory of the test run.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/large_notification.png"));
		byte[] notPng = "<html>moved</html>".getBytes(StandardCharsets.UTF_8);
		server.createContext("/gem.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.createContext("/moved.png", exchange -> {
			exchange.sendResponseHeaders(200, notPng.length);
			exchange.getResponseBody().write(notPng);
			exchange.close();
		});
		server.start();
		// As a device's decoder does, data that is no image gives no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			app.pause();
			Notification notification = showWhileAway(app.get(), "New gem", "", base + "/gem.png");
			Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
			// 48 is the width of the resource PNG served above, which is also used as the large
			// icon.
			assertEquals(48, picture.getWidth());
			assertEquals("Genies & Gems", notification.extras.getString(Notification.EXTRA_TITLE_BIG));
			assertEquals("New gem", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
			assertEquals(48, notification.getLargeIcon().getBitmap().getWidth());

			// What the address gives is no image: the notification comes without a picture.
			Notification plain = showWhileAway(app.get(), "Moved", "", base + "/moved.png");
			assertEquals("Moved", plain.extras.getString(Notification.EXTRA_TEXT));
			// Text still comes through, but there is neither a picture nor a large icon.
			assertNull(plain.extras.get(Notification.EXTRA_PICTURE));
			assertNull(plain.getLargeIcon());
		}
		finally
		{
			Host.kill(app.get());
			// Stopped after the app, with no delay for open exchanges.
			server.stop(0);
		}
	}

	/** Schedules a notification through the engine's call and returns its alarm. */
	private static ScheduledAlarm schedule(EngineJNIActivity activity, String title, String message, int seconds, String userData, String imageUrl)
	{
		int id = (int) activity.createLocalNotification(title, message, seconds, "", userData, imageUrl);
		ShadowAlarmManager alarms = shadowOf(activity.getAlarmManager());
		Host.waitFor(() -> scheduled(activity).contains("" + id));
		// findFirst().get() throws NoSuchElementException if no alarm has the id as its request
		// code.
		return alarms.getScheduledAlarms().stream().filter(a -> shadowOf(a.operation).getRequestCode() == id).findFirst().get();
	}

	/** Schedules a notification, lets its alarm go off while the game is paused and returns what is shown. */
	private static Notification showWhileAway(EngineJNIActivity activity, String message, String userData, String imageUrl) throws Exception
	{
		// A new notification can replace the one in the tray, so the tray size does not change;
		// the wait instead relies on the new one having a higher number. For example, a tray entry
		// with number 1 must become one with number 2.
		int shown = notifications(activity).isEmpty() ? 0 : notifications(activity).get(0).number;
		// The alarm is fired directly through its PendingIntent rather than by advancing the
		// clock.
		schedule(activity, "", message, 1, userData, imageUrl).operation.send();
		Host.waitFor(() -> !notifications(activity).isEmpty() && notifications(activity).get(0).number > shown);
		return notifications(activity).get(0);
	}

	private static List<Notification> notifications(Context context)
	{
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static Set<String> scheduled(Context context)
	{
		// Mode 0 is MODE_PRIVATE. The keys are the notification ids written as strings.
		return context.getSharedPreferences("scheduledLocalNotifications", 0).getAll().keySet();
	}

	private static String engine()
	{
		// Joins every Engine message with newlines, so one regex can search them all.
		return ShadowLog.getLogsForTag("Engine").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
	}
}
