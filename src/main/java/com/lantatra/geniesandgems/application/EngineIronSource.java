package com.lantatra.geniesandgems.application;

import android.os.AsyncTask;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.lantatra.gs.SGNMobile;

import java.util.Arrays;

/**
 * Forwards IronSource rewarded video, offerwall and interstitial events to the native engine.
 * Every callback posts to the GL thread and passes m_handle so native code can route the event to
 * its owner.
 */
public class EngineIronSource implements RewardedVideoListener, OfferwallListener, InterstitialListener {

    private static final String TAG = "EngineIronSource";

    private long m_handle;
    private EngineJNIActivity m_activity;
    private final String FALLBACK_USER_ID = "userId";
    /**
     * Written by a background fetch thread and read by callers of GetAdvertiserId, hence volatile.
     */
    private volatile String m_cachedAdvertiserId = "";

    /**
     * Native receivers; each takes the handle given to Init.
     */
    private static native void OnInit(long handle);
    private static native void OnRewardedVideoAvailabilityChanged(long handle, boolean isAvailable);
    private static native void OnRewardValidated(long handle, boolean isRewardVideo);
    private static native void OnVideoBegin(long handle);
    private static native void OnVideoEnd(long handle, boolean isComplete, double duration);
    private static native void OnAdClosed(long handle);
    private static native void OnAdFailedPlayback(long handle);
    private static native void OnAdClick(long handle);
    private static native void OnOfferwallAvailable(long handle, boolean available);
    private static native void OnOfferwallOpened(long handle);
    private static native void OnOfferwallShowFailed(long handle, int errorCode, String errorDescription);
    private static native void OnOfferwallAdCredited(long handle, int credits, int totalCredits, boolean totalCreditsFlag);
    private static native void OnGetOfferwallCreditsFailed(long handle, int errorCode, String errorDescription);
    private static native void OnOfferwallClosed(long handle);

    private static native void OnInterstitialAdReady(long handle);
    private static native void OnInterstitialAdLoadFailed(long handle, int errorCode, String errorDescription);
    private static native void OnInterstitialAdOpened(long handle);
    private static native void OnInterstitialClosed(long handle);
    private static native void OnInterstitialAdShowSucceeded(long handle);
    private static native void OnInterstitialAdShowFailed(long handle, int errorCode, String errorDescription);
    private static native void OnInterstitialAdClicked(long handle);

    public EngineIronSource(EngineJNIActivity activity)
    {
        m_activity = activity;
    }

    /**
     * Fetches the advertiser id off the main thread. onPostExecute then initialises the SDK on the
     * UI thread and reports OnInit on the GL thread.
     */
    public void Init(long handle)
    {
        Log.d(TAG, "Initializing IronSource SDK!");

        AsyncTask<Void, Void, String> aTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(m_activity);
            }

            @Override
            protected void onPostExecute(final String advertisingId) {
                TextUtils.isEmpty(advertisingId);

                // The app key comes from the manifest. The user id is the device info's judi
                // value, not the advertiser id fetched above.
                initIronSource(m_activity.getManifestXMLString("sgn_ironsource_id"), SGNMobile.activeInstance.getDeviceInfo().judi);

                m_activity.runOnGLThread(() -> EngineIronSource.OnInit(EngineIronSource.this.m_handle));
            }
        };

        aTask.execute();

        // The lambdas read m_handle when they run, not when they are created, so they use the
        // value stored here.
        m_handle = handle;
    }

    /**
     * Listeners, client-side callbacks and the user id are set before IronSource.init so that
     * events raised during init reach this object.
     */
    private void initIronSource(String appKey, String userId) {
        IronSource.setRewardedVideoListener(this);
        IronSource.setInterstitialListener(this);
        IronSource.setOfferwallListener(this);

        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(m_activity, appKey);
    }

    /**
     * The result arrives through onInterstitialAdReady or onInterstitialAdLoadFailed.
     */
    public void LoadInterstitial()
    {
        IronSource.loadInterstitial();
    }

    public void VerifyIntegration()
    {
        IntegrationHelper.validateIntegration(m_activity);
    }

    /**
     * Returns the cached id at once. While it still holds its initial value, each call starts
     * another thread to fetch it. Early calls therefore get the initial value, and later calls get
     * the fetched id.
     */
    public String GetAdvertiserId()
    {
        if(m_cachedAdvertiserId == "")
        {
            Thread aGetAdvertiserIdHandler = new HandlerThread("GetAdvertiserIdHandler")
            {
                @Override
                public void run()
                {
                    m_cachedAdvertiserId = IronSource.getAdvertiserId(m_activity);
                }
            };

            aGetAdvertiserIdHandler.start();
        }

        return m_cachedAdvertiserId;
    }

    public boolean IsVideoReady()
    {
        return IronSource.isRewardedVideoAvailable();
    }

    public void VideoPlay(String triggerPlacement)
    {
        IronSource.showRewardedVideo(triggerPlacement);
    }

    public boolean IsInterstitialReady()
    {
        return IronSource.isInterstitialReady();
    }

    public void InterstitialPlay(String placementId)
    {
        IronSource.showInterstitial(placementId);
    }

    /**
     * Registers test devices with the Facebook ads library; a null array throws.
     */
    public void SetAdsFBTestDeviceList(String[] testDeviceArray)
    {
        AdSettings.addTestDevices(Arrays.asList(testDeviceArray));
    }

    public void ShowOfferwall(String placementId)
    {
        IronSource.showOfferwall(placementId);
    }

    /**
     * The result arrives through onOfferwallAdCredited or onGetOfferwallCreditsFailed.
     */
    public void GetOfferwallCredits(){
        IronSource.getOfferwallCredits();
    }

    /**
     * Must follow the activity's own onResume and onPause so the SDK tracks its state.
     */
    public void onResume()
    {
        IronSource.onResume(m_activity);
    }

    public void onPause()
    {
        IronSource.onPause(m_activity);
    }

    //----  RewardedVideo Listener  ----

    /**
     * Invoked when there is a change in the ad availability status.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(final boolean isAvailable) {
        // The flag is captured at call time, so the engine gets this call's value.
        m_activity.runOnGLThread(() -> EngineIronSource.OnRewardedVideoAvailabilityChanged(EngineIronSource.this.m_handle, isAvailable));
    }

    /**
     * Invoked when the user completed the video and should be rewarded.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement is ignored; true marks the reward as coming from a rewarded video.
        m_activity.runOnGLThread(() -> EngineIronSource.OnRewardValidated(EngineIronSource.this.m_handle, true));
    }

    /**
     * Invoked when the RewardedVideo ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        m_activity.runOnGLThread(() -> EngineIronSource.OnVideoBegin(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the rewarded video has finished playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
        // This callback carries no completion flag or duration, so the engine always receives
        // complete = true and duration 1.0.
        m_activity.runOnGLThread(() -> EngineIronSource.OnVideoEnd(EngineIronSource.this.m_handle, true, 1.0d));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        m_activity.runOnGLThread(() -> EngineIronSource.OnAdClosed(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the rewarded video could not be shown; every error code is reported to the engine.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onRewardedVideoAdShowFailed " + ironSourceError);

        m_activity.runOnGLThread(() -> EngineIronSource.OnAdFailedPlayback(EngineIronSource.this.m_handle));
    }

    @Override
    public void onRewardedVideoAdStarted() {
        // Only logged; the engine learns that playback began from onRewardedVideoAdOpened.
        Log.d(TAG, "onRewardedVideoAdStarted");
    }

    /**
     * Invoked when the video ad is clicked.
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdClicked");
        m_activity.runOnGLThread(() -> EngineIronSource.OnAdClick(EngineIronSource.this.m_handle));
    }

    //---- OfferwallListener ----

    /**
     * Invoked when the availability of the Offerwall is reported.
     *
     * @param isAvailable
     */
    @Override
    public void onOfferwallAvailable(boolean isAvailable) {
        Log.d(TAG, "onOfferwallAvailable: " + isAvailable);
        m_activity.runOnGLThread(() -> EngineIronSource.OnOfferwallAvailable(EngineIronSource.this.m_handle, isAvailable));
    }

    /**
     * Invoked when the Offerwall has opened.
     */
    @Override
    public void onOfferwallOpened() {
        Log.d(TAG, "onOfferwallOpened");
        m_activity.runOnGLThread(() -> EngineIronSource.OnOfferwallOpened(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the Offerwall fails to show.
     *
     * @param error - A IronSourceError Object which represents the reason of 'showOfferwall' failure.
     */
    @Override
    public void onOfferwallShowFailed(IronSourceError error) {
        Log.d(TAG, "onOfferwallShowFailed " + error);
        // The code and message are read inside the lambda, on the GL thread, from the captured
        // error object.
        m_activity.runOnGLThread(() -> EngineIronSource.OnOfferwallShowFailed(EngineIronSource.this.m_handle, error.getErrorCode(), error.getErrorMessage()));
    }

    /**
     * Invoked when the user is credited for an Offer; the values are forwarded to the engine.
     *
     * @param credits           - The number of credits the user has earned.
     * @param totalCredits      - The total number of credits earned by the user.
     * @param totalCreditsFlag  - Flag passed through from the SDK.
     * @return boolean - always true.
     */
    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Log.d(TAG, "onOfferwallAdCredited: " + credits + ", " + totalCredits + ", " + totalCreditsFlag);
        m_activity.runOnGLThread(() -> EngineIronSource.OnOfferwallAdCredited(EngineIronSource.this.m_handle, credits, totalCredits, totalCreditsFlag));
        // Returning true tells the SDK the credits were received. It is returned before the engine
        // has handled them on the GL thread.
        return true;
    }

    /**
     * Invoked when the method 'getOfferwallCredits' fails to retrieve
     * the user's credit balance info.
     *
     * @param error - A IronSourceError Object which represents the reason of 'getOfferwallCredits' failure.
     */
    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {
        Log.d(TAG, "onGetOfferwallCreditsFailed " + error);
        m_activity.runOnGLThread(() -> EngineIronSource.OnGetOfferwallCreditsFailed(EngineIronSource.this.m_handle, error.getErrorCode(), error.getErrorMessage()));
    }

    @Override
    public void onOfferwallClosed() {
        Log.d(TAG, "onOfferwallClosed");
        m_activity.runOnGLThread(() -> EngineIronSource.OnOfferwallClosed(EngineIronSource.this.m_handle));
    }

    //---- InterstitialAdListener ----

    /**
     * Invoked when Interstitial Ad is ready to be shown after load function was called.
     */
    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdReady(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the Interstitial ad was not loaded.
     * @param ironSourceError - An object which represents the reason of loadInterstitial failure.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdLoadFailed " + ironSourceError);
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdLoadFailed(EngineIronSource.this.m_handle, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage()));
    }

    /**
     * Invoked when the ad is opened.
     */
    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdOpened(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the ad is closed.
     */
    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialClosed(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when the Interstitial ad was shown successfully.
     */
    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdShowSucceeded(EngineIronSource.this.m_handle));
    }

    /**
     * Invoked when Interstitial Ad showing failed.
     * @param ironSourceError - An object which represents the reason of showInterstitial failure.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdShowFailed " + ironSourceError);
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdShowFailed(EngineIronSource.this.m_handle, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage()));
    }

    /**
     * Invoked when end user clicked on the interstitial ad
     */
    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
        m_activity.runOnGLThread(() -> EngineIronSource.OnInterstitialAdClicked(EngineIronSource.this.m_handle));
    }
}
