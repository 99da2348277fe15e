/*
 * Shows the first album page inside a product frame picture. setPages picks a slot layout from the
 * page item's UI type, decodes that slot's frame drawable and starts a shimmer placeholder. It
 * then loads either a rendered page bitmap through PageBitmapLoader or, for a page without photos,
 * its first preview image through Fresco, in both cases once the view has a measured size. A
 * delivered bitmap goes into loadedImage, stops the shimmer and triggers a redraw, and
 * dispatchDraw paints the frame scaled to the view with the image or shimmer inside the slot
 * rectangle. Call setAspectRatio before setPages, since shimmer size and load heights are derived
 * from aspectRatio.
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
import com.garrorix.garrorix.util.BitmapScaler;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;

import timber.log.Timber;

import java.util.List;

public class AlbumPagePreview extends PreviewView {

    /**
     * Loader for the current page render; it is replaced on every load, after the bitmaps held by
     * the previous one are recycled.
     */
    private PageBitmapLoader pageRenderer;
    private AlbumPage albumPage;
    private ShimmerDrawer shimmer;
    /**
     * Height-to-width ratio: heights are computed as aspectRatio times a width, e.g. 0.75 with a
     * width of 400 gives 300.
     */
    private float aspectRatio;

    /**
     * Bitmap from the last successful load; it is null while loading, which keeps the shimmer
     * running and drawn.
     */
    private Bitmap loadedImage;
    /**
     * Offscreen bitmap the shimmer draws into while nothing is loaded; it is created once at the
     * shimmer's size and reused on later draws.
     */
    private Bitmap shimmerFrame;

    /**
     * Frame picture decoded from the current slot's drawable, or null when the UI type has no
     * slot.
     */
    private Bitmap frameBitmap;

    private boolean vertical;

    Paint paint;
    /**
     * Slot layout for the current page's UI type; null means neither the frame nor the preview is
     * drawn.
     */
    PreviewSlot slot;
    private SparseArray<PreviewSlot> slotsByType;

    /**
     * Constructor
     *
     * @param context The Android {@link Context}
     */
    public AlbumPagePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Fits the whole frame picture into the view, keeping its proportions and centering it, so a
     * frame whose ratio differs from the view's leaves empty bands.
     */
    private void drawFrame(Canvas canvas) {
        if (frameBitmap != null) {
            RectF srcRect = new RectF(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
            RectF dstRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            Matrix matrix = new Matrix();
            matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(frameBitmap, matrix, null);
        }
    }

    private void drawPreview(Canvas canvas) {
        // The shimmer renders into its own bitmap only while no image is loaded and once the
        // shimmer has a width; that bitmap is then placed in the slot like a loaded image.
        if (loadedImage == null && shimmer != null && shimmer.getWidth() > 0) {
            shimmerFrame = shimmerFrame != null ? shimmerFrame :
                    Bitmap.createBitmap(shimmer.getWidth(), shimmer.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas bCanvas = new Canvas(shimmerFrame);
            shimmer.draw(bCanvas);
        }

        if (slot == null) return;

        // Slot rect in view pixels; e.g. the first slot layout in a 1000 x 1000 view gives left
        // 268, top 194, right 721 and bottom 647.
        RectF dst = slot.computeRect(getMeasuredWidth(), getMeasuredHeight());

        int destWidth = (int) (dst.right - dst.left);
        // Target height follows the page ratio, not the slot rect: a 453 px wide slot with
        // aspectRatio 1.5 gives 679.
        int destHeight = (int) (aspectRatio * destWidth);

        Matrix matrix = new Matrix();
        Bitmap bitmap = loadedImage != null ? loadedImage : shimmerFrame;
        if (bitmap == null) return;
        bitmap = BitmapScaler.scale(bitmap, destWidth, destHeight);

        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // CENTER fits the scaled bitmap inside dst while keeping its proportions, so the slot rect
        // bounds the drawing even when destHeight differs from the dst height.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loadedImage = Bitmap.createBitmap(bitmap);
            updateShimmerState();
            invalidate();
            previewReady = true;

            // A pending screenshot request is served through post, so it runs in a later UI-thread
            // message instead of inside the loader callback.
            if (screenShotSubject != null) {
                post(this::emitScreenShot);
            }
        }
    }

    /**
     * Requests a page render at the measured width and at aspectRatio times that width, with the
     * callback feeding onBitmapLoaded; if it ran before measurement, both sizes would be zero.
     */
    private void loadPreviewImage(AlbumPage albumPage) {
        if (pageRenderer != null) pageRenderer.recycleBitmaps();
        pageRenderer = new PageBitmapLoader(getContext());
        pageRenderer.requestPageBitmap(
                albumPage,
                (bitmap) -> onBitmapLoaded(bitmap),
                getMeasuredWidth(),
                (int) (aspectRatio * getMeasuredWidth()),
                "DesktopPlaquePreview; loadPreviewImage");
    }

    /**
     * Fetches the preview URL as a decoded bitmap, downsampled toward the view's measured size.
     */
    private void loadImageUrl(final String url) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight()))
                .build();
        DataSource<CloseableReference<CloseableImage>> imagePipeline = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // CallerThreadExecutor delivers callbacks on whichever thread finishes the decode, so view
        // updates are posted to the UI thread.
        imagePipeline.subscribe(new BaseBitmapDataSubscriber() {

            private void updateViews() {
                updateShimmerState();
                invalidate();
                previewReady = true;
                if (screenShotSubject != null) {
                    emitScreenShot();
                }
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Fresco releases the delivered bitmap after this callback returns, so a
                    // bitmap is created from it here, before the update is posted.
                    loadedImage = Bitmap.createBitmap(bitmap);
                    post(() -> updateViews());
                }
            }

            // A failed fetch leaves loadedImage null, so the shimmer keeps running and
            // previewReady stays false.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Sizes the shimmer to the frame picture's width and aspectRatio times that width; without a
     * frame the shimmer keeps zero size and never starts or draws.
     */
    private void updateShimmerSize() {
        if (frameBitmap != null) {
            shimmer.setSize(frameBitmap.getWidth(), (int) (aspectRatio * frameBitmap.getWidth()));
        }
    }

    /**
     * Requires the shimmer to exist; setPages creates it before the first call.
     */
    private void updateShimmerState() {
        if (loadedImage == null) {
            shimmer.start();
        } else {
            shimmer.stop();
        }
    }

    /**
     * Before measurement, the render request is deferred to the first layout change; the listener
     * removes itself so the load happens only once.
     */
    private void loadPageWhenMeasured() {
        if (getMeasuredWidth() == 0 || getMeasuredWidth() == 0) {
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadPreviewImage(albumPage);
                }
            });
        } else {
            loadPreviewImage(albumPage);
        }
    }

    /**
     * Waits for a non-zero measured width and height before loading the URL, using the same
     * one-shot layout listener.
     */
    private void loadUrlWhenMeasured(String url) {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadImageUrl(url);
                }
            });
        } else {
            loadImageUrl(url);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Frame and preview are painted after the children, and the preview after the frame, so
        // the image lies on top of the frame picture.
        drawFrame(canvas);
        drawPreview(canvas);
    }

    @Override
    protected void initViews() {
        // Maps item UI type codes to slot layouts; several codes share one layout, and a code not
        // listed here gets no frame and no preview.
        slotsByType = new SparseArray<>(4);

        // Arguments are the frame drawable followed by the slot's left, top and right edges as
        // fractions of the view size.
        PreviewSlot pp1 = new PreviewSlot(R.drawable.junior_one_photo_frame,
                0.268f, 0.194f, 0.721f);
        slotsByType.put(119, pp1);
        slotsByType.put(120, pp1);
        slotsByType.put(121, pp1);
        slotsByType.put(122, pp1);

        PreviewSlot pp2 = new PreviewSlot(R.drawable.junior_two_photo_frame,
                0.266f, 0.200f, 0.724f);
        slotsByType.put(123, pp2);
        slotsByType.put(124, pp2);
        slotsByType.put(125, pp2);
        slotsByType.put(126, pp2);

        PreviewSlot pp3 = new PreviewSlot(R.drawable.junior_three_photo_frame,
                0.29f, 0.22f, 0.712f);
        slotsByType.put(133, pp3);
        slotsByType.put(134, pp3);
        slotsByType.put(172, pp3);
        slotsByType.put(173, pp3);
        slotsByType.put(174, pp3);
        slotsByType.put(175, pp3);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        Timber.d("setAspectRatio %2f", aspectRatio);
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used; an empty list throws from get(0).
        albumPage = pages.get(0);

        // Cleared before the null check, so a null page leaves the view marked as not ready.
        previewReady = false;
        if (albumPage == null) {
            return;
        }

        slot = slotsByType.get(albumPage.getItem().getUIType());
        if (slot != null) {
            // The frame drawable is decoded again on every call, even when the slot is unchanged.
            frameBitmap = BitmapFactory.decodeResource(getResources(), slot.resId);
        } else {
            frameBitmap = null;
        }

        // Dropping the old image makes updateShimmerState start the shimmer again until the new
        // load arrives.
        loadedImage = null;
        // The shimmer is created and sized once, from the first frame picture and aspectRatio
        // seen; later pages keep that size.
        if (shimmer == null) {
            shimmer = new ShimmerDrawer(this);
            updateShimmerSize();
        }
        updateShimmerState();

        // A page without photos shows its item's first stored preview image instead of a render;
        // any missing link in that chain is logged, nothing is loaded and the shimmer stays on.
        if (albumPage.countPhotos() == 0) {
            String url = null;
            try {
                url = albumPage.getItem().getPreviews().get(0).getPreview().getImage().getUrl();
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                Timber.e(e, "updateStubImage");
            }
            if (url != null) {
                loadUrlWhenMeasured(url);
            }
        } else {
            loadPageWhenMeasured();
        }
    }

    @Override
    public void setRotated(boolean rotated) {
        // The flag is only stored, through setVertical.
        Timber.d("setRotated %s", String.valueOf(rotated));
        setVertical(rotated);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * Slot placement as fractions of the view size; the field named width is used as the fraction
     * for the right edge.
     */
    private static class PreviewSlot {
        int resId;
        float left;
        float top;
        float width;

        PreviewSlot(int resId, float left, float top, float width) {
            this.resId = resId;
            this.left = left;
            this.top = top;
            this.width = width;
        }

        /**
         * The bottom is derived rather than stored, as the top fraction plus the slot's horizontal
         * span (width minus left), e.g. 0.194 + 0.721 - 0.268 = 0.647 of the view height.
         */
        private RectF computeRect(int viewWidth, int viewHeight) {
            return new RectF(
                    viewWidth * left,
                    viewHeight * top,
                    viewWidth * width,
                    viewHeight * (top + width - left)
            );
        }
    }
}
