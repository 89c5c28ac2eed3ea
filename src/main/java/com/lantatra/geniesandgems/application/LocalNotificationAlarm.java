/*
 * Shows a status-bar notification for a local alarm broadcast or for a push bundle passed in from
 * elsewhere in the app. onReceive and the public showNotification read the message fields from a
 * Bundle and let EngineJNIActivity.onNotificationReceived decide whether to show it. The private
 * showNotification then fills a NotificationCompat builder. When an image URL is given,
 * GetBitmapFromURLTask downloads the image off the main thread and attaches it as a big picture
 * before posting; otherwise buildAndNotify posts at once. Every notification is posted under the
 * same id, so each one replaces the last, and a shared static counter supplies the badge number.
 */
package com.lantatra.geniesandgems.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lantatra.geniesandgems.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class LocalNotificationAlarm extends android.content.BroadcastReceiver
{
	private static final String TAG = "LocalNotificationAlarm";
	// The id to use when forcing a notification rather than intending to replace a previous one.
	public static final int FORCED_NOTIFICATION_ID = 1;
	/**
	 * Count of notifications shown since the last reset, shared by all calls in the process.
	 * showNotification pre-increments it, so with no reset in between the third notification
	 * carries the number 3.
	 */
	private static int numberOfNotifications = 0;
	
	/**
	 * Starts the count again, so the next notification shows 1.
	 */
	public static void resetNumberOfNotifications()
	{
		numberOfNotifications = 0;
	}
	
	/**
	 * Fills a builder from the given fields and posts it, either at once or after the image
	 * download. Null or empty message, sound and image fields are skipped rather than set.
	 */
	private static void showNotification( Context pContext, String pMessage, String pSound, String pTitle, int pId, String pImageUrl, String pUserData, int pNotificationType )
    {
    	final ApplicationInfo applicationInfo= pContext.getApplicationInfo();
        if (pTitle == null || pTitle.isEmpty())
        {
        	//The application label is a string resource so we have to use getString() method to fetch it.
        	pTitle = pContext.getString( applicationInfo.labelRes );
        }
        final Intent notificationIntent = new Intent( pContext, EngineNotificationReceiver.class );
        notificationIntent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );  
        notificationIntent.putExtra( "notificationUserData", pUserData ); 
        notificationIntent.putExtra( "notificationType", pNotificationType );
        // Tapping the notification broadcasts to EngineNotificationReceiver with the user data and
        // type. FLAG_ONE_SHOT lets that intent be sent only once; FLAG_UPDATE_CURRENT gives it this
        // notification's extras, as this notification replaces the one shown before.
        final PendingIntent contentIntent = PendingIntent.getBroadcast( pContext, FORCED_NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT );
        // When an image is requested the builder goes to the download task, so it has to be fully
        // set up before execute is called.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( pContext );
        notificationBuilder.setContentIntent( contentIntent );
        // The notification shows on platform versions with channels only if a channel with this id
        // has been registered with the NotificationManager.
        notificationBuilder.setChannelId("gen_id");

        notificationBuilder.setSmallIcon(R.drawable.large_notification);

        notificationBuilder.setNumber(++numberOfNotifications);
        // After the fallback above, this is false only if the application label itself is empty.
        if( pTitle != null && !pTitle.isEmpty() )
        {
        	notificationBuilder.setContentTitle( pTitle );
    	}
        
        if( pMessage != null && !pMessage.isEmpty() )
    	{
        	notificationBuilder.setContentText( pMessage );
        	notificationBuilder.setTicker( pMessage );
    	}
        if( pSound != null && !pSound.isEmpty() )
    	{
        	// A non-empty sound is parsed as a URI, and buildAndNotify then leaves out the default
        	// sound so only this one plays.
        	notificationBuilder.setSound( Uri.parse( pSound ), Notification.STREAM_DEFAULT );
    	}
        if( pImageUrl != null && !pImageUrl.isEmpty() )
        {
	    	// The task carries the context, text and builder so onPostExecute can finish this same
	    	// notification. Posting waits until the download ends, whether it succeeds or not.
	    	GetBitmapFromURLTask getBitmapFromURLTask = new GetBitmapFromURLTask();
	    	getBitmapFromURLTask.context = pContext;
	    	getBitmapFromURLTask.msg = pMessage;
	    	getBitmapFromURLTask.snd = pSound;
	    	getBitmapFromURLTask.title = pTitle;
	    	getBitmapFromURLTask.notificationBuilder = notificationBuilder;
	    	getBitmapFromURLTask.execute( pImageUrl );
        }
        else
        {
        	buildAndNotify( pContext, pSound, notificationBuilder );
        }
    }
    
    /**
     * Downloads one image and, back on the main thread, adds it to a pending notification before
     * posting it. showNotification sets its fields before execute, and only onPostExecute reads
     * them; msg and title go to the expanded view only.
     */
    private static class GetBitmapFromURLTask extends AsyncTask<String, Void, Bitmap> 
	{
    	private Context context;
    	private String msg;
    	private String snd;
    	private String title;
    	private NotificationCompat.Builder notificationBuilder;
		
		@Override
		protected Bitmap doInBackground( String... strURLs ) 
		{
			Bitmap ret = null;
			try
			{
				// Only the first URL is used. With none given, the result stays null and the
				// notification is posted without a picture.
				if ( strURLs.length > 0 )
				{
					URL url = new URL( strURLs[ 0 ] );
				    HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
				    httpConn.setDoInput( true );
				    // A connection attempt gives up after 5000 ms with an IOException, which
				    // leaves the result null.
				    httpConn.setConnectTimeout( 5000 );
				    httpConn.connect();
				    InputStream is = httpConn.getInputStream();
				    try
				    {
				        // decodeStream returns null for data it cannot decode, which also leads to
				        // a plain text notification.
				        ret = BitmapFactory.decodeStream( is );
				    }
				    finally
				    {
				        // Closing the stream and disconnecting happen even when decoding throws.
				        is.close();
				        httpConn.disconnect();
				    }
				}
			} 
			catch ( IOException e ) 
			{
				e.printStackTrace();
			}
			return ret;
		}

		@Override
		protected void onPostExecute( final Bitmap pBitmap )
		{
			// A null bitmap skips the style, so a failed download still posts the text
			// notification.
			if ( pBitmap != null )
			{
				NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
				if( title != null && !title.isEmpty() )
				{
					bigStyle.setBigContentTitle( title );
				}
				if( msg != null && !msg.isEmpty() )
				{
					bigStyle.setSummaryText( msg );
				}
				bigStyle.bigPicture( pBitmap );
				// Clearing the big large icon hides the thumbnail in the expanded view, where the
				// image already fills the picture area. setLargeIcon below keeps it as the
				// thumbnail in the collapsed view.
				bigStyle.bigLargeIcon( null );					
				notificationBuilder.setStyle( bigStyle );
				notificationBuilder.setLargeIcon( pBitmap );
			}
			buildAndNotify( context, snd, notificationBuilder );
		}
	}
    
    /**
     * Reads the notification fields from pExtras; a missing string key gives null and a missing id
     * gives 0. Messages from either of the two sender ids take their text from "subtitle", get the
     * game's name in place of the literal title "title", and pass the whole bundle as JSON user
     * data. The notification is posted only when EngineJNIActivity.onNotificationReceived returns
     * true.
     */
    public static void showNotification( Context pContext, Bundle pExtras, int pNotificationType )
    {
        String msg = pExtras.getString( "message" );
        String title = pExtras.getString( "title" );
        String snd = pExtras.getString( "sound" );
        int id = pExtras.getInt( "id" );
        String imgurl = pExtras.getString( "imgurl" );
        String userData = pExtras.getString( "userData" );
        String sender = pExtras.getString("from");
        if ((sender != null) && (sender.equals("YOUR_SENDER_ID_1") || sender.equals("YOUR_SENDER_ID_2")))
        {
            msg = pExtras.getString("subtitle");
            if ((title != null) && title.equals("title"))
            {
                title = "Genies & Gems";
            }
            userData = getBundleJSON(pExtras);
        }
        
        if ( EngineJNIActivity.onNotificationReceived( pNotificationType, userData ) )
        {
        	showNotification( pContext, msg, snd, title, id, imgurl, userData, pNotificationType );
        }
    }
    
    @Override
    public void onReceive( Context pContext, Intent pIntent )
    {
        // Extract details from the intent.
        Bundle extras = pIntent.getExtras();
        // Broadcasts arriving here are always treated as local notifications. Their extras use the
        // same keys as a push bundle.
        int notificationType = EngineLocalNotifications.NOTIFICATION_TYPE_LOCAL;
        showNotification( pContext, extras, notificationType );
    }
    
    /**
     * Serialises the bundle's top-level entries into one flat JSON object, in keySet iteration
     * order. Strings are quoted and escaped; any other value is appended through its toString, so
     * a null value becomes null and an Integer 5 becomes 5. For keys a = "x" and n = 5 the result
     * is {"a":"x","n":5}.
     */
    public static String getBundleJSON( Bundle pBundle )
    {
        StringBuilder builder = new StringBuilder();
        boolean firstKey = true;
        
        builder.append('{');
        
        Iterator<String> iterator = pBundle.keySet().iterator();
        while (iterator.hasNext())
        {
            String key = iterator.next();
            Object value = pBundle.get(key);
            
            Log.d(TAG, String.format("%s %s (%s)", key, value, value == null ? "null" : value.getClass().getName()));
     
            // The comma goes before every key except the first, so no trailing comma is left, and
            // an empty bundle gives {}.
            if (firstKey)
                firstKey = false;
            else
                builder.append(',');
         
            builder.append('"').append(key).append("\":");
            if (value instanceof String)
            {
                builder.append('"').append( escapeString((String)value) ).append('"');
            }
            else
            {
                builder.append(value);
            }
        }
        
        builder.append('}');
        return builder.toString();
    }

    /**
     * Escapes a string for use inside JSON quotes. Null and empty strings come back unchanged.
     */
    private static String escapeString( String pString )
    {
        String s = pString;
        
        if ((s != null) && (s.length() != 0))
        {
            int len = s.length();
            // Four extra chars of room cover a few escapes before the builder has to grow.
            StringBuilder sb = new StringBuilder(len + 4);
         
            for (int j = 0; j < len; j++)
            {
                char c = s.charAt(j);
                switch (c)
                {
                    case '\\':
                    case '"':
                    // Slashes are escaped as well, which JSON allows but does not require.
                    case '/':
                        sb.append('\\').append(c);
                        break;
                    
                    case '\t':
                        sb.append("\\t");
                        break;
                    
                    case '\n':
                        sb.append("\\n");
                        break;
                    
                    case '\r':
                        sb.append("\\r");
                        break;
                    
                    case '\b':
                        sb.append("\\b");
                        break;
                    
                    case '\f':
                        sb.append("\\f");
                        
                        break;
                    default:
                        if (c < 0x20)
                        {
                            String hex = "000" + Integer.toHexString(c);
                            sb.append("\\u").append(hex.substring(hex.length() - 4));
                            
                        }
                        else
                        {
                            sb.append(c);
                        }
                }
            }
         
            s = sb.toString();
        }
        
        return s;
    }
    
    /**
     * Applies flags the builder did not set and posts the result under FORCED_NOTIFICATION_ID,
     * replacing any notification already shown under that id.
     */
    private static void buildAndNotify( Context pContext, String pSound, NotificationCompat.Builder notificationBuilder )
    {
        //Android uses a different API for version 16 and above.
        final Notification notification = notificationBuilder.build();
        // PRIORITY_MAX asks the system to rank this notification above others.
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 )
        {
        	notification.priority = Notification.PRIORITY_MAX;
        }
        if( pSound == null || pSound.isEmpty() )
    	{
    	    //Use the default sound if none is set.
        	notification.defaults |= Notification.DEFAULT_SOUND;
    	}
        //set default values for the notification
        notification.defaults |= Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        //hide the notification after its selected
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        
        final NotificationManager notificationManager = (NotificationManager) pContext.getSystemService( Context.NOTIFICATION_SERVICE );
        // Without a notification manager, the notification is dropped silently.
        if ( notificationManager == null )
        {
        	return;
        }
        // Failures from notify are printed and not rethrown, so the caller carries on.
        try
		{
        	notificationManager.notify( FORCED_NOTIFICATION_ID, notification );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
    }
}
