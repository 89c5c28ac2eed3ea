/*
 * Draws two stacked rounded bands, title above subtitle, each with its own background paint, text
 * paints and TextStyler. Both bands go through drawBand, which reads colours from the styler on
 * every draw, so a change to a styler shows on the next invalidate.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The featured offer's bubble: a title band over a subtitle band, each on its own rounded
 * background, with outlined text.
 */
public class BubbleView extends View {
    public String title = "";
    public String subTitle = "";
    /**
     * Eight values each: the x and y radius for each of the four corners, as Path.addRoundRect
     * expects.
     */
    public float[] titleCornerRadii = new float[8];
    public float[] subTitleCornerRadii = new float[8];
    public final Paint titleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint subTitleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titleStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint subTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint subTitleStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextStyler titleTextStyle;
    public final TextStyler subTitleTextStyle;
    private final Path path = new Path();

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextStyle = new TextStyler(context);
        subTitleTextStyle = new TextStyler(context);
        // Stroke paints draw only outlines, so the second drawText in drawBand lays an outline
        // over the filled text.
        titleStrokePaint.setStyle(Paint.Style.STROKE);
        subTitleStrokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The title band takes the top 55%: at a height of 100 it spans 0 to 55 and the subtitle
        // band 55 to 100.
        float middle = getHeight() * .55f;
        drawBand(canvas, new RectF(0, 0, getWidth(), middle), titleCornerRadii, titleBackgroundPaint, title,
                titlePaint, titleStrokePaint, titleTextStyle);
        drawBand(canvas, new RectF(0, middle, getWidth(), getHeight()), subTitleCornerRadii, subTitleBackgroundPaint,
                subTitle, subTitlePaint, subTitleStrokePaint, subTitleTextStyle);
    }

    private void drawBand(Canvas canvas, RectF band, float[] radii, Paint background, String text, TextPaint fill,
                          TextPaint stroke, TextStyler style) {
        // The one Path is reused for both bands, so it must be reset before each shape.
        path.reset();
        path.addRoundRect(band, radii, Path.Direction.CW);
        canvas.drawPath(path, background);
        // Centres the text vertically: ascent is negative, so with ascent -20 and descent 5 the
        // baseline sits 7.5 below the band's centre.
        float y = band.centerY() - (fill.descent() + fill.ascent()) / 2;
        fill.setColor(style.textColor);
        canvas.drawText(text, band.left + band.height() / 4, y, fill);
        if (style.strokeEnabled) {
            stroke.setColor(style.strokeColor);
            canvas.drawText(text, band.left + band.height() / 4, y, stroke);
        }
    }
}
