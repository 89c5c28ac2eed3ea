/*
 * Schedules, cancels and tracks local notifications as AlarmManager broadcasts to
 * LocalNotificationAlarm. Each notification id serves as the PendingIntent request code and as a
 * key in the scheduledLocalNotifications preferences, which record the pending alarms.
 * createNotification returns the id at once, while the alarm and its record are written later on
 * the UI thread. The cancel methods rebuild a matching PendingIntent from the same id and target
 * class. copyExtras carries the notification type and user data from one Intent to another.
 */
package com.belvavik.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;

public class EngineLocalNotifications
{
	/**
	 * Next id to hand out, seeded from the current time in seconds, so a new instance starts above
	 * ids issued by an earlier one created at an earlier time. For example, a seed of 1700000000
	 * gives the first three notifications that value, then plus 1, then plus 2.
	 */
	private int mLastNotificationId;
	private EngineJNIActivity mActivity;
	
	/**
	 * Values for the NOTIFICATION_ACTIVITY_EXTRA_TYPE extra. NULL is the default read back when
	 * the extra is missing, and copyExtras skips it.
	 */
	public static final int NOTIFICATION_TYPE_NULL = 0;
	public static final int NOTIFICATION_TYPE_LOCAL = 1;
	public static final int NOTIFICATION_TYPE_REMOTE = 2;

	public static final String NOTIFICATION_TITLE = "title";
	public static final String NOTIFICATION_USERDATA = "userData";
	public static final String NOTIFICATION_MSG = "message";
	public static final String NOTIFICATION_ID = "id";
	public static final String NOTIFICATION_SND = "sound";
	public static final String NOTIFICATION_IMGURL = "imgurl";

	public static final String NOTIFICATION_ACTIVITY_EXTRA_TYPE = "notificationType";
	public static final String NOTIFICATION_ACTIVITY_EXTRA_USERDATA = "notificationUserData";

	public EngineLocalNotifications(EngineJNIActivity activity)
	{
		mLastNotificationId = (int)(System.currentTimeMillis() / 1000);

		mActivity = activity;
	}

	public void cancelAllNotifications()
	{
		// The counter reset happens at once on the caller's thread, while cancelling the alarms is
		// queued for the UI thread.
		LocalNotificationAlarm.resetNumberOfNotifications();

		mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Intent notificationIntent = new Intent(mActivity, LocalNotificationAlarm.class);
				SharedPreferences prefs = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();

				Map<String, ?> keys = prefs.getAll();

				for (Map.Entry<String, ?> entry : keys.entrySet())
				{
					// Each stored key is a decimal id. Any other key in this preferences file
					// makes Integer.valueOf throw NumberFormatException.
					int id = Integer.valueOf(entry.getKey());
					// This Intent has no extras, but PendingIntent matching ignores extras. The
					// same request code and target class therefore find the alarm set by
					// createNotification.
					PendingIntent pIntent = PendingIntent.getBroadcast(mActivity, id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
					mActivity.getAlarmManager().cancel(pIntent);

					editor.remove(entry.getKey());
				}

				// All removals are written in a single commit after the loop.
				editor.commit();
			}
		});
	}

	public int createNotification(final String title, final String msg, final int startInSeconds, final String snd, final String userData)
	{
		// Post-increment: the caller gets the current value, and the next call gets one more.
		final int id = mLastNotificationId++;

		mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Intent notificationIntent = new Intent(mActivity, LocalNotificationAlarm.class);
				notificationIntent.putExtra(NOTIFICATION_TITLE, title);
				notificationIntent.putExtra(NOTIFICATION_MSG, msg);
				notificationIntent.putExtra(NOTIFICATION_ID, id);
				notificationIntent.putExtra(NOTIFICATION_SND, snd);
				notificationIntent.putExtra(NOTIFICATION_USERDATA, userData);

				// The long literal widens seconds to milliseconds, so large delays cannot overflow
				// int. For example, 90 seconds becomes now plus 90000 ms. RTC_WAKEUP wakes the
				// device when the time comes.
				mActivity.getAlarmManager().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (startInSeconds * 1000L),
					PendingIntent.getBroadcast(mActivity, id, notificationIntent, PendingIntent.FLAG_ONE_SHOT));

				// save notification for boot broadcast receiver
				SharedPreferences prefs = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// The key is the id's decimal text, which is the form cancelAllNotifications
				// parses back.
				editor.putInt(Integer.toString(id), id);
				editor.commit();
			}
		});

		return id;
	}

	public void cancelNotification(final int id)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Intent notificationIntent = new Intent(mActivity, LocalNotificationAlarm.class);
				PendingIntent pIntent = PendingIntent.getBroadcast(mActivity, id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
			
				mActivity.getAlarmManager().cancel(pIntent);

				SharedPreferences prefs = mActivity.getSharedPreferences("scheduledLocalNotifications", Context.MODE_PRIVATE);
				// The write is skipped when the id was never recorded; the alarm cancel above
				// still runs in that case.
				if (prefs.contains("" + id))
				{
					SharedPreferences.Editor editor = prefs.edit();
					editor.remove("" + id);
					editor.commit();					
				}
			}
		});
	}

	public static void copyExtras(Intent srcIntent, Intent destIntent)
	{
		// Copies only when a type is present. A missing type, or type 0, leaves destIntent
		// untouched.
		int type = srcIntent.getIntExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_TYPE, EngineLocalNotifications.NOTIFICATION_TYPE_NULL);

		if (type != EngineLocalNotifications.NOTIFICATION_TYPE_NULL)
		{
			String userData = srcIntent.getStringExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_USERDATA);

			destIntent.putExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_TYPE, type);
			destIntent.putExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_USERDATA, userData);
		}
	}

};
