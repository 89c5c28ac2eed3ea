package com.lantatra.geniesandgems;

import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -Pstart test): Robolectric plays the device and the host launches the app, which
 * runs through its own code; the log shows each step and every call that reaches the engine. The
 * app runs for a few seconds, goes to the background and comes back, then its process ends.
 */
@RunWith(HostTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws InterruptedException
	{
		ShadowLog.stream = System.out;
		ActivityController<EngineJNIActivity> app = Host.launch();
		Thread.sleep(2000);

		System.out.println("--- the user leaves the app and comes back");
		app.pause().stop();
		Thread.sleep(500);
		app.restart().resume();
		Thread.sleep(1000);

		System.out.println("--- the process ends");
		Host.kill(app.get());
	}
}
