/*
 * Holds the loyalty SDK's shared state in one lazily created instance, which callers get from
 * getInstance and then read or assign through public fields. The state covers the theme, UI
 * sections, locale maps, point counters, screen metrics, notification settings and a typeface
 * cache. The constructor creates the theme, sections, analytics tracker and both locale maps, so
 * these are non-null from the first access. getClientLanguage and getLoyaltyLanguage both look up
 * languageCode, so it must be assigned before either returns anything but "".
 */
package com.syrira.syriraSDK.loyalty;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.syrira.syriraSDK.PreferenceStore;
import com.syrira.syriraSDK.analytics.AnalyticsTracker;
import com.syrira.syriraSDK.loyalty.model.base.Notifications;
import com.syrira.syriraSDK.loyalty.model.localization.Localized;
import com.syrira.syriraSDK.loyalty.model.start.LoyTheme;
import com.syrira.syriraSDK.loyalty.model.start.UISections;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Loyalty Manager Class</h1>
 */
public final class LoyaltyManager {

    private static LoyaltyManager instance;
    public int state = 0;

    public AnalyticsTracker analyticsTracker;

    public Localized<String> clientLocaleMap, loyaltyLocaleMap;
    public String loyaltyCardId, languageCode, themeName;
    public LoyTheme theme;
    public UISections sections;
    public int screenWidth;
    public long totalPoints, currentPoints, earnedPoints;
    public int screenHeight, densityDpi, buttonColor;

    public float density;


    public boolean ready, trackingEnabled;

    public Notifications notifications;
    public JSONObject localizations;

    public PreferenceStore preferences;

    /**
     * Typeface cache keyed by uri, filled through cacheTypeface and read through getTypeface.
     */
    private Map<String, Typeface> typefaces;


    private LoyaltyManager() {
        typefaces = new HashMap<>();
        theme = new LoyTheme();
        analyticsTracker = new AnalyticsTracker();
        clientLocaleMap = new Localized<>();
        loyaltyLocaleMap = new Localized<>();
        sections = new UISections();
    }

    public static LoyaltyManager getInstance() {
        if (instance == null) {
            instance = new LoyaltyManager();
        }
        return instance;
    }

    /**
     * Returns null for a uri that has not been cached yet, so callers must be ready to load and
     * cache it themselves.
     */
    public final Typeface getTypeface(String uri) {
        return typefaces.get(uri);
    }

    /**
     * The first typeface stored for a uri wins; a later call with the same uri is ignored rather
     * than replacing it.
     */
    public final void cacheTypeface(String uri, Typeface typeface) {
        synchronized (typefaces) {
            if (!typefaces.containsKey(uri)) {
                typefaces.put(uri, typeface);
            }
        }
    }

    /**
     * getInt and getBoolean throw JSONException when "total" or "enabled" is missing or has the
     * wrong type. Because the field is assigned only after both reads succeed, a failed parse
     * leaves the previous notifications value in place.
     */
    public final void parseNotifications(JSONObject data) throws JSONException {
        Notifications notif = new Notifications();
        notif.setTotal(data.getInt("total"));
        notif.setEnabled(data.getBoolean("enabled"));
        this.notifications = notif;
    }



    /**
     * Returns "" while no language code is set; otherwise whatever clientLocaleMap holds for that code.
     */
    public final String getClientLanguage() {
        if (!TextUtils.isEmpty(languageCode)) {
            return clientLocaleMap.get(languageCode);
        }
        return "";
    }

    /**
     * Same rule as getClientLanguage: "" until a language code is set.
     */
    public final String getLoyaltyLanguage() {
        if (!TextUtils.isEmpty(languageCode)) {
            return loyaltyLocaleMap.get(languageCode);
        }
        return "";
    }

}
