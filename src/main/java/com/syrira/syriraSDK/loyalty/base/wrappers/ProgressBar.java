/*
 * Draws a full-width rounded track with a rounded fill on top. The setters store colours, corner
 * radii and values, and setTargetProg can start an animator that scales the fill through the shown
 * factor from 0 to 1.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An achievement's progress: a rounded bar filled to current of target, which can grow into
 * place when the achievement has just advanced.
 */
public class ProgressBar extends View {
    public boolean animated;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barCorner;
    private float progressCorner;
    private long current;
    private long target;
    private boolean flagAnimation;
    private boolean recycled;
    /**
     * Fraction of the fill currently drawn; it starts at 1 so a bar that never animates shows its
     * full progress.
     */
    private float shown = 1f;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.DKGRAY);
        progressPaint.setColor(Color.GREEN);
    }

    /**
     * Colour and corner setters do not redraw; they take effect on the next draw.
     */
    public void setColorBar(int color) {
        barPaint.setColor(color);
    }

    public void setColorProg(int color) {
        progressPaint.setColor(color);
    }

    public void setRoundCornerBar(float radius) {
        barCorner = radius;
    }

    public void setRoundCornerProg(float radius) {
        progressCorner = radius;
    }

    public void setFlagAnimation(boolean flagAnimation) {
        this.flagAnimation = flagAnimation;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public void setCurrentProg(long current) {
        this.current = current;
        invalidate();
    }

    /**
     * With the animation flag set on an animated bar, the fill grows from empty.
     */
    public void setTargetProg(long target) {
        this.target = target;
        // A bar marked recycled, or lacking either flag, keeps the present value of shown.
        if (animated && flagAnimation && !recycled) {
            ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
            grow.setDuration(500);
            grow.addUpdateListener(animation -> {
                shown = (float) animation.getAnimatedValue();
                invalidate();
            });
            grow.start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), barCorner, barCorner, barPaint);
        // A target of zero or less draws only the track, which also avoids dividing by zero.
        if (target > 0) {
            // Progress beyond the target is capped at full: width 200 with current 30 of 40 fills
            // 150, and 50 of 40 fills 200.
            float fill = getWidth() * Math.min(1f, (float) current / target) * shown;
            canvas.drawRoundRect(new RectF(0, 0, fill, getHeight()), progressCorner, progressCorner, progressPaint);
        }
    }
}
