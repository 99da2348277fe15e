/*
 * Renders a bag product preview in which a product base image, picked by a per-UI-type layout
 * config, is drawn on top of either the loaded page image or, while that loads, a shimmer effect.
 * setPages resets state, picks the config and placeholder, starts the shimmer and starts one of
 * two loads: a page bitmap for pages with photos, or the item's first preview URL otherwise. Both
 * loads wait until the view has a measured size. Each load ends in onBitmapLoaded, which stops the
 * shimmer, redraws, marks the preview ready and answers a pending screenshot request.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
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

import timber.log.Timber;

import java.util.List;

/**
 * Preview view for bag products
 */
public class BagPreview extends PreviewView {
    /**
     * Keyed by UI type; initViews fills it with entries for 170 and 171 only.
     */
    private SparseArray<LayoutConfig> layoutConfigs;
    /**
     * Config for the current page's UI type, chosen in setPages; loadPlaceholder and the 171 draw
     * branch read its fields, so they expect the UI type to be one of the registered keys.
     */
    private LayoutConfig currentConfig;
    private int uiType = -1;
    /**
     * Decoded product base from currentConfig.resId; it is drawn last, fixes the size of the
     * shimmer and of the composite bitmap, and is the resize target for URL loads.
     */
    private Bitmap placeholderBitmap;

    /**
     * Loaded page or preview image; it is null while loading, which switches drawPreview and
     * refreshHelper to the shimmer.
     */
    private Bitmap previewBitmap;
    /**
     * Placeholder-sized scratch bitmap the shimmer is drawn into; it is kept across frames and
     * dropped only when the UI type changes.
     */
    private Bitmap compositeBitmap;
    private Paint paint;
    private AlbumPage page;
    /**
     * Current page loader; it is replaced for each page load after the previous loader's bitmaps
     * are recycled.
     */
    private PageBitmapLoader imageLoader;
    private ShimmerDrawer previewHelper;
    private float aspectRatio;

    public BagPreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Decodes only when no placeholder is held; setPages clears it when the UI type changes.
     */
    private void loadPlaceholder() {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), currentConfig.resId);
        }
    }

    /**
     * Must run only after setPages has set placeholderBitmap, previewHelper and currentConfig.
     */
    private void drawPreview(Canvas canvas) {
        // render the loading effect when no previewBitmap is present
        if (previewBitmap == null) {
            // The composite is reused across frames, so the scratch bitmap is allocated once per
            // UI type.
            compositeBitmap = compositeBitmap == null ?
                Bitmap.createBitmap(placeholderBitmap.getWidth(),
                    placeholderBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                : compositeBitmap;
            Canvas canvas2 = new Canvas(compositeBitmap);
            previewHelper.draw(canvas2, 0f);
        }

        RectF canvasRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        RectF imgRect = new RectF(0, 0, placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
        // The composite stands in for the page image until a load arrives, so both draw branches
        // below treat the two alike.
        Bitmap imgToDraw = previewBitmap != null ? previewBitmap : compositeBitmap;
        RectF bitmapRect = new RectF(0, 0, imgToDraw.getWidth(), imgToDraw.getHeight());
        Matrix previewMatrix = new Matrix();
        // For UI type 171 the image is shrunk and placed at a fixed offset instead of fitted.
        // Example: a 1000x800 canvas and a 500x400 image give config bounds of 265,272 to 500,400,
        // which is 235x128. ratioOf gives 235/1000 = 0.235 and 128/800 = 0.16, and the larger
        // times 0.54 is about 0.127. The image is then drawn at about 63x51 pixels with its corner
        // at 250,384.
        if (uiType == 171) {
            // This branch draws through a canvas-sized scratch bitmap that is allocated on every
            // frame.
            Bitmap tmp = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
            Canvas cropCanvas = new Canvas(tmp);
            cropCanvas.save();
            // Only the width and height of these bounds are used; their offsets do not move the
            // image.
            final RectF croppedRect = currentConfig.scaledBounds(imgToDraw.getWidth(), imgToDraw.getHeight());
            float factor = Math.max(ratioOf(canvas.getWidth(), croppedRect.width()), ratioOf(canvas.getHeight(), croppedRect.height()));
            factor *= 0.54f;
            cropCanvas.translate(canvas.getWidth() * 0.25f, canvas.getHeight() * 0.48f);
            cropCanvas.scale(factor, factor);
            cropCanvas.drawBitmap(imgToDraw, 0, 0, paint);
            cropCanvas.restore();
            canvas.drawBitmap(tmp, 0, 0, paint);
        } else {
            // Other UI types fit the whole image centered in the view, keeping its aspect ratio.
            previewMatrix.setRectToRect(bitmapRect, canvasRect, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(imgToDraw, previewMatrix, paint);
        }

        // The base goes on last so it covers the page image, which shows only where the base is
        // not opaque.
        Matrix placeholderMatrix = new Matrix();
        placeholderMatrix.setRectToRect(imgRect, canvasRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(placeholderBitmap, placeholderMatrix, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children are drawn first, so the preview and the base cover them.
        drawPreview(canvas);
    }

    @Override
    public void setAspectRatio(float ratio) {
        Timber.d("setAspectRatio %2f", ratio);
        // The value is only stored; drawing sizes come from the measured view and the bitmaps.
        aspectRatio = ratio;
    }

    @Override
    protected void initViews() {
        layoutConfigs = new SparseArray<>();
        // LayoutConfig arguments are resource, top, left, bottom, right, with the four bounds as
        // fractions of the image size.
        LayoutConfig defaultConfig = new LayoutConfig(R.drawable.baby_bib_preview_base, 0.68f, 0.53f, 1f, 1f);
        LayoutConfig bigBag = new LayoutConfig(R.drawable.baby_blanket_preview_base, 0.16f, 0.033f, 0.85f, .967f);
        layoutConfigs.put(171, defaultConfig);
        layoutConfigs.put(170, bigBag);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns dw divided by w, the share of the first length taken by the second; 235 over 1000
     * gives 0.235.
     */
    private float ratioOf(float w, float dw) {
        return dw / w;
    }

    /**
     * The URL result arrives here through post. A null result is ignored, leaving the shimmer
     * running and previewReady false.
     */
    private void onBitmapLoaded(Bitmap b) {
        if (b != null) {
            previewBitmap = b;
            refreshHelper();
            invalidate();
            // Set before the screenshot is posted, so a getScreenShot call from here on emits at
            // once instead of waiting.
            previewReady = true;
            if (screenShotSubject != null) {
                // Answers a getScreenShot request made while loading; it is posted to run after
                // this call returns.
                post(this::emitScreenShot);
            }
        }
    }

    /**
     * Requests a bitmap as tall as the view, with the page's width to height ratio; a ratio of 1.5
     * and a 600 pixel tall view ask for 900x600.
     */
    private void loadPagePreview(AlbumPage page) {
        float pageAspectRatio = (float)(page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        if (imageLoader != null) {
            // Releases the previous loader's bitmaps before the loader is replaced.
            imageLoader.recycleBitmaps();
        }
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page,
                (b) -> onBitmapLoaded(b),
                (int) (pageAspectRatio * getMeasuredHeight()),
                getMeasuredHeight(), "BagPreview; loadPreviewImage");
    }

    private void loadImageUrl(String url) {
        // Asks the pipeline to decode at about the placeholder's size, so this must run after
        // loadPlaceholder.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(placeholderBitmap.getWidth(), placeholderBitmap.getHeight()))
                .build();
        // Captures the page this request belongs to, so a result that arrives after setPages has
        // switched pages is dropped.
        final AlbumPage requestPage = page;

        BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Fresco only guarantees this bitmap during the callback, so the result of
                // Bitmap.createBitmap is what gets posted to the UI thread.
                if (bitmap != null && !bitmap.isRecycled()) {
                    final Bitmap copy = Bitmap.createBitmap(bitmap);
                    BagPreview.this.post(() -> refreshAfterLoad(copy));
                }
            }

            private void refreshAfterLoad(Bitmap copy) {
                // Identity comparison against the page that is current when the result is
                // delivered.
                if (BagPreview.this.page == requestPage) {
                    onBitmapLoaded(copy);
                }
            }

            // A failed fetch changes nothing, so the shimmer keeps running and previewReady stays
            // false.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>>
                                             dataSource) {
            }
        };
        DataSource<CloseableReference<CloseableImage>> dataSource =
            Fresco.getImagePipeline().fetchDecodedImage(request, null);
        // The callback runs on whatever thread delivers the result, hence the post above.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * Keeps the shimmer the same size as the placeholder; it does nothing until a placeholder is
     * decoded.
     */
    private void updatePlaceholderSize() {
        if (placeholderBitmap != null) {
            previewHelper.setSize(placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used; an empty list throws from get(0).
        final AlbumPage p = pages.get(0);
        page = p;
        // Cleared before loading, so getScreenShot waits for the new page instead of capturing the
        // previous one.
        previewReady = false;
            if (page != null) {
                currentConfig = layoutConfigs.get(page.getItem().getUIType());
                // A new UI type means a different base image, so the cached placeholder and
                // composite are dropped and rebuilt at the new size.
                if (uiType != page.getItem().getUIType()) {
                    placeholderBitmap = null;
                    compositeBitmap = null;
                }
                uiType = page.getItem().getUIType();
                // preload product image for later use
                loadPlaceholder();
                // Dropping the old image makes drawPreview and refreshHelper fall back to the
                // shimmer until the new load arrives.
                previewBitmap = null;
                if (previewHelper == null) {
                    previewHelper = new ShimmerDrawer(this);
                }
                updatePlaceholderSize();
                refreshHelper();
                // Pages without photos show the item's first preview image instead. If any link in
                // that chain is missing, the error is logged and nothing is loaded, so the shimmer
                // stays.
                if (page.countPhotos() == 0) {
                    String url = null;
                    try {
                        url = page.getItem().getPreviews().get(0).getPreview().getImage().getUrl();
                    } catch (IndexOutOfBoundsException | NullPointerException e) {
                        Timber.e(e, "updateStubImage");
                    }
                    if (url != null) {
                        loadUrlAfterLayout(url);
                    }

                } else {
                    loadPageAfterLayout();
                }
            }
    }

    /**
     * The shimmer runs exactly while there is no loaded image.
     */
    private void refreshHelper() {
        if (previewBitmap == null) {
            previewHelper.start();
        } else {
            previewHelper.stop();
        }
    }

    /**
     * With no size yet, the load waits for the next layout through a listener that removes itself,
     * so it fires once. It reads the page field when it fires, so it uses the page current at that
     * time.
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
     * Same one-shot deferral as loadPageAfterLayout, but for the URL captured now.
     */
    private void loadUrlAfterLayout(String url) {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    removeOnLayoutChangeListener(this);
                    loadImageUrl(url);
                }
            });
        } else {
            loadImageUrl(url);
        }
    }

    /**
     * Product base drawable plus the fractional bounds of the image area within it.
     */
    private static class LayoutConfig {
        private int resId;
        private float top;
        private float left;
        private float bottom;
        private float right;

        LayoutConfig(int resId, float top, float left, float bottom, float right) {
            this.resId = resId;
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }

        /**
         * Scales the fractions to a width and height: with left 0.53, top 0.68, right and bottom 1
         * and a 500x400 image, this gives 265,272 to 500,400.
         */
        private RectF scaledBounds(int width, int height) {
            return new RectF(left * width, top * height, right * width, bottom * height);
        }
    }
}
