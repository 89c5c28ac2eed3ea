/*
 * Animates three dots by reposting one Runnable on the view every 300 ms while running is true.
 * Each tick advances the lit index and redraws, and onDraw colours the lit dot. start posts the
 * first tick once, and stop clears the flag and the pending tick.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A loading indicator: three dots, one of which blinks in turn while it runs.
 */
public class WPBlinkLoader extends LinearLayout {
    public boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int blinkingColor = 0xFFFEF295;
    private int neutralColor = 0xFF2841B2;
    /**
     * Index of the lit dot, cycling 0, 1, 2.
     */
    private int lit;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            lit = (lit + 1) % 3;
            invalidate();
            if (running) {
                postDelayed(this, 300);
            }
        }
    };

    public WPBlinkLoader(Context context) {
        this(context, null);
    }

    public WPBlinkLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    public void setBlinkingColor(int color) {
        blinkingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void start() {
        // The guard keeps a second start from posting a second chain of ticks, which would double
        // the blink rate.
        if (!running) {
            running = true;
            post(blink);
        }
    }

    public void startBlinking() {
        start();
    }

    public void stop() {
        running = false;
        // No redraw happens here, so the last frame stays until the view is next drawn, when all
        // dots turn neutral.
        removeCallbacks(blink);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Three dots of diameter 2r spaced 3r apart span 8r, so r is capped at a ninth of the
        // width and a third of the height: a 90 by 30 px view gives r = 10 and centres at 15, 45
        // and 75.
        float radius = Math.min(getWidth() / 9f, getHeight() / 3f);
        for (int i = 0; i < 3; i++) {
            paint.setColor(running && i == lit ? blinkingColor : neutralColor);
            canvas.drawCircle(getWidth() / 2f + (i - 1) * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
