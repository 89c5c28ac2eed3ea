/*
 * Draws one quest step as a circle painted by the step's status, a vertical connector down to the
 * next step, and the step's image centred in the circle.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A quest step's place on the quest's line: a circle coloured by the step's status (pending,
 * current or completed), the step's image inside it, and the line to the next step.
 */
public class Indicator extends View {
    public String status;
    public String currentStatus;
    public int stepIndex;
    public int stepCount;
    public int currentStep;
    public int pendingColor;
    public int currentColor;
    public int completedColor;
    public float circleWidth;
    public float strokeWidth;
    public float innerCircleSize;
    public float smallCircleSize;
    public Paint pendingPaint;
    public Paint currentPaint;
    public Paint completedPaint;
    public Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap questImage;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuestImage(Bitmap image) {
        questImage = image;
        invalidate();
    }

    private Paint statusPaint() {
        // Claimed and completed share the completed paint; "current" gets the current paint, and
        // any other status, null included, the pending paint.
        if ("claimed".equals(status) || "completed".equals(status)) {
            return completedPaint;
        }
        return "current".equals(status) ? currentPaint : pendingPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = statusPaint();
        // The status paints are public fields that may never have been set, so a null falls back
        // to the default paint.
        if (paint == null) {
            paint = defaultPaint;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The last step, at index stepCount - 1, has no step below it and draws no line.
        if (stepIndex < stepCount - 1) {
            paint.setStrokeWidth(strokeWidth);
            canvas.drawLine(cx, cy, cx, getHeight(), paint);
        }
        // Drawn after the line so the circle covers the line's starting point.
        canvas.drawCircle(cx, cy, circleWidth / 2, paint);
        if (questImage != null) {
            float half = innerCircleSize / 2;
            canvas.drawBitmap(questImage, null, new RectF(cx - half, cy - half, cx + half, cy + half), null);
        }
    }
}
