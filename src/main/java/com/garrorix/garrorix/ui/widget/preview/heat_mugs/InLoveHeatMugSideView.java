/*
 * Renders a heat mug side like the birthday side, but it tolerates a missing photo or overlay. The
 * mask and slide cover are always drawn, the photo layer only when sourceBitmap is set, and an
 * overlay only for the left side. The left overlay is picked from the page's UI type, so setPage
 * must come before setSourceBitmap for that side.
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

public class InLoveHeatMugSideView extends BaseHeatMugSideView{

  public InLoveHeatMugSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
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
    // Same cover as the birthday side: black above the band at H - slideOffset, an 80 px gradient,
    // and cleared rows below it.
    if (slideOffset > 0) {
      slidePainter.drawRect(0, getPreviewHeight() - slideOffset,
          getPreviewWidth(),
          getPreviewHeight() - slideOffset + 80, clearPaint);
      slidePainter.drawBitmap(createGradient(), 0, getPreviewHeight() - slideOffset, null);
      slidePainter.drawRect(0, getPreviewHeight() - slideOffset + 80, getPreviewWidth(),
          getPreviewHeight() + 80 * 2, clearPaint);
    }
    maskPainter.drawBitmap(slideHolder, 0, 0, maskPaint);
    // Without a photo this layer is skipped, leaving the mask and cover. dispatchDraw only calls
    // renderBitmap once sourceBitmap is set.
    if (sourceBitmap != null) {
      Bitmap imagePainter = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
      Canvas imageStorage = new Canvas(imagePainter);
      imageStorage.drawBitmap(sideMask, 0, 0, null);
      imageStorage.translate(offsetX, offsetY);
      imageStorage.drawBitmap(sourceBitmap, 0, 0, maskPaint);
      previewPainter.drawBitmap(imagePainter, 0, 0, null);
    }
    previewPainter.drawBitmap(maskHolder, 0, 0, null);
    if (sideOverlay != null)
      previewPainter.drawBitmap(sideOverlay, 0, 0, null);
    return previewBitmap;
  }

  @Override
  public void setSourceBitmap(Bitmap bitmap, Side side) {
    super.setSourceBitmap(bitmap, side);
    // The right side draws no overlay. The left side uses one of two drawables, depending on
    // whether the UI type is 211.
    if (side.equals(Side.Right))
      sideOverlay = null;
    else {
      boolean twe = page.getItem().getUIType() == 211;
      int resource = twe ? R.drawable.heart_mug_left_overlay : R.drawable.bunny_mug_left_overlay;
      sideOverlay = BitmapFactory.decodeResource(getResources(), resource);
    }
  }

  /**
   * Returns to a fully covered mug. A running slide is not stopped and overwrites the offset on
   * its next frame.
   */
  public void resetOffset() {
    slideOffset = 0;
    invalidate();
  }

}
