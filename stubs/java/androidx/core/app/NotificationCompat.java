package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Stand-in for androidx.core's NotificationCompat (an AAR that Maven Central does not serve): its
 * Builder and BigPictureStyle build the notification with the platform's Notification.Builder.
 */
public class NotificationCompat
{
	public static class Builder
	{
		private final Notification.Builder mBuilder;

		@SuppressWarnings("deprecation")
		public Builder(Context context)
		{
			mBuilder = new Notification.Builder(context);
		}

		public Builder setContentIntent(PendingIntent intent)
		{
			mBuilder.setContentIntent(intent);
			return this;
		}

		public Builder setChannelId(String channelId)
		{
			// The platform method exists only from API 26, whereas NotificationCompat skips the
			// channel on older releases.
			mBuilder.setChannelId(channelId);
			return this;
		}

		public Builder setSmallIcon(int icon)
		{
			mBuilder.setSmallIcon(icon);
			return this;
		}

		public Builder setNumber(int number)
		{
			mBuilder.setNumber(number);
			return this;
		}

		public Builder setContentTitle(CharSequence title)
		{
			mBuilder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text)
		{
			mBuilder.setContentText(text);
			return this;
		}

		public Builder setTicker(CharSequence text)
		{
			mBuilder.setTicker(text);
			return this;
		}

		@SuppressWarnings("deprecation")
		public Builder setSound(Uri sound, int streamType)
		{
			mBuilder.setSound(sound, streamType);
			return this;
		}

		public Builder setLargeIcon(Bitmap icon)
		{
			mBuilder.setLargeIcon(icon);
			return this;
		}

		public Builder setStyle(BigPictureStyle style)
		{
			mBuilder.setStyle(style.mStyle);
			return this;
		}

		public Notification build()
		{
			return mBuilder.build();
		}
	}

	public static class BigPictureStyle
	{
		final Notification.BigPictureStyle mStyle = new Notification.BigPictureStyle();

		public BigPictureStyle setBigContentTitle(CharSequence title)
		{
			mStyle.setBigContentTitle(title);
			return this;
		}

		public BigPictureStyle setSummaryText(CharSequence text)
		{
			mStyle.setSummaryText(text);
			return this;
		}

		public BigPictureStyle bigPicture(Bitmap picture)
		{
			mStyle.bigPicture(picture);
			return this;
		}

		public BigPictureStyle bigLargeIcon(Bitmap icon)
		{
			// The platform Icon overload needs API 23, whereas NotificationCompat also runs on
			// older releases.
			mStyle.bigLargeIcon(icon != null ? Icon.createWithBitmap(icon) : null);
			return this;
		}
	}
}
