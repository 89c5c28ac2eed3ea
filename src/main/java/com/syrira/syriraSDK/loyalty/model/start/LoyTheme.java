package com.syrira.syriraSDK.loyalty.model.start;

import android.graphics.Color;

import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The theme of the start response. Its "loyalty" part styles the screens; the other keys are
 * colours and sizes of single views. A screen that finds no loyalty part closes.
 */
public class LoyTheme {
    private JSONObject themeObject = new JSONObject();
    private LoyaltyTheme loyalty;
    private int cornerRadius;

    /**
     * A theme without a loyalty part that parses throws, and the session start reports an error.
     */
    public void setThemeObject(JSONObject theme) throws JSONException, JsonParseException {
        themeObject = theme;
        loyalty = JsonParser.parse(LoyaltyTheme.class, theme.getJSONObject("loyalty"));
    }

    public LoyaltyTheme getLoyalty() {
        return loyalty;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getBackButtonIcon() {
        return themeObject.optString("backButtonIcon");
    }

    public String getLoyaltyTitleFontColor() {
        return themeObject.optString("titleFontColor");
    }

    public String getCardBackgroundColor() {
        return themeObject.optString("cardBackgroundColor");
    }

    public String getAvatarBackgroundColor() {
        return themeObject.optString("avatarBackgroundColor");
    }

    public String getNotificationColor() {
        return themeObject.optString("notificationColor");
    }

    public int getBgColor() {
        return color("bgColor");
    }

    public int getTextColor() {
        return color("textColor");
    }

    public int getQuestPendingColor() {
        return color("questPendingColor");
    }

    public int getQuestCurrentColor() {
        return color("questCurrentColor");
    }

    public int getQuestCompletedColor() {
        return color("questCompletedColor");
    }

    public float getQuestCircleWidth() {
        return (float) themeObject.optDouble("questCircleWidth", 0);
    }

    public int getOddTableViewCellBgColor() {
        return color("oddTableViewCellBgColor");
    }

    public int getEvenTableViewCellBgColor() {
        return color("evenTableViewCellBgColor");
    }

    public int getEarnPointsTipBgColor() {
        return color("earnPointsTipBgColor");
    }

    /**
     * The colour under key, such as "#1A1A1A"; 0 (transparent) when the theme has none.
     */
    private int color(String key) {
        String value = themeObject.optString(key);
        return value.isEmpty() ? 0 : Color.parseColor(value);
    }
}
