/*
 * Builds a bar of three image buttons placed by RelativeLayout rules: the left one forwards its
 * touches to an outside touch listener, the centre one forwards clicks to an erase listener, and
 * the right one toggles minimize and maximize and turns 180 degrees on each tap. The listeners are
 * supplied later through the setters; until then clicks are ignored and touches are reported as
 * not handled. updateVisibility hides the left and centre buttons once a given width reaches their
 * x position.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Button bar with a touch-forwarding button, an erase button and a minimize toggle.
 */
public final class TracebackToolbar extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private ImageButton cropButton;
    private ImageButton deleteButton;
    private ImageButton nextButton;
    private OnClickListener eraseListener;
    private OnTouchListener touchListener;
    /**
     * Starts false, so the first tap on the right button calls onMinimize.
     */
    private boolean minimized = false;
    private MinimizeListener minimizeListener;

    public TracebackToolbar(Context ctx) {
        super(ctx);
        final TracebackToolbar toolbar = this;

        // Converts dp to whole pixels with rounding: at density 2.0, 8 dp gives 16.5 and becomes
        // 16 px, and 16 dp gives 32.5 and becomes 32 px.
        int scale = (int) (ctx.getResources().getDisplayMetrics().density * 8 + 0.5f);
        int barMargin = (int) (ctx.getResources().getDisplayMetrics().density * 16 + 0.5f);

        cropButton = this.createButton(
                0, android.R.drawable.ic_menu_crop, scale, barMargin,
                RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
        // This calls the button's own View.setOnTouchListener, so the toolbar's onTouch receives
        // the button's touches and passes them to touchListener.
        cropButton.setOnTouchListener(this);

        deleteButton = this.createButton(
                1, android.R.drawable.ic_menu_delete, scale, barMargin,
                RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL);
        deleteButton.setOnClickListener(this);

        nextButton = this.createButton(
                2, android.R.drawable.ic_media_next, scale, barMargin,
                RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != toolbar.minimizeListener) {
                    if (toolbar.minimized) {
                        toolbar.minimizeListener.onMaximize();
                        toolbar.minimized = false;
                    } else {
                        toolbar.minimizeListener.onMinimize();
                        toolbar.minimized = true;
                    }
                }
                // The rotation changes on every tap, even with no listener set, while minimized
                // flips only when a listener exists.
                v.setRotation(v.getRotation() + 180.0f);
            }
        });

        this.addView(cropButton);
        this.addView(deleteButton);
        this.addView(nextButton);
        this.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setOnMinimizeListener(MinimizeListener l) {
        minimizeListener = l;
    }

    @Override
    public final void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    public final void setOnEraseButtonClicked(OnClickListener l) {
        eraseListener = l;
    }

    /**
     * Only the first two entries of alignRules are applied, so at least two must be passed; an
     * icon from IconProvider for actionId wins over the platform drawable resId, and the same
     * margin is used on both sides.
     */
    private ImageButton createButton(int actionId, int resId, int iconDp, int sideMargin, int... alignRules) {

        ImageButton button = new ImageButton(this.getContext());

        // generateViewId exists from API 17; earlier releases use the hash code, which is not
        // guaranteed to be unique.
        button.setId(Build.VERSION.SDK_INT >= 17 ? View.generateViewId() : button.hashCode());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = sideMargin;
        lp.rightMargin = sideMargin;
        for (int i = 0; i < 2; i++) {
            lp.addRule(alignRules[i]);
        }
        button.setLayoutParams(lp);

        button.setPadding(iconDp, iconDp, iconDp, iconDp);

        Drawable drawable = IconProvider.getIcon(actionId);
        if (drawable != null) {
            button.setImageDrawable(drawable);
        } else {
            button.setImageResource(resId);
        }

        // setBackground exists from API 16; earlier releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            button.setBackground(BackgroundProvider.getBackground());
        } else {
            button.setBackgroundDrawable(BackgroundProvider.getBackground());
        }
        return button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (touchListener != null) {
            return touchListener.onTouch(view, event);
        } else {
            return false;
        }
    }

    /**
     * Compares width with each button's x in pixels; with the left button at x 32, the centre one
     * at x 200 and a width of 100, the left button is hidden and the centre one stays visible, and
     * before layout both x values are 0, so any width that is not negative hides both.
     */
    public final void updateVisibility(float width) {
        if (width >= cropButton.getX()) {
            cropButton.setVisibility(View.GONE);
        } else {
            cropButton.setVisibility(View.VISIBLE);
        }
        if (width >= deleteButton.getX()) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View arg) {
        if (eraseListener != null) {
            eraseListener.onClick(arg);
        }
    }
}
