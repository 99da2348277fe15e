/*
 * Renders a product preview for the UI types listed in resIdByType: a base image fitted into the
 * view, overlaid with either the loaded page image clipped to the base's shape or, while loading,
 * a shimmer clipped the same way. setPages decodes the base, starts the shimmer, and loads either
 * the page bitmap or the item's first preview URL, waiting for a measured size first.
 * onBitmapLoaded stores the result, stops the shimmer, redraws, marks the preview ready and
 * answers a pending screenshot request. Detaching from the window stops the shimmer.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.annotation.SuppressLint;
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
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;

import java.util.List;

/**
 * View for pillow product
 */
public class PillowPreview extends PreviewView {
    private Bitmap baseBitmap;
    /**
     * Holds the loaded page or preview image; it is null while loading, which selects the shimmer
     * branch in dispatchDraw.
     */
    private Bitmap maskBitmap;
    /**
     * Maps UI type to base drawable; setPages ignores pages whose type has no entry, and only 118
     * is registered.
     */
    private SparseArray<Integer> resIdByType;
    private Paint paint;
    private AlbumPage page;
    /**
     * Base-sized scratch bitmap for the shimmer, kept across frames.
     */
    private Bitmap cachedBitmap;
    private PageBitmapLoader imageLoader;
    /**
     * Created on the first accepted setPages call and sized to that page's base only then.
     */
    private ShimmerDrawer previewHelper;

    public PillowPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    @SuppressLint("UseSparseArrays")
    protected void initViews() {
        resIdByType = new SparseArray<>();
        resIdByType.put(118, R.drawable.heart_coaster_preview_base);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before setPages has accepted a page, and a set base also implies a
        // created shimmer.
        if (baseBitmap == null) {
            return;
        }

        RectF rBitmap = new RectF(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
        RectF rCanvas = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Matrix matrix = new Matrix();

        // The same fit-center matrix is reused for the shimmer below, so both line up with the
        // base.
        matrix.setRectToRect(rBitmap, rCanvas, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(baseBitmap, matrix, null);
        // The loaded image is composed in a base-sized bitmap first, so the base's alpha can cut
        // it before anything reaches the view canvas.
        if (maskBitmap != null) {
            // clip the page image to the product shape
            Bitmap tmpBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RectF pageRect = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            RectF scalingRect;
            // When image and base are both landscape or both portrait, the image is scaled to the
            // base's height; otherwise it is scaled to the base's width, and square sides take
            // this second path. The math is integer and truncates. Example: an 800x600 image on a
            // 400x300 base gives 400x300, while a 600x800 image on the same base gives 400x533,
            // taller than the base.
            if ((maskBitmap.getWidth() > maskBitmap.getHeight() && baseBitmap.getWidth() > baseBitmap.getHeight()) || (maskBitmap.getWidth() < maskBitmap.getHeight() && baseBitmap.getWidth() < baseBitmap.getHeight())) {
                scalingRect = new RectF(0, 0, (maskBitmap.getWidth() * baseBitmap.getHeight()) / maskBitmap.getHeight(), baseBitmap.getHeight());
            } else {
                scalingRect = new RectF(0, 0, baseBitmap.getWidth(), (maskBitmap.getHeight() * baseBitmap.getWidth()) / maskBitmap.getWidth());
            }
            Matrix baseMatrix = new Matrix();
            baseMatrix.setRectToRect(pageRect, scalingRect, Matrix.ScaleToFit.CENTER);
            // DST_IN keeps existing pixels only where the source is opaque, so drawing the base
            // with it cuts the image to the base's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Canvas tmp = new Canvas(tmpBitmap);

            tmp.save();
            // Centers the scaled image on the axis it was not fitted to; in the 400x533 case the
            // shift is (300 - 533) / 2, about -116, which crops top and bottom evenly.
            if ((baseBitmap.getWidth() > baseBitmap.getHeight() && maskBitmap.getWidth() > maskBitmap.getHeight()) || (baseBitmap.getWidth() < baseBitmap.getHeight() && maskBitmap.getWidth() < maskBitmap.getHeight())) {
                tmp.translate((baseBitmap.getWidth() - scalingRect.width()) / 2, 0);
            } else {
                tmp.translate(0, (baseBitmap.getHeight() - scalingRect.height()) / 2);
            }
            tmp.drawBitmap(maskBitmap, baseMatrix, null);
            tmp.restore();
            tmp.drawBitmap(baseBitmap, 0, 0, paint);
            // The paint is shared, so the transfer mode is cleared straight after use.
            paint.setXfermode(null);

            RectF cadResult = new RectF(0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight());
            Matrix previewMatrix = new Matrix();
            // Fitted to the view the same way as the base, so the clipped image lands on it.
            previewMatrix.setRectToRect(cadResult, rCanvas, Matrix.ScaleToFit.CENTER);
            float factor = (float) baseBitmap.getHeight() / baseBitmap.getHeight();
            canvas.scale(factor, factor, getWidth()/2, getHeight()/2);
            canvas.drawBitmap(tmpBitmap, previewMatrix, null);

        } else {
            // Allocated lazily at the base's size and then reused.
            cachedBitmap = cachedBitmap == null ? Bitmap.createBitmap(baseBitmap.getWidth(),
                baseBitmap.getHeight(), Bitmap.Config.ARGB_8888) : cachedBitmap;
            Canvas canvas1 = new Canvas(cachedBitmap);
            // The shimmer is drawn first, then the base with DST_IN, which limits the shimmer to
            // the base's shape.
            previewHelper.draw(canvas1);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas1.drawBitmap(baseBitmap, 0, 0, paint);
            paint.setXfermode(null);
            canvas.save();
            canvas.translate((baseBitmap.getWidth() - cachedBitmap.getWidth()) / 2f, (baseBitmap.getHeight() - cachedBitmap.getHeight()) / 2f);
            // Drawn with the base's matrix so it covers the same area.
            canvas.drawBitmap(cachedBitmap, matrix, null);
            canvas.restore();
        }
    }

    /**
     * Null results are ignored, so the shimmer keeps running.
     */
    private void onBitmapLoaded(Bitmap b) {
        if (b != null) {
            maskBitmap = b;
            refreshHelper();
            invalidate();
            previewReady = true;
            if (screenShotSubject != null) {
                post(this::emitScreenShot);
            }
        }
    }

    /**
     * Loads a page bitmap as tall as the view, with its width taken from the page ratio; the
     * earlier loader's bitmaps are recycled before the loader is replaced.
     */
    private void loadPagePreview(AlbumPage page) {
        float pageAspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        if (imageLoader != null) {
            imageLoader.recycleBitmaps();
        }
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page,
            (b) -> onBitmapLoaded(b),
            (int) (pageAspectRatio * getMeasuredHeight()),
            getMeasuredHeight(), "PillowPreview; loadPreviewImage");
    }

    private void loadImageUrl(String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight()))
                .build();
        final AlbumPage requestPage = page;
        BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Fresco only guarantees the bitmap during this callback, so the createBitmap
                // result is what gets posted to the UI thread.
                if (bitmap != null && !bitmap.isRecycled()) {
                    final Bitmap copy = Bitmap.createBitmap(bitmap);
                    PillowPreview.this.post(() -> refreshAfterLoad(copy));
                }

            }

            private void refreshAfterLoad(Bitmap copy) {
                // Drops results for a page that setPages has since replaced.
                if (page == requestPage) {
                    onBitmapLoaded(copy);
                }
            }

            // A failed fetch changes nothing, so the shimmer keeps going.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>>
                                             dataSource) {
            }
        };
        DataSource<CloseableReference<CloseableImage>> dataSource =
            Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    }

    private void refreshHelper() {
        if (maskBitmap == null) {
            previewHelper.start();
        } else {
            previewHelper.stop();
        }
    }

    /**
     * Waits for a size with a one-shot layout listener; the page field is read when the listener
     * fires.
     */
    private void loadPageAfterLayout() {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    removeOnLayoutChangeListener(this);
                    loadPagePreview(page);
                }
            });
        } else {
            loadPagePreview(page);
        }
    }

    /**
     * Loads the item's first preview image once the view is measured; with no previews it only
     * redraws, leaving the shimmer.
     */
    private void loadFirstPreview() {
        if (page.getItem().getPreviews().size() > 0) {
            if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
                addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        removeOnLayoutChangeListener(this);
                        loadImageUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
                    }
                });
            } else {
                loadImageUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
            }
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shimmer when leaving the window; the next accepted setPages call starts it
        // again through refreshHelper.
        if (previewHelper != null) {
            previewHelper.stop();
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Uses only the first page; an empty list throws.
        final AlbumPage p = pages.get(0);
        page = p;
        previewReady = false;
            if (page != null && resIdByType.get(page.getItem().getUIType()) != null) {
                // Clearing the old image before decoding makes the next frame show the shimmer.
                maskBitmap = null;
                // The base is decoded again on every accepted call.
                baseBitmap = BitmapFactory.decodeResource(getResources(),
                    resIdByType.get(page.getItem().getUIType()));
                if (previewHelper == null) {
                    previewHelper = new ShimmerDrawer(this);
                    // Sized only when created, so later pages keep the first base's size.
                    previewHelper.setSize(baseBitmap.getWidth(), baseBitmap.getHeight());
                }
                refreshHelper();
                if (page.countPhotos() == 0) {
                    loadFirstPreview();
                } else {
                    loadPageAfterLayout();
                }
            }
    }
}
