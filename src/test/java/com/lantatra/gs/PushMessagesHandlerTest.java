/*
 * Checks that a push token handed to SGNMobile.updateRemoteNotificationToken is written at once to
 * the private "GCMInfo" preferences under "id", with a Robolectric activity serving as the
 * context.
 */
package com.lantatra.gs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesHandlerTest
{
	@Test
	public void remoteNotificationTokenIsKeptForTheDeviceInfo()
	{
		// setup() takes the activity through create, start and resume, so it is a live Context for
		// SGNMobile and its preferences.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SGNMobile mobile = new SGNMobile(activity, Activity.class);
		mobile.updateRemoteNotificationToken("push-token-1");

		// ContextUtils.getDeviceToken, which fills DeviceInfo.deviceToken, reads it from here.
		assertEquals("push-token-1", activity.getSharedPreferences("GCMInfo", Activity.MODE_PRIVATE).getString("id", null));
	}
}
