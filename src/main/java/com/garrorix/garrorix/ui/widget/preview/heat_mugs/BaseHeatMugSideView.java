/*
 * Provides the common drawing for one side of a heat mug preview. A subclass's renderBitmap
 * composes the mug mask, the side's photo and a cover whose reveal depends on slideOffset, and
 * dispatchDraw fits that bitmap into the view. startSlide animates slideOffset up and back down,
 * invalidating on each frame so a reveal band sweeps the mug. setMaskBitmap must come before any
 * drawing or sizing, because preview width and height are read from the mask. setSourceBitmap
 * enables drawing and sets the side used for offsets and the side mask.
 */
package com.garrorix.garrorix.ui.widget.preview.heat_mugs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.ArrayList;
import java.util.List;

abstract class BaseHeatMugSideView extends AppCompatImageView {

  protected Paint maskPaint;
  protected Bitmap maskBitmap;

  private int[] gradientColors = new int[4];
  /**
   * Stops for the four gradient colors set in init; the last of those colors is transparent.
   */
  private static final float[] gradientStops = new float[]{0f, 0.41f, 0.75f, 1f};
  private Bitmap gradientBitmap;
  private Paint gradientPaint;
  protected Paint clearPaint;
  private AnimatorSet slideAnimator;
  /**
   * Reveal distance in preview pixels, measured up from the bottom edge; 0 means the mug is fully
   * covered.
   */
  protected int slideOffset = 0;
  private Matrix drawMatrix;
  private boolean alphaApplied = false;
  protected Bitmap sourceBitmap;
  protected int offsetX;
  protected int offsetY;
  protected Bitmap sideMask;
  protected Bitmap sideOverlay;
  protected Side side;
  protected AlbumPage page;

  public BaseHeatMugSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void onSlideUpdate(ValueAnimator valueAnimator) {
    int value = (int) valueAnimator.getAnimatedValue();
    slideOffset = value;
    invalidate();

  }

  private void init() {
    clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // SRC_IN keeps drawn pixels only where the destination is already opaque; CLEAR wipes whatever
    // it covers.
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    gradientColors[0] = ContextCompat.getColor(getContext(), R.color.gradient0);
    gradientColors[1] = ContextCompat.getColor(getContext(), R.color.gradient1);
    gradientColors[2] = ContextCompat.getColor(getContext(), R.color.gradient3);
    gradientColors[3] = ContextCompat.getColor(getContext(), android.R.color.transparent);
  }

  protected void computeOffsets() {
    // Photo offsets are fractions of the preview size. For the right side, a 1000x666 preview
    // gives offsetX 225 and offsetY 32. Needs side and maskBitmap set.
    if (side.equals(Side.Right)) {
      offsetX = (int) (getPreviewWidth() * 0.22537f);
      offsetY = (int) (getPreviewHeight() * 0.048048f);
    } else {
      offsetX = (int) (getPreviewWidth() * 0.22573f);
      offsetY = (int) (getPreviewHeight() * 0.048048f);
    }
  }

  protected abstract Bitmap renderBitmap();

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (sourceBitmap != null) {
      Bitmap previewBitmap = renderBitmap();
      // The fit matrix is built from the first render and view size, then reused; later size
      // changes do not rebuild it.
      if (drawMatrix == null) {
        drawMatrix = new Matrix();
        RectF src = new RectF(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
      }
      canvas.drawBitmap(previewBitmap, drawMatrix, null);
    }
  }

  protected Bitmap createGradient() {
    if (gradientBitmap == null) {
      // Built on the first call at that call's preview width, then cached. It is 80 px tall,
      // matching the band that subclasses leave for it.
      LinearGradient gradient = new LinearGradient(0, 0, 0, 80, gradientColors, gradientStops, Shader.TileMode.REPEAT);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setDither(true);
      paint.setShader(gradient);
      Bitmap bitmap = Bitmap.createBitmap(getPreviewWidth(), 80, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawRect(0, 0, bitmap.getWidth(), 80, paint);
      Bitmap casted = Bitmap.createBitmap(getPreviewWidth(), 80, Bitmap.Config.ARGB_8888);
      Canvas casting = new Canvas(casted);
      // Redrawn through gradientPaint into a second bitmap, and that second bitmap is the one
      // cached.
      casting.drawBitmap(bitmap, 0, 0, gradientPaint);
      gradientBitmap = casted;
    }
    return gradientBitmap;
  }


  public void setSourceBitmap(Bitmap sourceBitmap, Side side) {
    // A non-null bitmap here is what lets dispatchDraw render. The side mask is decoded again on
    // each call.
    this.sourceBitmap = sourceBitmap;
    this.side = side;
    sideMask = BitmapFactory.decodeResource(getResources(), side.equals(Side.Left) ? R.drawable.im_heat_mug_whit_mask_left : R.drawable.im_heat_mug_whit_mask_right);
    invalidate();
  }

  public void startSlide() {
    slideOffset = 0;
    // The animator is built once, so its peak uses the preview height at the first call. Its value
    // runs from 0 up to height+160 and back to 0 over 8500 ms. The extra 160 carries the 80 px
    // gradient band fully above the top edge.
    if (slideAnimator == null) {
      slideAnimator = new AnimatorSet();

      List<Animator> animators = new ArrayList<>();
      ValueAnimator heightToScale = ValueAnimator.ofInt(slideOffset,
          getPreviewHeight() + 160, 0);
      heightToScale.setInterpolator(new AccelerateInterpolator());
      animators.add(heightToScale);
      slideAnimator.setDuration(8500L);
      heightToScale.addUpdateListener(BaseHeatMugSideView.this::onSlideUpdate);
      slideAnimator.playTogether(animators);
    }
    slideAnimator.start();
  }

  public int getPreviewHeight() {
    // Preview size is the mask size, so maskBitmap must be set before this is called.
    return maskBitmap.getHeight();
  }

  public int getPreviewWidth() {
    return maskBitmap.getWidth();
  }

  @Override
  public void setAlpha(float alpha) {
    super.setAlpha(alpha);
    // Only the first change to a positive alpha forces a redraw; later calls just pass through.
    if (!alphaApplied && alpha > 0) {
      invalidate();
      alphaApplied = true;
    }
  }

  enum Side {
    Left, Right
  }

  public void setMaskBitmap(Bitmap bitmap) {
    maskBitmap = bitmap;
  }

  public void setPage(AlbumPage page) {
    this.page = page;
    invalidate();
  }

}
