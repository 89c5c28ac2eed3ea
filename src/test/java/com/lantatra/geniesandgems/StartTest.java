package com.lantatra.geniesandgems;

import static org.junit.Assert.assertTrue;

import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(HostTestRunner.class)
public class StartTest
{
	@Test
	public void launcherStartsTheEngineOnTheGLThread()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			List<String> engine = ShadowLog.getLogsForTag("Engine").stream().map(l -> l.msg).collect(Collectors.toList());
			assertTrue(engine.toString(), engine.get(0).startsWith("create(mainpack=" + app.get().getApkPath() + ", zipFileNamesPrefix=assets/) -> handle"));
			assertTrue(engine.toString(), engine.get(1).matches("init\\(\\d+\\) -> true"));
			assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.matches("resize\\(\\d+, [1-9]\\d*, [1-9]\\d*\\)")));
			assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.contains("first frame")));
			assertTrue(app.get().nativeStarted);
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
