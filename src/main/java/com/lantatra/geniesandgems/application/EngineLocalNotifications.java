/*
 * Schedules and cancels local notifications as one-shot AlarmManager broadcasts to
 * LocalNotificationAlarm. Each scheduled id is recorded in the private preferences file
 * "scheduledLocalNotifications" so that cancelAllNotifications can find it later.
 * createNotification takes an id from a counter and returns it at once, while the alarm and
 * preference writes run on a new thread. cancelAllNotifications also runs on a new thread, and
 * cancelNotification runs on the UI thread. copyExtras is separate from these: it copies a
 * launching intent's extras into another intent and tags them as local or remote notification
 * data.
 */
package com.lantatra.geniesandgems.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class EngineLocalNotifications
{
	private static final String TAG = "EngineLocalNotification";

	private EngineJNIActivity mActivity;
	/**
	 * Seeded with the current time in seconds, then advanced once per notification. A seed of 5000
	 * gives ids 5000, 5001, and so on.
	 */
	private int mLastNotificationId = (int) (System.currentTimeMillis() / 1000);
	
	public static final int NOTIFICATION_TYPE_NULL = 0;
	public static final int NOTIFICATION_TYPE_LOCAL = 1;
	public static final int NOTIFICATION_TYPE_REMOTE = 2;
	
	public static final String NOTIFICATION_ACTIVITY_EXTRA_TYPE = "notificationType";
	public static final String NOTIFICATION_ACTIVITY_EXTRA_USERDATA = "notificationUserData";

	public final static String NOTIFICATION_TITLE = "title";
	public final static String NOTIFICATION_MSG = "message";
	public final static String NOTIFICATION_ID = "id";
	public final static String NOTIFICATION_USERDATA = "userData";
	public final static String NOTIFICATION_SND = "sound";
	public final static String NOTIFICATION_IMGURL = "imgurl";

	public EngineLocalNotifications(EngineJNIActivity activity)
	{
		super();
		mActivity = activity;
	}

	public void cancelAllNotifications()
	{
		LocalNotificationAlarm.resetNumberOfNotifications();

		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				Intent intent = new Intent(mActivity, LocalNotificationAlarm.class);
				PendingIntent pendingIntent = null;

				SharedPreferences storedNotifications = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				SharedPreferences.Editor storedNotificationsEditor = storedNotifications.edit();

				Map<String, ?> allEntries = storedNotifications.getAll();

				for (Map.Entry<String, ?> entry : allEntries.entrySet())
				{
					// The keys are the decimal ids written by createNotification. A non-numeric
					// key would throw NumberFormatException on this thread.
					int notificationID = Integer.valueOf(entry.getKey());

					// For cancel to find the alarm, this PendingIntent must match the scheduled
					// one: the same request code (the id) and the same component. Extras are not
					// compared, so this bare intent matches one that was built with title and
					// message extras.
					pendingIntent = PendingIntent.getBroadcast(mActivity, notificationID, intent, PendingIntent.FLAG_ONE_SHOT);
					AlarmManager alarmManager = mActivity.getAlarmManager();
					alarmManager.cancel(pendingIntent);
					storedNotificationsEditor.remove(entry.getKey());
				}
				// commit blocks until the file is written, and here that happens off the UI
				// thread.
				storedNotificationsEditor.commit();
			}
		};
		thread.start();
	}

	public int createNotification(final String title, final String msg, final int timeInSeconds, final String snd, final String userData, final String imgURL)
	{
		// The id is taken and advanced on the caller's thread before the worker starts, so the
		// returned value is the one the alarm uses.
		final int id = mLastNotificationId;
		mLastNotificationId = id + 1;

		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				Intent intent = new Intent(mActivity, LocalNotificationAlarm.class);

				intent.putExtra(NOTIFICATION_TITLE, title);
				intent.putExtra(NOTIFICATION_MSG, msg);
				intent.putExtra(NOTIFICATION_ID, id);
				intent.putExtra(NOTIFICATION_SND, snd);
				intent.putExtra(NOTIFICATION_USERDATA, userData);
				intent.putExtra(NOTIFICATION_IMGURL, imgURL);

				try
				{
					// Multiplying by 1000L keeps the arithmetic in long. For example, 90 seconds
					// gives now plus 90,000 ms.
					long timeInMillis = System.currentTimeMillis() + timeInSeconds * 1000L;

					PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, id, intent, PendingIntent.FLAG_ONE_SHOT);

					AlarmManager alarmManager = mActivity.getAlarmManager();
					// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
					alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
				}
				catch (Exception e)
				{
					Log.d(TAG, "PushNotifications: Error creating '" + title + "'' :: " + e.toString());
				}

				// The id is recorded even if scheduling threw, so a later cancel still removes it
				// from the file.
				SharedPreferences storedNotifications = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = storedNotifications.edit();
				e.putInt("" + id, id);
				e.commit();

			}
		};
		thread.start();

		return id;
	}

	public void cancelNotification(final int inID)
	{
		// Unlike the other two operations, this runs on the UI thread, including the blocking
		// commit.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Intent intent = new Intent(mActivity, LocalNotificationAlarm.class);

				PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, inID, intent, PendingIntent.FLAG_ONE_SHOT);

				AlarmManager alarmManager = mActivity.getAlarmManager();
				alarmManager.cancel(pendingIntent);

				SharedPreferences storedNotifications = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				String eToRemove = "" + inID;

				if (storedNotifications.contains(eToRemove))
				{
					SharedPreferences.Editor e = storedNotifications.edit();
					e.remove(eToRemove);
					e.commit();
				}

			}
		});
	}

	/**
	 * Copies every non-null extra as a string. A "profile" extra equal to "-1" ends the method
	 * immediately, so no type tag is added.
	 */
	public static void copyExtras(Intent intentFrom, Intent intentTo)
	{
		int type = intentFrom.getIntExtra(NOTIFICATION_ACTIVITY_EXTRA_TYPE, NOTIFICATION_TYPE_NULL);
		Bundle extras = intentFrom.getExtras();
		if (extras != null)
		{
			for (String key : extras.keySet())
			{
				if(key.equals("profile"))
				{
					if (extras.get(key).equals("-1"))
						return;
				}
				if (key.equals("from"))
					type = NOTIFICATION_TYPE_REMOTE;

				if (extras.get(key) != null)
				{
					if (key.equals("NOTIFICATION_ACTIVITY_EXTRA_TYPE"))
						intentTo.putExtra(key, Integer.valueOf(extras.get(key).toString()));
					else
						intentTo.putExtra(key, extras.get(key).toString());

				}
			}
		}

		// When a type is set, a local notification passes its userData string through. A remote
		// one instead gets all of its extras converted by LocalNotificationAlarm.getBundleJSON and
		// stored as userData.
		if(type!=NOTIFICATION_TYPE_NULL)
		{
			String userData = intentFrom.getStringExtra(NOTIFICATION_ACTIVITY_EXTRA_USERDATA);

			intentTo.putExtra(NOTIFICATION_ACTIVITY_EXTRA_TYPE, type);

			if (type == NOTIFICATION_TYPE_LOCAL)
			{
				intentTo.putExtra(NOTIFICATION_ACTIVITY_EXTRA_USERDATA, userData);
			}
			else
			{
				if (extras != null)
				{
					intentTo.putExtra(NOTIFICATION_ACTIVITY_EXTRA_USERDATA, LocalNotificationAlarm.getBundleJSON(extras));
				}
			}
		}

	}
}
