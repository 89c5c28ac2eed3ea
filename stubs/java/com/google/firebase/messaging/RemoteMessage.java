package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: one message, its data as a bundle.
 */
public class RemoteMessage
{
	private final Bundle mData;

	public RemoteMessage(Bundle data)
	{
		mData = data;
	}
}
