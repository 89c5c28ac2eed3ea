package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * An edge shadow over a scrolling row: the screen's background colour fading out across the view.
 */
public class ShadowView extends View {
    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundColor(String color) {
        int solid = Color.parseColor(color);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{solid, solid & 0x00FFFFFF}));
    }
}
