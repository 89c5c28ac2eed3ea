/*
 * Launches the app through Host, with the stored GPU result cleared before each test, and checks
 * the "Engine" log for the calls the engine received. A second test gives the launcher activity a
 * surface size twice and checks that EngineJNIActivity is started only once.
 */
package com.lantatra.geniesandgems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.lantatra.geniesandgems.application.EngineGPUInfo;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(HostTestRunner.class)
public class StartTest
{
	/** Each test starts as a process that has not probed the GPU yet. */
	@Before
	public void forgetTheGPU() throws Exception
	{
		// The field is static, so it keeps its value across tests in one JVM unless it is reset
		// here through a null target.
		Field info = EngineGPUInfo.class.getDeclaredField("mGPUInfo");
		info.setAccessible(true);
		info.set(null, null);
	}

	@Test
	public void launcherStartsTheEngineOnTheGLThread()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			// Keeps only the messages, in the order they were logged.
			List<String> engine = ShadowLog.getLogsForTag("Engine").stream().map(l -> l.msg).collect(Collectors.toList());
			// Entries 0 and 1 are fixed: first create, with the APK path and the "assets/" prefix,
			// then init returning true. Resize and the first frame may come at any later place.
			assertTrue(engine.toString(), engine.get(0).startsWith("create(mainpack=" + app.get().getApkPath() + ", zipFileNamesPrefix=assets/) -> handle"));
			assertTrue(engine.toString(), engine.get(1).matches("init\\(\\d+\\) -> true"));
			// The [1-9] in the pattern requires both sizes to be positive, so a zero-sized surface
			// fails this check.
			assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.matches("resize\\(\\d+, [1-9]\\d*, [1-9]\\d*\\)")));
			assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.contains("first frame")));
			assertTrue(app.get().nativeStarted);
		}
		finally
		{
			// Runs even when an assertion fails, so no running activity is carried into the next
			// test.
			Host.kill(app.get());
		}
	}

	@Test
	public void aResizedProbeSurfaceStartsTheEngineOnce()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent of the app's own package resolves to its launcher activity, which
		// Host.start runs as the probe.
		Activity probe = Host.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
		// The surface gets its size, then again, as when the fullscreen flags set on focus resize it.
		Host.giveSurfaces(probe);
		Host.giveSurfaces(probe);
		ShadowActivity shadow = shadowOf(probe);
		// Waits until the probe has asked for an activity to start.
		Host.waitFor(() -> shadow.peekNextStartedActivity() != null);
		// getNextStartedActivity consumes the first request, so the null on the next call shows
		// that the two size changes caused no second start.
		assertEquals(EngineJNIActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertNull(shadow.getNextStartedActivity());
	}
}
