package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.model.base.WPStyle;

/**
 * A text view that takes its font, size, colour and shadow from a theme style. The setters return
 * the view, so text and style chain.
 */
public class WPTextView extends AppCompatTextView {

    public WPTextView(Context context) {
        super(context);
    }

    public WPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WPTextView setText(String text) {
        super.setText(text);
        return this;
    }

    public WPTextView withText(String text) {
        return setText(text);
    }

    /**
     * A null style, or a part of it that is missing, keeps the view's current look.
     */
    public WPTextView setStyle(WPStyle style) {
        if (style == null) {
            return this;
        }
        if (style.getFont() != null) {
            Typeface typeface = LoyaltyManager.getInstance().getTypeface(style.getFont().getFontName());
            if (typeface != null) {
                setTypeface(typeface);
            }
            if (style.getFont().getSize() > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getFont().getSize());
            }
        }
        if (style.getColor() != null && style.getColor().getColors() != null && !style.getColor().getColors().isEmpty()) {
            setTextColor(Color.parseColor(style.getColor().getColors().get(0)));
        }
        if (style.getShadow() != null && style.getShadow().getColor() != null) {
            setShadowLayer(style.getShadow().getRadius(), style.getShadow().getOffsetX(), style.getShadow().getOffsetY(),
                    style.getShadow().getColor().getColorTable()[0]);
        }
        return this;
    }

    public WPTextView setTextStyle(WPStyle style) {
        return setStyle(style);
    }

    public WPTextView withStyle(WPStyle style) {
        return setStyle(style);
    }
}
