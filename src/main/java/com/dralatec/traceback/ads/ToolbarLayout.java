/*
 * Builds a wrap-content toolbar with three image buttons: crop on the left, delete in the center
 * and a toggle on the right. Each button has 8dp padding, 16dp side margins and its own red button
 * background. Touches on the crop button are passed through onTouch to the listener given to
 * setOnTouchListener, and delete clicks go to the erase listener. The toggle calls maximize or
 * minimize on the MinimizeListener and turns its own icon by 180 degrees.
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
 * Toolbar with a crop button, a delete button and a minimize/maximize toggle button.
 */
public final class ToolbarLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private ImageButton cropButton;
    private ImageButton deleteButton;
    private ImageButton toggleButton;

    private MinimizeListener minimizeListener;
    private View.OnTouchListener touchListener;
    private View.OnClickListener eraseClickListener;

    /**
     * Decides which callback the next toggle click sends; it changes only while a MinimizeListener
     * is set.
     */
    private boolean minimized = false;

    public ToolbarLayout(Context context) {
        super(context);
        final ToolbarLayout self = this;

        // Same amount of padding / blank space for all dimensions
        final int buttonPadding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Same margin for left and right
        final int edgeSpacing = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);

        // The first argument is an index passed to IconProvider.getDrawable; when that returns
        // null, the platform icon after it is used.
        cropButton = createButton(0, android.R.drawable.ic_menu_crop,
                buttonPadding, edgeSpacing, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
        // The crop button gets a touch listener rather than a click listener, so raw MotionEvents
        // reach the listener stored by setOnTouchListener.
        cropButton.setOnTouchListener(this);
        deleteButton = createButton(1, android.R.drawable.ic_menu_delete,
                buttonPadding, edgeSpacing, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL);
        deleteButton.setOnClickListener(this);

        toggleButton = createButton(2, android.R.drawable.ic_media_next,
                buttonPadding, edgeSpacing, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View button) {
                // With a listener set, each click alternates between the two callbacks: the first
                // calls minimize and sets minimized to true, and the next calls maximize.
                if (self.minimizeListener != null) {
                    if (self.minimized) {
                        self.minimizeListener.maximize();
                        self.minimized = false;
                    } else {
                        self.minimizeListener.minimize();
                        self.minimized = true;
                    }
                }

                // Runs on every click, with or without a listener. Rotation accumulates as 180,
                // 360, 540 and so on, which looks the same as flipping between two angles.
                button.setRotation(button.getRotation() + 180);
            }
        });

        addView(cropButton);
        addView(deleteButton);
        addView(toggleButton);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    /**
     * Establish the {@code MinimizeListener} of this.
     *
     * @param listener the listener to obtain notifications of minimize/maximize actions
     */
    public void setOnMinimizeListener(final MinimizeListener listener) {
        minimizeListener = listener;
    }

    @Override
    public void setOnTouchListener(final OnTouchListener listener) {
        touchListener = listener;
    }

    /**
     * Establish the {@code OnClickListener} to be notified when the eraser button is clicked.
     * @param listener the listener to obtain notifications when the eraser button is clicked
     */
    public void setOnEraseButtonClicked(final OnClickListener listener) {
        eraseClickListener = listener;
    }

    private ImageButton createButton(int drawableId, int fallbackDrawable, int buttonPadding, int edgeSpacing, int... rules) {
        final ImageButton button = new ImageButton(getContext());

        //noinspection deprecation
        button.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? View.generateViewId() : button.hashCode());

        final RelativeLayout.LayoutParams buttonLayout =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        buttonLayout.leftMargin = edgeSpacing;
        buttonLayout.rightMargin = edgeSpacing;
        // Only the first two rules are applied, so callers must pass at least two.
        for (int i = 0; i < 2; i++) {
            buttonLayout.addRule(rules[i]);
        }

        button.setLayoutParams(buttonLayout);
        button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

        final Drawable cropDrawable = IconProvider.getDrawable(drawableId);
        if (cropDrawable != null) {
            button.setImageDrawable(cropDrawable);
        } else {
            button.setImageResource(fallbackDrawable);
        }

        // setBackground exists from API 16, and setBackgroundDrawable covers older versions. Each
        // button gets a fresh drawable, so the pressed state of one button does not show on the
        // others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(
                    ButtonDrawables.createButtonBackground());
        } else {
            //noinspection deprecation
            button.setBackgroundDrawable(
                    ButtonDrawables.createButtonBackground());
        }

        return button;
    }

    @Override
    public boolean onTouch(View button, MotionEvent event) {
        if (touchListener != null) {
            return touchListener.onTouch(button, event);
        } else {
            return false;
        }
    }

    /**
     * Hides the crop and delete buttons whose x-position is not greater than the given one and
     * shows the others.
     *
     * @param toggleButtonX the x-position to compare the buttons' x-positions with
     */
    public void updateVisibility(final float toggleButtonX) {
        // Compares against each button's current x, which is 0 before the first layout. For
        // example, an x of 300 with crop at 48 and delete at 400 hides crop and shows delete.
        if (toggleButtonX >= cropButton.getX()) {
            cropButton.setVisibility(View.GONE);
        } else {
            cropButton.setVisibility(View.VISIBLE);
        }

        if (toggleButtonX >= deleteButton.getX()) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View button) {
        if (eraseClickListener != null) {
            eraseClickListener.onClick(button);
        }
    }
}
