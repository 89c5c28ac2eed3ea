/*
 * Lays out a square at the left, as wide as the view is tall, for the centre image, and splits the
 * remaining width into cells for the item icons. onDraw fills the background, draws the image,
 * then for each icon its gradient disc, the icon, the accent ring and any badge, and last the
 * description along the bottom. cell() gives the column width for both drawing and touch handling.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * The home screen's quest strip: the quest's image, then its groups or steps as icons in rows of
 * itemsPerRow, the current one marked, with badges for claimed and claimable items. A tap reports
 * the item under it to the callback.
 */
public class QuestView extends View {
    public String questViewType;
    public boolean rtl;
    public int itemCount;
    public int itemsPerRow = 4;
    public int currentIndex;
    public int selectedIndex = -1;
    public List<Bitmap> icons;
    public List<String> titles;
    public List<Boolean> notificationStates;
    public Bitmap notificationIcon;
    public Bitmap claimedIcon;
    public String description;
    public int backgroundColor;
    public int progress;
    public boolean animated;
    public boolean showProgress;
    public int[] gradientColors;
    public int accentColor;
    public final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap centerImage;
    private QuestCallback callback;

    public QuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(4);
    }

    public void setQuestCallback(QuestCallback callback) {
        this.callback = callback;
    }

    public void setQuestCenterImage(Bitmap image) {
        centerImage = image;
        invalidate();
    }

    /**
     * Width right of the square divided by the column count, which is itemCount capped at
     * itemsPerRow and at least 1: width 500, height 100, four per row and two items give 200.
     */
    private float cell() {
        return (getWidth() - getHeight()) / (float) Math.max(1, Math.min(itemsPerRow, Math.max(1, itemCount)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setColor(backgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        float side = getHeight();
        if (centerImage != null) {
            canvas.drawBitmap(centerImage, null, new RectF(0, 0, side, side), null);
        }
        if (icons == null) {
            return;
        }
        float cell = cell();
        // Rounded-up row count: five icons in rows of four give two rows, each half the view's
        // height.
        int rows = (icons.size() + itemsPerRow - 1) / itemsPerRow;
        float rowHeight = side / Math.max(1, rows);
        for (int i = 0; i < icons.size(); i++) {
            // In right-to-left mode columns count from the right: with four per row, item 1 sits
            // in column 2.
            int column = rtl ? itemsPerRow - 1 - i % itemsPerRow : i % itemsPerRow;
            RectF box = new RectF(side + column * cell, (i / itemsPerRow) * rowHeight,
                    side + (column + 1) * cell, (i / itemsPerRow + 1) * rowHeight);
            box.inset(box.width() * .1f, box.height() * .1f);
            if (i <= currentIndex && gradientColors != null) {
                backgroundPaint.setShader(new LinearGradient(box.left, box.top, box.right, box.bottom, gradientColors,
                        null, Shader.TileMode.CLAMP));
                canvas.drawOval(box, backgroundPaint);
                // The background paint is shared with the full-view rectangle, so its shader must
                // be cleared before its next use.
                backgroundPaint.setShader(null);
            }
            canvas.drawBitmap(icons.get(i), null, box, null);
            if (i == currentIndex) {
                canvas.drawOval(box, accentPaint);
            }
            Boolean state = notificationStates == null || i >= notificationStates.size() ? null : notificationStates.get(i);
            // True shows the claimed badge, false the notification badge, and null or a missing
            // entry none.
            Bitmap badge = state == null ? null : state ? claimedIcon : notificationIcon;
            if (badge != null) {
                float badgeSide = box.width() / 3;
                canvas.drawBitmap(badge, null, new RectF(box.right - badgeSide, box.top, box.right, box.top + badgeSide), null);
            }
        }
        if (description != null) {
            // The baseline sits one descent above the bottom so descenders stay inside the view.
            canvas.drawText(description, side, side - descriptionPaint.descent(), descriptionPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null && itemCount > 0) {
            // Only the horizontal position is used, measured from the right edge of the square.
            int column = (int) ((event.getX() - getHeight()) / cell());
            if (column >= 0 && column < itemCount) {
                callback.onQuestClicked(rtl ? itemsPerRow - 1 - column : column);
            }
        }
        // Returning true for every event, the down included, is what makes the view receive the
        // later up.
        return true;
    }
}
