/*
 * Draws an optional background bitmap stretched over the whole view and an optional image centred
 * on it; each setter stores its bitmap and redraws.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * An image centred on a background image, such as a lock on a disabled button.
 */
public class ImageStackView extends View {
    private Bitmap background;
    private Bitmap image;

    public ImageStackView(Context context) {
        super(context);
    }

    public void setImages(List<Bitmap> images) {
        // Only the first bitmap is kept; a null or empty list removes the background.
        background = images == null || images.isEmpty() ? null : images.get(0);
        invalidate();
    }

    public void applyBackgroundImages(List<Bitmap> images) {
        setImages(images);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            canvas.drawBitmap(background, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        if (image != null) {
            // The image is a square of 70% of the shorter side: a 200 by 100 view gives a 70
            // square at left 65, top 15.
            float side = Math.min(getWidth(), getHeight()) * .7f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawBitmap(image, null, new RectF(left, top, left + side, top + side), null);
        }
    }
}
