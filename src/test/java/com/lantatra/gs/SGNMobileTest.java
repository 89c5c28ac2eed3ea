package com.lantatra.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Device identity: the engine creates SGNMobile, which tells it DEVICE_INFO_READY once the
 * advertising id lookup is over; the engine then reads the device info.
 */
@RunWith(HostTestRunner.class)
public class SGNMobileTest
{
	@Test
	public void deviceInfoIsReadyForTheEngine()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			SGNMobile mobile = SGNMobile.createInstance(app.get(), EngineJNIActivity.class);
			Host.waitFor(() -> ShadowLog.getLogsForTag("Engine").stream().anyMatch(l -> l.msg.startsWith("SGNMobile getDeviceInfo()")));
			String info = ShadowLog.getLogsForTag("Engine").stream().filter(l -> l.msg.startsWith("SGNMobile getDeviceInfo()")).findFirst().get().msg;

			assertTrue(info, info.contains("{os=android, osVersion=android15, packageName=com.lantatra.geniesandgems.gp, "));
			assertTrue(info, info.matches(".*, deviceId=[0-9a-f]{40}, .*"));
			// Play services are missing: the id comes from the settings, which have none.
			assertTrue(info, info.contains(", idfa=null, idfaIsEnabled=false, "));
			// No other company app is installed: the judi is a new one.
			assertTrue(info, info.matches(".*, judi=[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}, deviceToken=}"));

			ContextUtils utils = mobile.getUtils();
			assertEquals("gng-android", utils.getAppID());
			try
			{
				utils.getRequiredProperty("NoSuchProperty");
				throw new AssertionError("a missing required property must fail");
			}
			catch (RuntimeException expected)
			{
				assertEquals("Missing property NoSuchProperty", expected.getMessage());
			}
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
