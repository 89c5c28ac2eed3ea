/*
 * Receives Firebase Cloud Messaging callbacks and ignores every incoming message.
 */
package com.lantatra.geniesandgems.application;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class EngineGcmBroadcastReceiver extends FirebaseMessagingService
{
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		// Incoming messages are ignored.
	}
}
