/*
 * Sends a Play Store INSTALL_REFERRER broadcast to the application and checks that the referrer
 * extra reaches Adjust unchanged, read from the Adjust log tag.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineInstallReceiverTest
{
	@Test
	public void installReferrerGoesToAdjust()
	{
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store&utm_campaign=launch"));
		// Broadcast receivers run on the main looper, so it is idled first; without this no
		// receiver has run when the log is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.equals("install referrer utm_source=store&utm_campaign=launch")));
	}
}
