/*
 * Shows whatever has been drawn into cardBitmap and flips around its vertical axis when tapped.
 * onSizeChanged keeps cardBitmap and the size fields in step with the view, and the listener hears
 * onAnimationFinished when the half turn ends.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;

import java.util.List;

/**
 * The closed scratch card. The screen paints the card into cardBitmap (sized to the view) with the
 * paints and overlay colours held here; a tap flips the card over and then tells the listener.
 */
public class ScratchImageCard extends View {
    public List<Bitmap> bitmaps;
    public Bitmap cardBitmap;
    public Canvas cardCanvas;
    public int viewWidth;
    public int viewHeight;
    public WPColorStyle overlayStyle;
    public Shader shader;
    public int gradientSize;
    public int[] colors;
    public float[] positions;
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float margin;
    private CardAnimationListener listener;

    public ScratchImageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SRC_IN keeps source pixels only where the destination already has paint, so a bitmap
        // drawn with this paint is clipped to what was drawn before it.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Alpha 128 of 255 makes the overlay about half transparent.
        overlayPaint.setAlpha(128);
        // Ten density-independent pixels in screen pixels: 30 at a density of 3.
        margin = getResources().getDisplayMetrics().density * 10;
        // A 1 by 1 placeholder lets onDraw run before the first layout gives a real size.
        cardBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public void setOverLay(WPColorStyle style) {
        overlayStyle = style;
        // The style must not be null; its colour and stop tables are stored in colors and
        // positions.
        colors = style.getColorTable();
        positions = style.getPointsTable();
    }

    public void setAnimationListener(CardAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so a collapsed view keeps the
        // previous bitmap.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
            // gradientSize is the longer side: 300 for a 300 by 200 view.
            gradientSize = Math.max(w, h);
            cardBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(cardBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // A disabled card reports the event unhandled and never flips.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Half a turn over 400 ms shows the card's back; the listener, if set, is called when it
        // ends.
        ObjectAnimator flip = ObjectAnimator.ofFloat(this, "rotationY", 0f, 180f);
        flip.setDuration(400);
        flip.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
        });
        flip.start();
        return true;
    }
}
