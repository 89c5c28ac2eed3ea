/*
 * Rounds its corners through a view outline. The constructor installs a provider that reads radius
 * each time the outline is built and turns clipping on, so children are cut to the rounded rect.
 * radius starts at 0, which gives square corners until setRadius is called.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter.decor;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A card that clips its content to rounded corners.
 */
public class CustomCardView extends FrameLayout {
    private float radius;

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Makes the provider run again; without this call the new radius would not show until the
        // outline is next rebuilt.
        invalidateOutline();
    }
}
