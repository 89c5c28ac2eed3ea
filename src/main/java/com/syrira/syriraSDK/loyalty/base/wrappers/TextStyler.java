/*
 * Collects a theme style into plain public fields for a custom drawing routine to put onto a
 * TextPaint. setStyle copies the font, size, first fill colour, outline and shadow.
 * setDefaultTextSize supplies a size when none has been set. applyFill and applyStroke then set
 * the paint up for a fill pass and an outline pass, both with the same typeface. The fields stay
 * public, so callers read the size, shadow and stroke flags directly.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.model.base.WPStyle;
import com.syrira.syriraSDK.utils.SyriraUtils;

/**
 * A theme text style resolved for drawing: typeface, size in pixels, colour, outline and shadow.
 */
public class TextStyler {
    private final Context context;
    public Typeface typeface = Typeface.DEFAULT;
    public float textSize;
    public int textColor = Color.WHITE;
    public boolean strokeEnabled;
    public int strokeColor;
    public float strokeWidth;
    public boolean shadowEnabled;
    public float shadowRadius;
    public float[] shadowOffset = new float[2];
    public int shadowColor;
    public boolean underline;
    public boolean effectsDisabled;

    public TextStyler(Context context) {
        this.context = context;
    }

    /**
     * Sets the size, in sp, that a style without a font size takes.
     */
    public void setDefaultTextSize(float size) {
        // This only fills an unset size. setStyle writes textSize only for a font size above zero,
        // so a style's size wins whatever the call order, and once any size is set later calls
        // here do nothing.
        if (textSize == 0) {
            textSize = SyriraUtils.convertDpToPixel(size, context);
        }
    }

    public void setStyle(WPStyle style) {
        if (style == null) {
            return;
        }
        // The typeface, size and colour are overwritten only when present, so they carry over from
        // an earlier style; the outline and shadow flags are instead recomputed on every call.
        if (style.getFont() != null) {
            Typeface font = LoyaltyManager.getInstance().getTypeface(style.getFont().getFontName());
            if (font != null) {
                typeface = font;
            }
            if (style.getFont().getSize() > 0) {
                textSize = SyriraUtils.convertDpToPixel(style.getFont().getSize(), context);
            }
        }
        if (style.getColor() != null) {
            // Only the first colour of the fill is used, so a gradient fill draws as its first
            // colour.
            textColor = style.getColor().getColorTable()[0];
        }
        // A later style without an outline turns stroking off, but the old width and colour stay
        // in the fields.
        strokeEnabled = style.getOutLine() != null && style.getOutLine().getColor() != null;
        if (strokeEnabled) {
            strokeWidth = style.getOutLine().getWidth();
            strokeColor = style.getOutLine().getColor().getColorTable()[0];
        }
        shadowEnabled = style.getShadow() != null && style.getShadow().getColor() != null;
        if (shadowEnabled) {
            shadowRadius = style.getShadow().getRadius();
            shadowOffset = new float[]{style.getShadow().getOffsetX(), style.getShadow().getOffsetY()};
            shadowColor = style.getShadow().getColor().getColorTable()[0];
        }
    }

    public void applyFill(TextPaint paint, int x, int y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
    }

    public void applyStroke(TextPaint paint, int x, int y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setTypeface(typeface);
    }
}
