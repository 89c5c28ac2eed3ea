package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging. There is no messaging server: the
 * registration token is made here, once per process.
 */
public class FirebaseMessaging
{
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	private String mToken;

	public static FirebaseMessaging getInstance()
	{
		return INSTANCE;
	}

	public synchronized Task<String> getToken()
	{
		if (mToken == null)
			mToken = "fcm-" + UUID.randomUUID();
		return new Task<>(mToken, null);
	}
}
