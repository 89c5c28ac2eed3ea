package com.syrira.syriraSDK.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Small helpers of the SDK: ids, units, bitmaps, text measures, fades, layout direction, strings
 * and the checks of the tracking calls.
 */
public final class SyriraUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /** Scales keeping the aspect ratio so that the height becomes the given one. */
    public static Bitmap scaleToFitHeight(Bitmap bitmap, float height) {
        int h = Math.max(1, Math.round(height));
        int w = Math.max(1, Math.round(bitmap.getWidth() * height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Scales keeping the aspect ratio so that the width becomes the given one. */
    public static Bitmap scaleToFitWidth(Bitmap bitmap, float width) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static Rect textViewSizeCalculator(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return textViewSizeCalculator(text, paint);
    }

    /** The bounds that the text takes when drawn with the paint. */
    public static Rect textViewSizeCalculator(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /** Fades the view in, unless it is already shown. */
    public static void showAnimation(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            fade(view, 0f, 1f);
        }
    }

    /** Fades the view out and leaves it invisible, unless it is already hidden. */
    public static void hideAnimation(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            fade(view, 1f, 0f);
            view.setVisibility(View.INVISIBLE);
        }
    }

    private static void fade(View view, float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    public static void changeDirection(Activity activity, boolean rtl) {
        activity.getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Time from now to the end in its largest whole unit, e.g. "3 days" or "5 minutes"; "0 seconds"
     * once the end has passed.
     */
    public static String calculateRemainingDays(long endMillis, long nowMillis, LoyaltyStringProvider strings) {
        long seconds = Math.max(0, (endMillis - nowMillis) / 1000);
        if (seconds >= 86400) {
            return seconds / 86400 + " days";
        }
        if (seconds >= 3600) {
            return seconds / 3600 + " hours";
        }
        if (seconds >= 60) {
            return seconds / 60 + " minutes";
        }
        return seconds + " seconds";
    }

    /** The app's string resource of that name formatted with args; the name itself when none. */
    public static String getStringResourceByName(Context context, String name, Object... args) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id, args);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True for an ISO 4217 code, such as "USD". */
    public static boolean isCurrencyCode(String code) {
        try {
            return Currency.getInstance(code) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int colorStringToInt(String color) {
        return Color.parseColor(color);
    }

    public static boolean checkEqualsExcluded(String name, List<String> excluded) {
        return excluded != null && excluded.contains(name);
    }

    /** Replaces digits of other scripts (Arabic-Indic, for one) with 0-9. */
    public static String transformStringToEnglishLocale(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return result.toString();
    }

    public static JSONArray objectToJSONArray(Object list) {
        return new JSONArray((List<?>) list);
    }

    public static JSONObject hashMapToJSONObject(Object map) {
        return new JSONObject((Map<?, ?>) map);
    }

    /** Gives the view a background of the colour with rounded corners. */
    public static void ViewWithRoundCorner(View view, int color, float cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
