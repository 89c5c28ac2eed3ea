/*
 * Paints a view background in one of two ways. It fills the view with a gradient or a solid colour
 * from a WPColorStyle, clipped to a rounded rectangle when a shape is set. It can also tile a list
 * of bitmaps: one image centre-cropped, three as a horizontal three-slice, or nine or more as a
 * nine-slice with an optional header image on top. setBackgroundImage assigns bitmaps to slots by
 * list index and requests a layout. onMeasure scales them and computes one rectangle per slot;
 * onSizeChanged records the size and centre for the gradients; onDraw builds the shader lazily and
 * draws. When both are set, the colour style wins and the bitmaps are ignored.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;
import com.syrira.syriraSDK.loyalty.model.base.WPShape;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.List;

public class WPImageView extends AppCompatImageView {

  private float centerX;
  private float centerY;
  private Paint paint;
  private int[] colorTable;
  private float[] pointsTable;
  /**
   * Cached shader, rebuilt in onDraw only when it is null or shaderDirty is set.
   */
  private Shader shader;

  private Path clipPath;
  private RectF fullRect;
  RectF headerRect;
  RectF topLeftRect;
  RectF topMiddleRect;
  RectF topRightRect;
  RectF middleLeftRect;
  RectF centerRect;
  RectF middleRightRect;
  RectF bottomLeftRect;
  RectF bottomCenterRect;
  RectF bottomRightRect;

  private List<Bitmap> bitmaps;
  Bitmap headerImage;
  Bitmap scaledHeaderImage;
  Bitmap topLeftImage;
  Bitmap topMiddleImage;
  Bitmap topRightImage;
  Bitmap middleLeftImage;
  Bitmap bottomCenterImage;
  Bitmap middleRightImage;
  Bitmap bottomLeftImage;
  Bitmap centerImage;
  Bitmap bottomRightImage;
  /**
   * Must be set before setBackgroundImage, which then needs a tenth bitmap at index 9 for the
   * header.
   */
  public boolean hasHeader=false;

  /**
   * Set when the size or the colour style changes, because each gradient's endpoints and colours
   * are fixed when the shader is built.
   */
  private boolean shaderDirty;
  private boolean hasShape = false;

  private WPColorStyle colorStyle;
  private float[] cornerRadii;

  private int viewWidth;
  private int viewHeight;

  private PositionListener positionListener;

  public WPImageView(final Context context) {
    super(context);
    init();
  }

  public WPImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs, 0);
    init();
  }

  public WPImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(2f);

    topLeftRect = new RectF();
    topMiddleRect = new RectF();
    topRightRect = new RectF();
    middleLeftRect = new RectF();
    centerRect = new RectF();
    middleRightRect = new RectF();
    bottomLeftRect = new RectF();
    bottomCenterRect = new RectF();
    bottomRightRect = new RectF();
    headerRect  = new RectF();

    fullRect = new RectF();
    clipPath = new Path();
  }

  /**
   * The dirty flag is raised only when a style replaces an earlier one; for the first style the
   * shader is still null, which also forces a build. The colour and stop tables are copied out
   * here and read by onDraw.
   */
  public final WPImageView setColorStyle(final WPColorStyle colorStyle) {
    if (this.colorStyle != null) {
      shaderDirty = true;
    }

    this.colorStyle = colorStyle;
    colorTable = colorStyle.getColorTable();
    pointsTable = colorStyle.getPointsTable();
    invalidate();
    return this;
  }

  /**
   * The radius is converted from dp and truncated to whole pixels, then used for all four corners
   * (x and y each). A null shape leaves any earlier shape in place.
   */
  public final WPImageView setShape(final WPShape shape) {
    if (shape != null) {
      hasShape = true;
      final float cornerRadius =
          (int) SyriraUtils.convertDpToPixel(shape.getCornerRadius(), getContext());
      cornerRadii = new float[] {
          cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
          cornerRadius, cornerRadius
      };
    }
    return this;
  }

  @Override protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    if (colorStyle != null) {

      if (shader == null || shaderDirty) {
        switch (colorStyle.getType()) {
          case "linear":
            // A vertical gradient runs from the top edge to viewHeight and a horizontal one from
            // the left edge to viewWidth. Any other kind leaves the previous shader, possibly
            // null, in use.
            if (colorStyle.getKind().equals("vertical")) {
              shader = new LinearGradient(0, 0, 0, viewHeight, colorTable,
                  pointsTable, Shader.TileMode.CLAMP);
            } else if (colorStyle.getKind().equals("horizontal")) {
              shader = new LinearGradient(0, 0, viewWidth, 0, colorTable,
                  pointsTable, Shader.TileMode.CLAMP);
            }

            break;
          // The radial gradient is centred in the view with a radius of half the width, and CLAMP
          // extends the last colour to the corners.
          case "radial":
            shader = new RadialGradient(centerX, centerY, centerX, colorTable,
                pointsTable, Shader.TileMode.CLAMP);
            break;
          // Two stops of the same first colour give a uniform fill through the same shader path as
          // the gradients. The table must hold at least one colour.
          case "solid":
            float[] positions = new float[] {
                0, 1
            };

            int[] colors = new int[] {
                colorTable[0], colorTable[0]
            };
            shader = new LinearGradient(0, 0, viewWidth, viewHeight, colors, positions,
                Shader.TileMode.CLAMP);
            break;
        }

        paint.setShader(shader);
        shaderDirty = false;
      }

      // The rounded shape covers topLeftRect. onMeasure sets it to the full measured size unless
      // three or nine or more bitmaps have reshaped it.
      if (hasShape) {
        fullRect.set(topLeftRect.left, topLeftRect.top, topLeftRect.right, topLeftRect.bottom);
        clipPath.reset();
        clipPath.addRoundRect(fullRect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(clipPath, paint);
      } else {
        // Without a shape the whole canvas, including any clip given by the parent, is filled with
        // the shader.
        canvas.drawPaint(paint);
      }
    } else if (bitmaps != null) {
      // A single bitmap is shown through ImageView's own drawable with CENTER_CROP. The drawable
      // is only replaced when it differs, so a draw does not keep resetting it and scheduling
      // another redraw. An image set during a draw appears on the next draw.
      if (bitmaps.size() == 1) {
        if (!(getDrawable() instanceof BitmapDrawable)
            || ((BitmapDrawable) getDrawable()).getBitmap() != topLeftImage) {
          setImageBitmap(topLeftImage);
        }
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        return;
      }

      if (bitmaps.size() == 3) {
        canvas.drawBitmap(topLeftImage, null, topLeftRect, null);
        canvas.drawBitmap(topMiddleImage, null, topMiddleRect, null);
        canvas.drawBitmap(topRightImage, null, topRightRect, null);
      } else if(bitmaps.size()>=9){
        canvas.drawBitmap(topLeftImage, null, topLeftRect, null);
        canvas.drawBitmap(topMiddleImage, null, topMiddleRect, null);
        canvas.drawBitmap(topRightImage, null, topRightRect, null);

        // The header is drawn after the top row, so where the two overlap the header is on top.
        if(hasHeader){
          canvas.drawBitmap(headerImage,null,headerRect,null);
        }
        canvas.drawBitmap(bottomLeftImage, null, bottomLeftRect, null);
        canvas.drawBitmap(centerImage, null, bottomCenterRect, null);
        canvas.drawBitmap(bottomRightImage, null, bottomRightRect, null);
        canvas.drawBitmap(middleLeftImage, null, middleLeftRect, null);
        canvas.drawBitmap(middleRightImage, null, middleRightRect, null);
        canvas.drawBitmap(bottomCenterImage, null, centerRect, null);
      }


    }
  }

  @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // This default covers the full measured area. It is used when no bitmaps are set, for a single
    // bitmap, and by the colour-style shape.
    topLeftRect.set(0, 0, widthSize, heightSize);

    // A zero height skips slicing, so no bitmap is scaled to zero height.
    if (bitmaps != null && bitmaps.size() > 0 && heightSize != 0) {

      if (bitmaps.size() == 1) {
        topLeftRect.set(0, 0, widthSize, heightSize);
      } else if (bitmaps.size() == 3) {
        // Each piece is scaled to the full height. With width 300 and scaled edge pieces 20 px
        // wide, the left piece covers 0–20, the middle stretches 20–280, and the right covers
        // 280–300. The scaled copies replace the stored bitmaps.
        topLeftImage = SyriraUtils.scaleToFitHeight(bitmaps.get(0), heightSize);
        topMiddleImage = SyriraUtils.scaleToFitHeight(bitmaps.get(1), heightSize);
        topRightImage = SyriraUtils.scaleToFitHeight(bitmaps.get(2), heightSize);

        topLeftRect.set(0, 0, topLeftImage.getWidth(), topLeftImage.getHeight());
        topMiddleRect.set(topLeftImage.getWidth(), 0, widthSize - topRightImage.getWidth(),
            heightSize);
        topRightRect.set(widthSize - topRightImage.getWidth(), 0, widthSize, heightSize);
      } else if(bitmaps.size()>=9) {
        // Corner slices are 7% of the shorter side: 400 × 200 gives 14 px corners, a top middle
        // from 14 to 386, and a centre from (14, 14) to (386, 186).
        float sliceSize = Math.min(widthSize, heightSize) * .07f;

        float headerSize = 0.f;

        if(hasHeader){
          float factorX=.75f;
          // viewWidth and viewHeight come from the last onSizeChanged, so before the first size
          // change both are 0 and the wider 0.75 factor is used.
          if(viewWidth>viewHeight){
            factorX=0.6f;
          }
          scaledHeaderImage = SyriraUtils.scaleToFitWidth(headerImage,widthSize * factorX);

           // The header is centred horizontally: at width 400 with factor 0.6 it is 240 px wide,
           // leaving 80 px on each side. Its top sits 9.5% of its own height down, and it is 2 px
           // taller than the scaled image.
           float paddingX = (widthSize - scaledHeaderImage.getWidth()) / 2.f;
           headerRect.set(paddingX, scaledHeaderImage.getHeight() * .095f,
              widthSize-paddingX,
                 scaledHeaderImage.getHeight() * .095f + scaledHeaderImage.getHeight() + 2.f);

          // With a header the top row starts at the header's height, and headerSize pushes the
          // middle row down by the same amount. The bottom row stays on the bottom edge.
          topLeftRect.set(0,scaledHeaderImage.getHeight(),sliceSize,sliceSize+scaledHeaderImage.getHeight());
          topMiddleRect.set(sliceSize,scaledHeaderImage.getHeight(),widthSize-sliceSize,sliceSize+scaledHeaderImage.getHeight());
          topRightRect.set(widthSize-sliceSize,scaledHeaderImage.getHeight(),
              widthSize, scaledHeaderImage.getHeight()+sliceSize);

          headerSize=scaledHeaderImage.getHeight();
        }else{
          this.topLeftRect.set(0, 0, sliceSize, sliceSize);
          this.topMiddleRect.set(sliceSize, 0, widthSize - sliceSize, sliceSize);
          this.topRightRect.set(widthSize - sliceSize, 0, widthSize, sliceSize);
        }

        // Reports the top and right coordinates of the top-right slice after each nine-slice
        // measure pass, which can happen many times.
        if(positionListener!=null){
          positionListener.onPosition(topRightRect.top,topRightRect.right);
        }

        middleLeftRect.set(0, sliceSize+headerSize, sliceSize,
            heightSize - sliceSize);
        centerRect.set(sliceSize, sliceSize+headerSize, widthSize - sliceSize, heightSize - sliceSize);
        middleRightRect.set(widthSize - sliceSize, sliceSize+headerSize, widthSize,
            heightSize - sliceSize);
        bottomLeftRect.set(0, heightSize - sliceSize, sliceSize, heightSize);
        bottomCenterRect.set(sliceSize, heightSize - sliceSize, widthSize - sliceSize,
            heightSize);
        bottomRightRect.set(widthSize - sliceSize, heightSize - sliceSize, widthSize,
            heightSize);
      }
    }

    setMeasuredDimension(widthSize, heightSize);
  }

  @Override protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    centerX = viewWidth / 2f;
    centerY = viewHeight / 2f;
    shaderDirty = true;
    fullRect.set(0, 0, w, h);
  }

  /**
   * Indices map to slots as: 0 top-left, 1 top-middle, 2 top-right, 3 middle-left, 4
   * bottomCenterImage, 5 middle-right, 6 bottom-left, 7 centerImage, 8 bottom-right, 9 header. A
   * list that runs out before a needed index (for example size 2, sizes 4 to 8, or fewer than 10
   * with hasHeader) throws IndexOutOfBoundsException. That exception is logged, and slots assigned
   * before the failing read keep their new values. A null list throws NullPointerException, which
   * is not caught.
   */
  public void setBackgroundImage(final List<Bitmap> bitmaps) {
    try{
      topLeftImage= bitmaps.get(0);

      if(bitmaps.size()>1){
        topRightImage=bitmaps.get(2);
        topMiddleImage=bitmaps.get(1);
      }

      if(bitmaps.size()>3){
        middleLeftImage = bitmaps.get(3);
        bottomCenterImage = bitmaps.get(4);
        middleRightImage=bitmaps.get(5);

        bottomLeftImage=bitmaps.get(6);
        centerImage=bitmaps.get(7);
        bottomRightImage=bitmaps.get(8);
      }

      if(hasHeader){
        headerImage=bitmaps.get(9);
      }

    // The list is stored only after every read succeeds, so onMeasure and onDraw never see a list
    // shorter than the slots they use.
    this.bitmaps = bitmaps;
    requestLayout();
    invalidate();}catch (IndexOutOfBoundsException e){
      Log.e("WpImageView","Warning Images are not initialized properly");
    }
  }

  @Override public void setImageResource(final int resId) {
    // Resource IDs go to the view background instead of the image drawable.
    setBackgroundResource(resId);
  }

  public void setThirdSlicePositionListner(PositionListener positionListener){
    this.positionListener=positionListener;
  }

  /**
   * Receives the top and right coordinates of the top-right nine-slice rectangle.
   */
  public interface PositionListener{
    void onPosition(float top, float right);
  }
}
