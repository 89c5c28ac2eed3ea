/*
 * Draws a button-like view: a WPImageView background, a square image, a one-line label and an
 * optional icon, all scaled together by a click animation. onMeasure derives the paddings, image
 * size and icon size from the measured height and stores the width; onSizeChanged stores the scale
 * pivot; onDraw reads both, so a draw before the first measure and size pass sees zeros. A touch
 * down plays a short scale animation. A touch up restores the scale and passes buttonId to the
 * registered OnItemClickListener.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;
import com.syrira.syriraSDK.loyalty.ui.adapter.OnItemClickListener;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.List;

public class WPButton extends View {

  private String buttonId;
  public Rect textBounds;
  public Bitmap icon;
  public Bitmap backgroundImage;
  public TextPaint strokeTextPaint;
  public TextPaint labelPaint;
  public List<Bitmap> bitmaps;
  public WPColorStyle colorStyle;
  public WPImageView imageView;
  public String text="Live Test";
  public TextStyler textHelper;
  public float textSize;
  public boolean rightAligned;
  public float[] radii;
  public int[] colors;
  float iconSize;
  float contentWidth;
  /**
   * Scale factor applied around (centerX, centerY) in onDraw; 1 draws at natural size, and the
   * press animation moves it between 0.8 and 1.025.
   */
  float scale = 1.f;
  private int width;
  private String textStyle;
  private static final int[] TEXT_SIZE_ATTR = new int[]{android.R.attr.textSize};
  private float centerX;
  private float centerY;
  private float verticalPadding;
  private float horizontalPadding;
  private int state =0;
  private Paint strokePaint;
  private RectF imageBounds;
  private Paint bitmapPaint;
  private OnItemClickListener<String> clickListener;
  /**
   * While true, onDraw shrinks textHelper.textSize until the label fits; the first touch event of
   * any kind clears it for good, so later draws keep the size reached so far.
   */
  private boolean autoSize=true;

  public WPButton(Context context) {
    super(context);
    // Without attributes the default text size is 16dp converted to pixels.
    textSize = SyriraUtils.convertDpToPixel(16.f, context);
    init();
  }

  public WPButton(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public WPButton(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);

    // The platform textSize attribute is read as a pixel size, 12 px when absent, and text_style
    // comes from the library's TextStyle styleable; both arrays are recycled in the finally block
    // even if a read throws.
    final TypedArray a = context.obtainStyledAttributes(attributeSet, TEXT_SIZE_ATTR);
    final TypedArray b = context.getTheme()
        .obtainStyledAttributes(attributeSet, R.styleable.TextStyle, defStyle, 0);

    try {
      textStyle = b.getString(R.styleable.TextStyle_text_style);
      textSize = a.getDimensionPixelSize(0, 12);
    } finally {
      a.recycle();
      b.recycle();
    }
    init();
  }

  private void init() {
    // This image view is never added to a layout: onMeasure measures it and onDraw draws it
    // straight onto this view's canvas as the background.
    imageView = new WPImageView(getContext());
    bitmapPaint = new Paint();
    bitmapPaint.setFilterBitmap(true);

    strokeTextPaint = new TextPaint();
    strokeTextPaint.setAntiAlias(true);
    strokeTextPaint.setStyle(Paint.Style.STROKE);
    strokeTextPaint.setTextAlign(Paint.Align.LEFT);

    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);

    labelPaint = new TextPaint();
    labelPaint.setStyle(Paint.Style.FILL);
    labelPaint.setAntiAlias(true);
    labelPaint.setTextAlign(Paint.Align.LEFT);

    textHelper = new TextStyler(getContext());
    imageBounds = new RectF();
    this.textBounds = new Rect();

  }

  private static void drawCenteredText(String text,
      float x, float y, TextPaint paint, Canvas canvas) {
    // The baseline is shifted by half of (descent + ascent), and ascent is negative, so the glyph
    // box centres on y: with ascent -30 and descent 8 the text is drawn at y + 11.
    canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // Everything drawn before restore() is scaled about the view centre, so the background, image,
    // label and icon grow and shrink as one.
    canvas.scale(scale, scale, centerX, centerY);
    imageView.draw(canvas);

    // Without a backgroundImage only the background is drawn; the square image, label and icon all
    // depend on it.
    if ((textHelper != null) && backgroundImage != null) {

      // The image is a contentWidth square inset by the paddings: with horizontalPadding 9,
      // verticalPadding 18 and contentWidth 54, the left-aligned bounds are (9, 18, 63, 72), and
      // right-aligned they end 9 px before the right edge.
      if (rightAligned) {
        imageBounds.set(width - horizontalPadding - contentWidth, verticalPadding,
            width - horizontalPadding, verticalPadding + contentWidth);
      } else {
        imageBounds.set(horizontalPadding, verticalPadding, horizontalPadding + contentWidth,
            verticalPadding + contentWidth);
      }
      canvas.drawBitmap(backgroundImage, null, imageBounds, null);

      if (autoSize) {
        // Shrink the text until it fits beside the image
        textBounds.set(SyriraUtils.textViewSizeCalculator(text, textHelper.textSize));
        // The label fits when its width plus four horizontal paddings plus the image width is at
        // most the view width: for width 300, padding 9 and image 54 the text may be at most 210
        // px wide, and each pass lowers the size by 1 px and measures again.
        while (textBounds.width() + horizontalPadding * 2 + imageBounds.width()
            + horizontalPadding * 2 > width) {
          textSize = textHelper.textSize - 1;
          textBounds.set(SyriraUtils.textViewSizeCalculator(text, textSize));
          textHelper.textSize = textSize;
        }
      }

      strokeTextPaint.setTextSize(textHelper.textSize);
      labelPaint.setTextSize(textHelper.textSize);

      textHelper.applyFill(labelPaint, (int) (imageBounds.width() + horizontalPadding),
          (int) centerY);

      // With LEFT alignment the x value is the left edge of the text. When not rightAligned it is
      // imageBounds.width() + horizontalPadding (54 + 9 = 63 above), the right edge of the image;
      // when rightAligned it is the left edge of the image.
      drawCenteredText(rightAligned ? text : text, rightAligned
              ? width - horizontalPadding - contentWidth : (int) (imageBounds.width()
          + horizontalPadding), (int) centerY,
          labelPaint, canvas);

      // The outline is drawn after the fill at the same position, so it lies over the filled
      // glyphs.
      if (textHelper.strokeEnabled) {
        textHelper.applyStroke(strokeTextPaint, (int) (imageBounds.width() + horizontalPadding),
            (int) centerY);
        drawCenteredText(rightAligned ? text : text, rightAligned
                ? width - horizontalPadding - contentWidth : (int) (imageBounds.width()
            + horizontalPadding), (int) centerY,
            strokeTextPaint, canvas);
      }

      if (icon != null) {
        // The icon, scaled to iconSize high, goes in the top corner opposite the image side: x 0
        // when rightAligned, otherwise width - iconSize.
        if (rightAligned) {
          canvas.drawBitmap(SyriraUtils.scaleToFitHeight(icon, iconSize), 0, 0, null);
        } else {
          canvas.drawBitmap(SyriraUtils.scaleToFitHeight(icon, iconSize), width - iconSize, 0,
              null);
        }
      }
    }
    canvas.restore();
  }

  /**
   * With AT_MOST and 50dp converting to 100 px, the height becomes 90 after the 10% trim, giving
   * verticalPadding 18, horizontalPadding 9, iconSize 36 and contentWidth 54. With UNSPECIFIED the
   * height stays 0, so all of these are 0.
   */
  @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int measuredHeight = 0;
    if (heightMode == MeasureSpec.EXACTLY) {
      measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    } else if (heightMode == MeasureSpec.AT_MOST) {
      // Default height of 50dp.
      measuredHeight = (int) SyriraUtils.convertDpToPixel(50, getContext());
    }

    measuredHeight = (int) (measuredHeight - measuredHeight * .1f);

    verticalPadding = measuredHeight * .2f;
    horizontalPadding = measuredHeight * .1f;
    iconSize = measuredHeight * .4f;
    contentWidth = measuredHeight - (verticalPadding * 2);
    width = widthSize;
    int imageViewHeight = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

    // widthSize is passed as a raw spec; WPImageView.onMeasure reads only the size part, so the
    // background is sized widthSize by measuredHeight.
    imageView.measure(widthSize, imageViewHeight);
    setMeasuredDimension(widthSize, measuredHeight);
  }

  @Override protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // These centres are the pivot for the press scale in onDraw.
    centerX = w / 2.f;
    centerY = h / 2.f;
  }

  @Override public boolean onTouchEvent(final MotionEvent event) {
    // This runs for every action, including MOVE and CANCEL.
    autoSize=false;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Over 100 ms the scale goes 0.8 → 1 → 1.025 → 1, and each frame invalidates so onDraw
        // picks up the new scale.
        final ValueAnimator clickAnimation =
            ValueAnimator.ofFloat(0.8f, 1f, 1.025f, 1f);
        clickAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        clickAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(final ValueAnimator valueAnimator) {
            final float value = (float) valueAnimator.getAnimatedValue();
            scale = value;
            invalidate();
          }
        });

        final AnimatorSet result = new AnimatorSet();
        result.playSequentially(clickAnimation);
        result.setDuration(100);
        result.start();
        // Returning true on DOWN keeps the gesture here so the matching UP arrives. View's own
        // click handling never runs because super.onTouchEvent is not called.
        return true;
      case MotionEvent.ACTION_UP:
        // On release the scale snaps back to 1, even if the animation is still running, and then
        // the listener receives buttonId, which may be null if setButtonId was never called.
        scale = 1;
        invalidate();
        if (clickListener != null) {
          clickListener.onClick(buttonId);
        }
        return true;
    }

    // Any other action is consumed without changing the drawing.
    return true;
  }

  public void setButtonId(String buttonId) {
    this.buttonId = buttonId;
  }

  /**
   * This overloads View.setOnClickListener with a different parameter type; only a listener stored
   * here is notified by onTouchEvent.
   */
  public void setOnClickListener(OnItemClickListener clickListener){
    this.clickListener=clickListener;
  }
}
