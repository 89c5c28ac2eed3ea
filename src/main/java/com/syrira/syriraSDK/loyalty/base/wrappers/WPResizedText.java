/*
 * A one-line text view whose platform auto-sizing scales the text down uniformly to fit, with
 * chaining setters for text and theme style.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.util.AttributeSet;

import com.syrira.syriraSDK.loyalty.model.base.WPStyle;

/**
 * A themed text view whose text shrinks to fit its width.
 */
public class WPResizedText extends WPTextView {

    public WPResizedText(Context context) {
        this(context, null);
    }

    public WPResizedText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single line makes auto-sizing shrink long text instead of wrapping it onto more lines.
        setMaxLines(1);
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public WPResizedText applyText(String text) {
        setText(text);
        return this;
    }

    public WPResizedText setTextValue(String text) {
        return applyText(text);
    }

    public WPResizedText applyStyle(WPStyle style) {
        setStyle(style);
        return this;
    }
}
