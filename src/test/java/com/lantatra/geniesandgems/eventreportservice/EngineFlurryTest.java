package com.lantatra.geniesandgems.eventreportservice;

import static org.junit.Assert.assertEquals;

import com.lantatra.geniesandgems.application.AdsLogs;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(HostTestRunner.class)
public class EngineFlurryTest
{
	@Test
	public void eventsAndSessionsReachFlurry() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineIEventReportService flurry = new EngineFlurry(app.get(), "flurry-key");
			// A stop and a restart after the service is made must show as one session end and then
			// one session start.
			app.pause().stop();
			app.restart().resume();
			flurry.flurryLogEvent("level_start", new ArrayList<>(Arrays.asList("level", "3")), true);
			// The key level comes twice; the expected line keeps only the later value, 4.
			flurry.flurryEndTimedEvent("level_start", new ArrayList<>(Arrays.asList("level", "3", "level", "4")));
			flurry.flurrySetAge(30);
			flurry.flurrySetUserId("user-1");
			flurry.done();
			// Stopping after done() adds no session line to the expected list.
			app.pause().stop();

			assertEquals(Arrays.asList("init flurry-key", "session end for flurry-key", "session start for flurry-key",
					"logEvent level_start {level=3} timed", "endTimedEvent level_start {level=4}", "setAge 30", "setUserId user-1"),
					AdsLogs.of("FlurryAgent"));
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
