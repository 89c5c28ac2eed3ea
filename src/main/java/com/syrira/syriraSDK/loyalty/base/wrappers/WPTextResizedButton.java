/*
 * Builds a button's look from theme data. setRoundCorners stores a radius, setColor turns a colour
 * fill into a rounded top-to-bottom gradient, setBackgroundImage stretches the first bitmap, and
 * onDraw paints a badge over the label. The radius is read only when setColor builds its drawable,
 * so setRoundCorners must come first. Several other setters just forward to setColor or
 * setBackgroundImage.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;
import com.syrira.syriraSDK.loyalty.model.base.WPShape;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.List;

/**
 * A themed button: a label that shrinks to fit, on a colour fill or an image, with an optional
 * notification badge in its top corner.
 */
public class WPTextResizedButton extends WPResizedText {
    public boolean active;
    public boolean autoResize;
    public boolean orientation;
    /**
     * In pixels, converted from the shape's dp value; zero until setRoundCorners runs.
     */
    private float cornerRadius;
    private Bitmap notificationIcon;

    public WPTextResizedButton(Context context) {
        this(context, null);
    }

    public WPTextResizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    public WPTextResizedButton setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public WPTextResizedButton withText(String text) {
        return setText(text);
    }

    /**
     * Fits the label to the button again.
     */
    public void resize() {
        // A new layout pass lets auto-sizing measure the label again.
        requestLayout();
    }

    public void setRoundCorners(WPShape shape) {
        if (shape != null) {
            cornerRadius = SyriraUtils.convertDpToPixel(shape.getCornerRadius(), getContext());
        }
    }

    public void setColor(WPColorStyle colorStyle) {
        int[] colors = colorStyle.getColorTable();
        GradientDrawable fill = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors.length > 1 ? colors : new int[]{colors[0], colors[0]});
        fill.setCornerRadius(cornerRadius);
        setBackground(fill);
    }

    public void setBackgroundColor(WPColorStyle colorStyle) {
        setColor(colorStyle);
    }

    public void withBackgroundColor(WPColorStyle colorStyle) {
        setColor(colorStyle);
    }

    public void applyBackgroundColor(WPColorStyle colorStyle) {
        setColor(colorStyle);
    }

    /**
     * The first image stretched over the button.
     */
    public void setBackgroundImage(List<Bitmap> images) {
        if (images != null && !images.isEmpty()) {
            // The image background carries no corner radius, and a null or empty list keeps the
            // current background.
            setBackground(new BitmapDrawable(getResources(), images.get(0)));
        }
    }

    public void setBackgroundImages(List<Bitmap> images) {
        setBackgroundImage(images);
    }

    public void applyBackgroundImages(List<Bitmap> images) {
        setBackgroundImage(images);
    }

    public void setBitmaps(List<Bitmap> images) {
        setBackgroundImage(images);
    }

    public void setNotificationIcon(Bitmap icon) {
        notificationIcon = icon;
        // Redraws so the badge appears or, with a null icon, disappears.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the height is zero, which would scale the badge to nothing.
        if (notificationIcon != null && getHeight() > 0) {
            // The badge is 40% of the button's height, e.g. 30 px on a 75 px button; it is drawn
            // after the label so it sits on top, flush with the top right corner.
            Bitmap badge = SyriraUtils.scaleToFitHeight(notificationIcon, getHeight() * .4f);
            canvas.drawBitmap(badge, getWidth() - badge.getWidth(), 0, null);
        }
    }
}
