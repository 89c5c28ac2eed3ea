/* Stand-in for IronSource's mediation SDK. The ad network is not rebuilt: init loads one stand-in rewarded
 * video and makes the offerwall available; loadInterstitial loads one stand-in interstitial. A shown ad
 * plays at once and is used up: the video opens, starts, ends, rewards its placement and closes, the
 * interstitial opens, shows and closes, the offerwall opens and closes with no offer completed, so the
 * credits stay 0. Without an ad, a show fails with the SDK's documented codes (1023 for a rewarded video,
 * 509 otherwise; a load or credits query before init, 510 and 508). Listeners hear on the main thread; a
 * call made before its listener is set tells nobody. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    private static final String TAG = "IronSource";

    private static volatile RewardedVideoListener rewardedVideoListener;
    private static volatile InterstitialListener interstitialListener;
    private static volatile OfferwallListener offerwallListener;
    private static volatile String userId;
    private static volatile boolean initialized;
    private static volatile boolean videoAvailable;
    private static volatile boolean interstitialReady;

    private IronSource() {
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** The stand-in device has no advertising id service. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init app key " + appKey + ", user " + userId);
        initialized = true;
        videoAvailable = true;
        interstitialReady = false;
        post(() -> {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            offerwallListener.onOfferwallAvailable(true);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return videoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        if (!videoAvailable) {
            post(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(1023, "Show RV called when there are no available ads to show")));
            return;
        }
        videoAvailable = false;
        post(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAvailabilityChanged(false);
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void loadInterstitial() {
        if (!initialized) {
            if (interstitialListener != null) post(() -> interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Load Fail: init was not called")));
            return;
        }
        interstitialReady = true;
        post(() -> interstitialListener.onInterstitialAdReady());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            post(() -> interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "Show Fail: No ads to show")));
            return;
        }
        interstitialReady = false;
        post(() -> {
            InterstitialListener listener = interstitialListener;
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    public static void showOfferwall(String placementName) {
        if (!initialized) {
            if (offerwallListener != null) post(() -> offerwallListener.onOfferwallShowFailed(new IronSourceError(509, "Show Fail: No ads to show")));
            return;
        }
        post(() -> {
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        });
    }

    public static void getOfferwallCredits() {
        if (!initialized) {
            if (offerwallListener != null) post(() -> offerwallListener.onGetOfferwallCreditsFailed(new IronSourceError(508, "Init failure")));
            return;
        }
        post(() -> offerwallListener.onOfferwallAdCredited(0, 0, false));
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) {
    }

    public static void removeImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) {
    }
}
