/*
 * Shows a bag mockup with the page's image inside it. setPages picks a BagStyle by the item's UI
 * type, decodes the bag drawable and starts a ShimmerDrawer. It then loads either the rendered
 * page (when the page has photos) through PageBitmapLoader, or the item's first preview URL
 * through Fresco. Both loads wait for a non-zero measured size and end in onPreviewLoaded, which
 * stores previewBitmap, stops the shimmer and redraws. dispatchDraw then composites the image
 * under the bag bitmap in an offscreen bitmap and fits the result into the view.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public class BagPreviewView extends PreviewView {

  private Paint paint;
  private Bitmap baseBitmap;
  /**
   * Bag styles keyed by the item's UI type; setPages ignores any page whose type has no entry
   * here.
   */
  private SparseArray<BagStyle> bagStyles;
  private BagStyle currentStyle;
  private Bitmap previewBitmap;
  private AlbumPage page;
  private PageBitmapLoader previewLoader;
  /**
   * Created once in setPages and sized from the first bag bitmap. It runs while previewBitmap is
   * null and stops once an image arrives or the view detaches.
   */
  private ShimmerDrawer drawController;

  public BagPreviewView(@NonNull Context context) {
    super(context);
  }

  /**
   * Shared end point of both loaders. A null bitmap is ignored, so the shimmer keeps running and
   * previewReady is left as it was. The screenshot emission is posted rather than run inline.
   */
  private void onPreviewLoaded(Bitmap bitmap) {
    if (bitmap != null) {
      previewBitmap = bitmap;
      updateControllerState();
      invalidate();
      previewReady = true;
      if (screenShotSubject != null) {
        post(this::emitScreenShot);
      }
    }
  }

  private void loadPreview(AlbumPage page) {
    // Requests an image as tall as the view and as wide as the item's width-to-height ratio
    // allows: ratio 1.5 on a 400 px tall view asks for 600x400. This needs a measured height,
    // which loadPreviewWhenLaidOut ensures.
    float ratio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
    if (previewLoader != null) {
      // The previous loader's bitmaps are recycled before a new loader replaces it.
      previewLoader.recycleBitmaps();
    }
    previewLoader = new PageBitmapLoader(getContext());
    previewLoader.requestPageBitmap(page, this::onPreviewLoaded,
        (int) (ratio * getMeasuredHeight()), getMeasuredHeight(),
        "BagPreview; loadPreviewImage");
  }

  private void loadPreviewFromUrl(String url) {
    // Decoded at the view's measured size, so this must run after layout, as loadFirstPreview
    // arranges.
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
        .setResizeOptions(new ResizeOptions(this.getMeasuredWidth(), this.getMeasuredHeight()))
        .build();
    DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
    final AlbumPage requestedPage = page;
    dataSource.subscribe(new BaseBitmapDataSubscriber() {
      @Override
      protected void onNewResultImpl(@Nullable Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
          final Bitmap copy = Bitmap.createBitmap(bitmap);
          // With CallerThreadExecutor this callback runs on the delivering thread, so the bitmap
          // and redraw are posted back to the UI thread, and dropped if the page has changed.
          BagPreviewView.this.post(() -> {
            if (page == requestedPage) onPreviewLoaded(copy);
          });
        }
      }

      // Failures are ignored: previewBitmap stays null, so the shimmer keeps running and no
      // screenshot is emitted.
      @Override
      protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
      }
    }, CallerThreadExecutor.getInstance());
  }

  private void updateControllerState() {
    // The shimmer runs only while no image is present. drawController must already exist; setPages
    // creates it before any load can call back here.
    if (previewBitmap == null)
      drawController.start();
    else
      drawController.stop();
  }

  private void loadPreviewWhenLaidOut() {
    // With no size yet, the load waits for the first layout change. The listener removes itself so
    // later layouts do not reload.
    if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0)
      addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          removeOnLayoutChangeListener(this);
          loadPreview(page);
        }
      });
    else
      loadPreview(page);
  }

  private void loadFirstPreview() {
    // Used for pages without photos. With no previews nothing is loaded and the bag alone is
    // redrawn; otherwise the first preview's URL is fetched, after the first layout if the view is
    // not measured yet.
    if (page.getItem().getPreviews().size() > 0) {
      if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0)
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            removeOnLayoutChangeListener(this);
            loadPreviewFromUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
          }
        });
      else
        loadPreviewFromUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());

    } else {
      invalidate();
    }
  }

  /**
   * Draws only when a style, the bag bitmap and an image are all present. The image is scaled into
   * a bag-sized offscreen bitmap and shifted and scaled per style. The bag bitmap is then drawn
   * over it, and the result is fitted into the view keeping its aspect ratio.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (currentStyle != null && baseBitmap != null) {
      RectF base = new RectF(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
      RectF view = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
      if (previewBitmap != null) {
        Bitmap preview = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RectF previewSrc = new RectF(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());
        RectF previewDst;
        // When image and bag share an orientation, the image is fitted to the bag's height;
        // otherwise it is fitted to the bag's width, and square inputs take the width branch. With
        // integer math, a 400x300 image in an 800x600 bag gives 800x600, while a 300x400 image
        // gives 800x1066.
        if ((previewBitmap.getWidth() > previewBitmap.getHeight() && baseBitmap.getWidth() > baseBitmap.getHeight()) ||
            (previewBitmap.getWidth() < previewBitmap.getHeight() && baseBitmap.getWidth() < baseBitmap.getHeight())) {
          previewDst = new RectF(0, 0, previewBitmap.getWidth() * baseBitmap.getHeight() / previewBitmap.getHeight(), baseBitmap.getHeight());
        } else {
          previewDst = new RectF(0, 0, baseBitmap.getWidth(), previewBitmap.getHeight() * baseBitmap.getWidth() / previewBitmap.getWidth());
        }
        Matrix previewMatrix = new Matrix();
        previewMatrix.setRectToRect(previewSrc, previewDst, Matrix.ScaleToFit.CENTER);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Canvas previewPainter = new Canvas(preview);
        previewPainter.save();
        // Centres the fitted image on the axis it was not fitted to. The 800x1066 case shifts up
        // by (600-1066)/2 = -233 px, and the bitmap bounds cut off the overflow.
        if ((baseBitmap.getWidth() > baseBitmap.getHeight() && previewBitmap.getWidth() > previewBitmap.getHeight()) ||
            (baseBitmap.getWidth() < baseBitmap.getHeight() && previewBitmap.getWidth() < previewBitmap.getHeight())) {
          previewPainter.translate((baseBitmap.getWidth() - previewDst.width()) / 2, 0);
        } else {
          previewPainter.translate(0, (baseBitmap.getHeight() - previewDst.height()) / 2);
        }
        // The style scale is applied about the bitmap centre, then the offset fractions move the
        // image. Because the translate follows the scale, offsetY .135 on a 1000 px tall bag moves
        // the image 135 * .9 = 121.5 px.
        previewPainter.scale(currentStyle.scale, currentStyle.scale, previewPainter.getWidth() / 2f, previewPainter.getHeight() / 2f);
        previewPainter.translate(previewPainter.getWidth() * currentStyle.offsetX, previewPainter.getHeight() * currentStyle.offsetY);
        previewPainter.drawBitmap(previewBitmap, previewMatrix, null);
        previewPainter.restore();
        // The bag is drawn after restore, untransformed and over the image, so the bag's opaque
        // parts cover the image's edges.
        previewPainter.drawBitmap(baseBitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        RectF srcRect = new RectF(0, 0, preview.getWidth(), preview.getHeight());
        Matrix transformMatrix = new Matrix();
        // Fits the composite into the view, keeping its aspect ratio and centring it.
        transformMatrix.setRectToRect(srcRect, view, Matrix.ScaleToFit.CENTER);
        float scale = (float) baseBitmap.getHeight() / baseBitmap.getHeight();
        canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(preview, transformMatrix, null);
      }
    }
  }

  @Override
  protected void initViews() {
    // Keys are item UI type values looked up in setPages. Each entry holds the bag drawable, the
    // image scale, and the X and Y offsets as fractions of the bag size.
    bagStyles = new SparseArray<>();
    bagStyles.put(112, new BagStyle(R.drawable.im_blue_lunch_bag, .98f, .0f, .16f));
    bagStyles.put(113, new BagStyle(R.drawable.im_pink_lunch_bag, .985f, .0f, .175f));
    bagStyles.put(157, new BagStyle(R.drawable.im_blue_school_bag, .9f, .0f, .135f));
    bagStyles.put(158, new BagStyle(R.drawable.im_pink_school_bag, .895f, .0f, .155f));
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The null check covers views that never received a supported page, since the shimmer is only
    // created in setPages.
    if (drawController != null) drawController.stop();
  }

  @Override
  public void setPages(@NonNull List<AlbumPage> pages) {
    page = pages.get(0);
    previewReady = false;
    // pages must not be empty. Returning here keeps the previous style, bitmaps and shimmer, with
    // only previewReady reset.
    if (page == null || bagStyles.get(page.getItem().getUIType()) == null) return;
    previewBitmap = null;
    currentStyle = bagStyles.get(page.getItem().getUIType());
    baseBitmap = BitmapFactory.decodeResource(getResources(), currentStyle.drawableRes);
    // The shimmer is sized only when first created, from the bag decoded for the first supported
    // page.
    if (drawController == null) {
      drawController = new ShimmerDrawer(this);
      drawController.setSize(baseBitmap.getWidth(), baseBitmap.getHeight());
    }
    updateControllerState();
    // Pages without photos show the item's first stored preview; other pages render the page
    // itself.
    if (page.countPhotos() == 0) loadFirstPreview();
    else loadPreviewWhenLaidOut();
  }

  private static class BagStyle {
    private int drawableRes;
    private float scale;
    private float offsetX;
    private float offsetY;

    public BagStyle(int drawableRes, float scale, float offsetX, float offsetY) {
      this.drawableRes = drawableRes;
      this.scale = scale;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
    }
  }


}
