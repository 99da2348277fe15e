/*
 * Draws a birthday-style heat mug side. Each render stacks the mug mask, the photo clipped to the
 * side mask, a cover that the slide reveals from the bottom, and a per-side birthday overlay.
 * setSourceBitmap must run before drawing, since renderBitmap uses sideMask and sideOverlay
 * without checks.
 */
package com.garrorix.garrorix.ui.widget.preview.heat_mugs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class BirthDayHeatMugSideView extends BaseHeatMugSideView {

  public BirthDayHeatMugSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected Bitmap renderBitmap() {
    computeOffsets();

    Bitmap previewBitmap = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
    Canvas previewPainter = new Canvas(previewBitmap);

    Bitmap maskHolder = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
    Canvas maskPainter = new Canvas(maskHolder);

    previewPainter.drawBitmap(maskBitmap, 0, 0, null);
    maskPainter.drawBitmap(maskBitmap, 0, 0, null);


    Bitmap slideHolder = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
    Canvas slidePainter = new Canvas(slideHolder);

    slidePainter.drawColor(Color.BLACK);
    // Cover rows are black above y = H - slideOffset, then the 80 px gradient band, then clear
    // below it. With H 600 and offset 200, rows are black to 400, gradient from 400 to 480 and
    // clear from 480, so the photo shows in the lower part.
    if (slideOffset > 0) {
      slidePainter.drawRect(0, getPreviewHeight() - slideOffset,
          getPreviewWidth(),
          getPreviewHeight() - slideOffset + 80, clearPaint);
      slidePainter.drawBitmap(createGradient(), 0, getPreviewHeight() - slideOffset, null);
      slidePainter.drawRect(0, getPreviewHeight() - slideOffset + 80, getPreviewWidth(),
          getPreviewHeight() + 80 * 2, clearPaint);
    }
    // SRC_IN paints the cover only where the mug mask is opaque.
    maskPainter.drawBitmap(slideHolder, 0, 0, maskPaint);

    Bitmap imagePainter = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
    Canvas imageStorage = new Canvas(imagePainter);


    imageStorage.drawBitmap(sideMask, 0, 0, null);
    imageStorage.translate(offsetX, offsetY);
    // The photo is shifted by the computed offsets and kept only where the side mask is opaque.
    imageStorage.drawBitmap(sourceBitmap, 0, 0, maskPaint);

    previewPainter.drawBitmap(imagePainter, 0, 0, null);

    // The cover goes over the photo, then the overlay goes on top of everything.
    previewPainter.drawBitmap(maskHolder, 0, 0, null);
    previewPainter.drawBitmap(sideOverlay, 0, 0, null);
    return previewBitmap;
  }

  @Override
  public void setSourceBitmap(Bitmap bitmap, Side side) {
    super.setSourceBitmap(bitmap, side);
    if (side.equals(Side.Left))
      sideOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.im_left_b_day_mug);
    else
      sideOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.im_right_b_day_mug);
  }

  /**
   * Returns to a fully covered mug. This does not stop a running slide, which sets the offset
   * again on its next frame.
   */
  public void resetOffset() {
    slideOffset = 0;
    invalidate();
  }

}
