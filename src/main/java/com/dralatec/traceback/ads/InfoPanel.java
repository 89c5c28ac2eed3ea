/*
 * Lays out four white, shadowed text labels pinned to the corners of a full-width panel that is
 * 64dp tall with 8dp padding. The top labels use 18sp text and the bottom ones 12sp. The labels
 * are public fields, so callers can set their text after construction. Each label's hint comes
 * from decodeString, which passes the input through Cipher2.decryptPair two chars at a time using
 * the class's four key chars.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Panel with a text label in each of its four corners.
 */
public final class InfoPanel extends RelativeLayout {
    private RelativeLayout.LayoutParams layoutParams;
    public TextView topLeftText;
    public TextView topRightText;
    public TextView bottomLeftText;
    public TextView bottomRightText;

    public InfoPanel(final Context context) {
        super(context);
        // Converts 64dp to pixels, adding 0.5 before the cast so the value rounds instead of
        // truncating; at density 2.0 this gives (int) 128.5 = 128 pixels.
        final int panelHeight = (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                panelHeight);
        setLayoutParams(layoutParams);

        final int panelPadding = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        setPadding(panelPadding, panelPadding, panelPadding, panelPadding);

        topLeftText = createLabel(decodeString("").intern(), Gravity.START, 18, Gravity.START, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
        topRightText = createLabel(decodeString("").intern(), Gravity.END, 18, Gravity.END, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomLeftText = createLabel(decodeString("").intern(), Gravity.START, 12, Gravity.START, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
        bottomRightText = createLabel(decodeString("").intern(), Gravity.END, 12, Gravity.END, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);

        addView(topLeftText);
        addView(topRightText);
        addView(bottomLeftText);
        addView(bottomRightText);
    }

    /**
     * The varargs rules must hold at least two RelativeLayout verbs, and only the first two are
     * applied: one vertical edge and one horizontal edge. The RelativeLayout params copy their
     * WRAP_CONTENT width and height from the FrameLayout params.
     */
    private TextView createLabel(final String hint, final int gravity, final int textSize, final int layoutGravity, final int... rules) {
        final TextView textView = new TextView(getContext());
        final FrameLayout.LayoutParams textLayout =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        textLayout.gravity = layoutGravity;
        final RelativeLayout.LayoutParams rLayout =
                new RelativeLayout.LayoutParams(textLayout);

        for (int i = 0; i < 2; i++) {
            rLayout.addRule(rules[i]);
        }

        textView.setTextColor(Color.WHITE);
        // A 2px black shadow with no offset outlines the white text on every side.
        textView.setShadowLayer(2f, 0f, 0f, Color.BLACK);
        textView.setHint(hint);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(gravity);
        textView.setLayoutParams(rLayout);
        return textView;
    }

    /**
     * Reads the input two chars at a time, so its length must be even. The first output char is
     * read as the count of chars to return after it; for example, a first char of 5 returns output
     * chars 1 through 5.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            Cipher2.decryptPair(pair, keyHigh, keyLow, keyMid, keyTail);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }

        // The first decoded char holds the length of the text that follows it
        return new String(decoded, 1, decoded[0]);
    }

    private static char keyHigh = 10611;
    private static char keyLow = 10623;
    private static char keyMid = 59442;
    private static char keyTail = 13171;
}
