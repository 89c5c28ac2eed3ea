/*
 * Looks up the key in the manager's localizations on every call, for the current loyalty language,
 * so the JSON is never cached here.
 */
package com.syrira.syriraSDK.loyalty.base;

import android.content.Context;
import android.text.TextUtils;

import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.utils.SyriraUtils;

import org.json.JSONException;

/**
 * Looks up localized strings in the loyalty data, falling back to the app's string resources.
 */
public final class LoyaltyStringProvider {
    private Context context;
    private LoyaltyManager loyalty;

    public LoyaltyStringProvider(Context context, LoyaltyManager loyalty) {
        this.context = context;
        this.loyalty = loyalty;
    }

    public final String getLocalizedString(String key, Object... args) {
        String text;
        try {
            // An empty localizations object counts as a failure and goes straight to the resource
            // lookup. For example, {"k":{"en":"Hi %s"}} with language "en" and argument "Ann"
            // yields "Hi Ann". A missing key or language throws JSONException and falls back to
            // the resource named by key.
            if (TextUtils.isEmpty(loyalty.localizations.toString())) {
                throw new JSONException("Json is Empty");
            }
            text = String.format(loyalty.localizations.getJSONObject(key).getString(loyalty.getLoyaltyLanguage()), args);
        } catch (JSONException e) {
            text = SyriraUtils.getStringResourceByName(context, key, args);
        }
        return text;
    }
}
