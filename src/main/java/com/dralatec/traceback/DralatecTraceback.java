/*
 * Declares the SDK's public entry points. getInstance returns the implementation's instance, and
 * callers go through it to start and shut down the SDK, set user data and listeners, and report
 * ad, cross-promotion and purchase events.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.ads.DralatecTracebackImpl;

import java.util.List;

import org.json.JSONObject;

/** The SDK's public calls; the one instance is the implementation's. */
public abstract class DralatecTraceback {

    /**
     * Delegates to DralatecTracebackImpl, which owns the instance.
     */
    public static DralatecTraceback getInstance() {
        return DralatecTracebackImpl.getInstance();
    }

    /** The start with the app's user id, which travels in the config. */
    public void initialize(Activity activity, String appKey, String userId) {
        // Builds a config that differs from the defaults only in the user id, then calls the
        // Activity overload that takes a config. For example, userId "u1" gives getUserId "u1" and
        // isUserIdSet true.
        initialize(activity, appKey, new DralatecConfig.Builder().setUserId(userId).build());
    }

    public abstract void initialize(Application application, String appKey);

    public abstract void initialize(Application application, String appKey, DralatecConfig config);

    public abstract void initialize(Activity activity, String appKey);

    public abstract void initialize(Activity activity, String appKey, DralatecConfig config);

    public abstract void shutdown();

    public abstract void setUserConsent(boolean isConsentGiven);

    /**
     * The id arrives through the callback, not as a return value.
     */
    public abstract void getGAIDWithFallbackAsync(Context context, UidReadyCallback callback);

    public abstract void changeUserId(String newUserId);

    public abstract void addExtraUserId(String extraUserId);

    public abstract void overrideCountryCode(String countryCode);

    public abstract void addTags(List<String> tags);

    public abstract void removeTags(List<String> tags);

    public abstract void setAdListener(AdListener adListener);

    public abstract void onInAppPurchaseCompleted(String purchaseData, double revenue, String productSku);

    public abstract void onCrossPromotionAdDisplayed(Object ad, Advertising.AdType adType, String message);

    public abstract void onCrossPromotionAdClicked(Object ad, Advertising.AdType adType, String message);

    public abstract void onCrossPromotionAdClosed(Object ad, Advertising.AdType adType, String message);

    public abstract void setConnectorStatusListener(ConnectorStatusListener connectorStatusListener);

    public abstract void setAdsCustomData(DralatecAdsCustomData adsCustomData);

    /**
     * The four ad callbacks each take the placement id, the ad type and a JSON object that is
     * passed along as the client callback.
     */
    public abstract void onAdDisplayed(String placeId, Advertising.AdType adType, JSONObject clientCallback);

    public abstract void onAdClicked(String placeId, Advertising.AdType adType, JSONObject clientCallback);

    public abstract void onVideoCompleted(String placeId, Advertising.AdType adType, JSONObject clientCallback);

    public abstract void onAdClosed(String placeId, Advertising.AdType adType, JSONObject clientCallback);
}
