/*
 * Drives the IronSource ads wrapper in the launched app through init, rewarded video, interstitial
 * and offerwall, and checks that each callback reaches the engine as a line under the Engine tag.
 * SGNMobile is created before the wrapper because Init takes the ad user from its device info.
 * AdsLogs.waitFor blocks until a given line appears, since callbacks arrive asynchronously. The
 * final assertEquals compares the whole IronSource sequence, so any extra, missing or reordered
 * callback fails the test.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;
import com.lantatra.gs.SGNMobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(HostTestRunner.class)
public class EngineIronSourceTest
{
	@Test
	public void adsPlayAndEachEventReachesTheEngine()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		try
		{
			EngineJNIActivity activity = app.get();
			// Needed before Init, because the IronSource user comes from
			// SGNMobile.activeInstance's device info.
			SGNMobile.createInstance(activity, EngineJNIActivity.class);
			EngineIronSource ads = activity.createIronSourceEngine();
			ads.SetAdsFBTestDeviceList(new String[] {"test-device"});
			// Calls made before Init reach no listener and the app keeps running.
			ads.ShowOfferwall("too_early");
			ads.LoadInterstitial();
			ads.GetOfferwallCredits();
			// 7 is the engine handle that every forwarded callback carries as its first argument.
			ads.Init(7);
			AdsLogs.waitFor("Engine", "IronSource OnOfferwallAvailable(7, available=true)");

			// True because OnRewardedVideoAvailabilityChanged with isAvailable=true came in during
			// Init.
			assertTrue(ads.IsVideoReady());
			ads.VideoPlay("level_end");
			AdsLogs.waitFor("Engine", "IronSource OnAdClosed(7)");
			// The stand-in's one video is used up: the show fails with 1023, which the engine hears of,
			// as it does of a show failing with any other code.
			assertFalse(ads.IsVideoReady());
			ads.VideoPlay("level_end");
			AdsLogs.waitFor("Engine", "IronSource OnAdFailedPlayback(7)");
			// The listener is called directly with code 520, which adds the second
			// OnAdFailedPlayback to the expected list.
			ads.onRewardedVideoAdShowFailed(new IronSourceError(520, "No internet connection"));

			ads.LoadInterstitial();
			AdsLogs.waitFor("Engine", "IronSource OnInterstitialAdReady(7)");
			assertTrue(ads.IsInterstitialReady());
			ads.InterstitialPlay("menu");
			AdsLogs.waitFor("Engine", "IronSource OnInterstitialClosed(7)");
			// The interstitial loaded earlier has been used, so this second show fails with 509
			// and the engine gets the code and description.
			ads.InterstitialPlay("menu");
			AdsLogs.waitFor("Engine", "IronSource OnInterstitialAdShowFailed(7, errorCode=509, errorDescription=Show Fail: No ads to show)");

			ads.ShowOfferwall("shop");
			AdsLogs.waitFor("Engine", "IronSource OnOfferwallClosed(7)");
			ads.GetOfferwallCredits();
			AdsLogs.waitFor("Engine", "IronSource OnOfferwallAdCredited(7, credits=0, totalCredits=0, totalCreditsFlag=false)");

			// Only lines starting with IronSource are compared, in logged order.
			assertEquals(Arrays.asList(
					"IronSource OnInit(7)",
					"IronSource OnRewardedVideoAvailabilityChanged(7, isAvailable=true)",
					"IronSource OnOfferwallAvailable(7, available=true)",
					"IronSource OnVideoBegin(7)",
					"IronSource OnRewardedVideoAvailabilityChanged(7, isAvailable=false)",
					"IronSource OnVideoEnd(7, isComplete=true, duration=1.00)",
					"IronSource OnRewardValidated(7, isRewardVideo=true)",
					"IronSource OnAdClosed(7)",
					"IronSource OnAdFailedPlayback(7)",
					"IronSource OnAdFailedPlayback(7)",
					"IronSource OnInterstitialAdReady(7)",
					"IronSource OnInterstitialAdOpened(7)",
					"IronSource OnInterstitialAdShowSucceeded(7)",
					"IronSource OnInterstitialClosed(7)",
					"IronSource OnInterstitialAdShowFailed(7, errorCode=509, errorDescription=Show Fail: No ads to show)",
					"IronSource OnOfferwallOpened(7)",
					"IronSource OnOfferwallClosed(7)",
					"IronSource OnOfferwallAdCredited(7, credits=0, totalCredits=0, totalCreditsFlag=false)"),
					AdsLogs.of("Engine").stream().filter(l -> l.startsWith("IronSource")).collect(Collectors.toList()));
			// The ad user is the device's judi, from the device identity that the engine set up first.
			assertTrue(AdsLogs.of("IronSource").contains("init app key ironsource-app-key, user " + SGNMobile.activeInstance.getDeviceInfo().judi));
			// The device list set before Init is handed to AdSettings.
			assertTrue(AdsLogs.of("AdSettings").contains("test devices [test-device]"));
		}
		finally
		{
			Host.kill(app.get());
		}
	}
}
