package com.syrira.syriraSDK.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;

/**
 * Helpers of the SDK: units, bitmaps, text sizes, view effects and resource look-ups.
 */
public final class SyriraUtils {

    private SyriraUtils() {
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The app's string resource of that name, formatted with args; the name itself when there is
     * no such resource.
     */
    public static String getStringResourceByName(Context context, String name, Object... args) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id, args);
    }

    public static void changeDirection(Activity activity, boolean rtl) {
        activity.getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public static void showAnimation(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(300);
        }
    }

    public static void hideAnimation(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.setVisibility(View.INVISIBLE));
        }
    }

    public static Bitmap scaleToFitHeight(Bitmap bitmap, float height) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, Math.round(height)), true);
    }

    public static Bitmap scaleToFitWidth(Bitmap bitmap, float width) {
        int height = Math.max(1, Math.round(bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), height, true);
    }

    /**
     * The bounds of text drawn at textSize pixels.
     */
    public static Rect textViewSizeCalculator(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return textViewSizeCalculator(text, paint);
    }

    public static Rect textViewSizeCalculator(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * The time from now until end (both in milliseconds) as "2 days", "5 hours", "12 minutes" or
     * "30 seconds"; "active" once end has passed.
     */
    public static String calculateRemainingDays(long end, long now, LoyaltyStringProvider strings) {
        long seconds = (end - now) / 1000;
        if (seconds < 0) {
            return "active";
        } else if (seconds >= 86400) {
            return seconds / 86400 + " days";
        } else if (seconds >= 3600) {
            return seconds / 3600 + " hours";
        } else if (seconds >= 60) {
            return seconds / 60 + " minutes";
        }
        return seconds + " seconds";
    }

    /**
     * Gives view a background of color with rounded corners.
     */
    public static void ViewWithRoundCorner(View view, int color, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
