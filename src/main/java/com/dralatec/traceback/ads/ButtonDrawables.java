/*
 * Builds the background drawable for control buttons: a red fill that turns dark gray when touched
 * or in a pressed, focused or activated state. On API 21 and later the red fill is a rounded
 * rectangle inside a ripple. Older versions get a state list of plain color drawables instead.
 */
package com.dralatec.traceback.ads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

import java.util.Arrays;

/**
 * Provides appropriately-colored drawables to be used as controls button backgrounds.
 */
public final class ButtonDrawables {
    /**
     * Creates a {@code Drawable} to be used as the functionality buttons' background.
     */
    public static Drawable createButtonBackground() {
        Drawable background;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //noinspection ConstantConditions
            final ColorStateList rippleColor = ColorStateList.valueOf(Color.DKGRAY);

            // RoundRectShape takes eight values, an x and a y radius for each of the four corners,
            // so every corner gets a radius of 3 pixels; the null inner arguments leave the shape
            // solid.
            final int n = 8;
            final float[] outerRadii = new float[n];
            Arrays.fill(outerRadii, 3);
            final RoundRectShape backgroundShape = new RoundRectShape(outerRadii, null, null);
            final ShapeDrawable backgroundDrawable = new ShapeDrawable(backgroundShape);
            //noinspection ConstantConditions
            backgroundDrawable.getPaint().setColor(Color.RED);

            // With a null mask the ripple is clipped to its content layer, so the dark gray ripple
            // stays inside the rounded red shape.
            background = new RippleDrawable(rippleColor, null, backgroundDrawable);
        } else {
            // A StateListDrawable uses the first state set that matches. The empty catch-all set
            // must therefore be added after the pressed, focused and activated entries, or it
            // would hide them.
            final StateListDrawable res2 = new StateListDrawable();
            res2.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.DKGRAY));
            res2.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.DKGRAY));
            res2.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.DKGRAY));
            // Default state
            res2.addState(new int[]{}, new ColorDrawable(Color.RED));
            background = res2;
        }

        return background;
    }
}
