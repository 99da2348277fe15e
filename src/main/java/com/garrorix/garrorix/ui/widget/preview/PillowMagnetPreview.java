/*
 * Draws a pillow or magnet preview: a frame drawable with the page image clipped to a mask
 * drawable's shape, or an animated shimmer clipped the same way while no image exists. setPages
 * looks up the frame and mask for the first page's UI type, decodes both, creates the shimmer once
 * and starts it. It then waits for a non-zero layout and loads either the rendered page through
 * PageBitmapLoader or the item's first preview URL through Fresco. Either result lands in
 * previewBitmap on the main thread, stops the shimmer, redraws and marks the preview ready for a
 * pending screenshot, and drawComposite builds the image on each draw.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class PillowMagnetPreview extends PreviewView {
    protected Paint paint;
    /**
     * frameBitmap and contentBitmap are decoded in setPages from the frame and mask drawables, and
     * contentBitmap's alpha defines the visible area. maskBitmap is an offscreen buffer for the
     * shimmer, and previewBitmap is the loaded image, null while loading.
     */
    protected Bitmap frameBitmap, maskBitmap, previewBitmap, contentBitmap;
    private AlbumPage page;
    /**
     * Loader for the rendered page; its bitmaps are recycled before a new loader replaces it.
     */
    private PageBitmapLoader pageLoader;
    /**
     * Latest Fresco request; results from any other request are dropped by comparing against it,
     * and setPages closes and clears it.
     */
    private DataSource<CloseableReference<CloseableImage>> previewDataSource;

    /**
     * UI type to frame and mask drawables, filled in initViews; setPages ignores pages whose type
     * has no entry.
     */
    private SparseArray<ResourcePair> resources;

    static class ResourcePair {
        private int frameResId;
        private int maskResId;

        ResourcePair(int frameResId, int maskResId) {
            this.frameResId = frameResId;
            this.maskResId = maskResId;
        }
    }

    /**
     * Created once in setPages, sized from the first mask, and drawn only while previewBitmap is
     * null.
     */
    protected ShimmerDrawer shimmer;

    public PillowMagnetPreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Draws nothing until setPages has decoded both the frame and the mask. The frame is fitted
     * and centred into the view, and the image or shimmer is then built at mask size and clipped
     * by the mask.
     */
    private void drawComposite(Canvas canvas) {
        if (frameBitmap != null && contentBitmap != null) {
            RectF bitmapRect = new RectF(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()),
                    viewRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            Matrix matrix = new Matrix();
            matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(frameBitmap, matrix, null);

            if (previewBitmap != null) {
                Bitmap tempBitmap = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                RectF previewBitmapRect = new RectF(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());

                RectF scaledPreviewRect;

                // Both wider than tall, or both taller than wide; squares fail both tests and take
                // the width branch. The arithmetic is integer and truncates: a 1000 x 700 preview
                // with a 600 x 400 mask gives 1000*400/700 = 571, so 571 x 400.
                if ((previewBitmap.getWidth() > previewBitmap.getHeight() && frameBitmap.getWidth() > frameBitmap.getHeight()) ||
                        (previewBitmap.getWidth() < previewBitmap.getHeight() && frameBitmap.getWidth() < frameBitmap.getHeight())) {
                    //orientations match: fit to the content height
                    scaledPreviewRect = new RectF(0, 0,
                            previewBitmap.getWidth() * contentBitmap.getHeight() / previewBitmap.getHeight(),
                            contentBitmap.getHeight());
                } else {
                    //orientations differ: fit to the content width
                    scaledPreviewRect = new RectF(0, 0,
                            contentBitmap.getWidth(),
                            previewBitmap.getHeight() * contentBitmap.getWidth() / previewBitmap.getWidth());
                }


                // scaledPreviewRect keeps the preview's proportions up to rounding, so CENTER maps
                // the whole preview onto it with almost no offset.
                Matrix previewMatrix = new Matrix();
                previewMatrix.setRectToRect(previewBitmapRect, scaledPreviewRect, Matrix.ScaleToFit.CENTER);

                // DST_IN keeps what is already drawn only where the source is opaque, scaled by
                // its alpha, so drawing the mask last with this paint cuts the preview to the
                // mask's shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                Canvas c = new Canvas(tempBitmap);

                c.save();
                // Same orientation test as above: the image is centred along the axis it did not
                // fill, for example (600 - 571) / 2 = 14.5 px horizontally.
                if ((frameBitmap.getWidth() > frameBitmap.getHeight() && previewBitmap.getWidth() > previewBitmap.getHeight()) ||
                        (frameBitmap.getWidth() < frameBitmap.getHeight() && previewBitmap.getWidth() < previewBitmap.getHeight())) {
                    c.translate((contentBitmap.getWidth() - scaledPreviewRect.width()) / 2, 0);
                } else {
                    c.translate(0, (contentBitmap.getHeight() - scaledPreviewRect.height()) / 2);
                }
                c.drawBitmap(previewBitmap, previewMatrix, null);
                c.restore();
                c.drawBitmap(contentBitmap, 0, 0, paint);
                // Reset so the shared paint does not carry the blend mode into later draws.
                paint.setXfermode(null);

                RectF r = new RectF(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
                Matrix m = new Matrix();
                m.setRectToRect(r, viewRect, Matrix.ScaleToFit.CENTER);

                // The clipped image is fitted to the whole view like the frame, then shrunk about
                // the view centre by mask height over frame height, for example 400 / 500 = 0.8.
                float scale =  (float)contentBitmap.getHeight() / frameBitmap.getHeight();
                canvas.scale(scale, scale,getWidth()/2,getHeight()/2);
                canvas.drawBitmap(tempBitmap, m, null);
            } else {
                // Recreated when the mask size changes and cleared before each frame; the shimmer is
                // clipped to the mask shape the same way as the preview.
                if (maskBitmap == null || maskBitmap.getWidth() != contentBitmap.getWidth()
                        || maskBitmap.getHeight() != contentBitmap.getHeight()) {
                    maskBitmap = Bitmap.createBitmap(
                            contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                maskBitmap.eraseColor(Color.TRANSPARENT);

                Canvas maskCanvas = new Canvas(maskBitmap);
                // The shimmer draws at mask size and is then cut to the mask's shape with DST_IN.
                shimmer.draw(maskCanvas);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                maskCanvas.drawBitmap(contentBitmap, 0, 0, paint);
                paint.setXfermode(null);

                canvas.save();
                // Uses the frame's fit matrix, then shifts by half the size difference to centre
                // the mask within the frame: a 1000 x 800 frame with a 900 x 700 mask shifts by
                // 50, 50.
                canvas.concat(matrix);
                canvas.translate(
                        (frameBitmap.getWidth() - maskBitmap.getWidth()) / 2f,
                        (frameBitmap.getHeight() - maskBitmap.getHeight()) / 2f);
                canvas.drawBitmap(maskBitmap, 0, 0, null);
                canvas.restore();
            }
        }
    }

    @Override
    protected void initViews() {
        resources = new SparseArray<>();
        // Several UI types share the square pillow drawables.
        resources.put(87, new ResourcePair(R.drawable.square_pillow_frame, R.drawable.square_pillow_mask));
        resources.put(55, new ResourcePair(R.drawable.pillow_16x12_frame, R.drawable.pillow_16x12_mask));
        resources.put(56, new ResourcePair(R.drawable.square_pillow_frame, R.drawable.square_pillow_mask));
        resources.put(57, new ResourcePair(R.drawable.square_pillow_frame, R.drawable.square_pillow_mask));
        resources.put(58, new ResourcePair(R.drawable.square_pillow_frame, R.drawable.square_pillow_mask));
        resources.put(59, new ResourcePair(R.drawable.pillow_24x16_frame, R.drawable.pillow_24x16_mask));
        resources.put(103, new ResourcePair(R.drawable.magnet_frame, R.drawable.magnet_mask));


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawComposite(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shimmer when the view leaves the window; only updateShimmer starts it
        // again.
        if (shimmer != null) {
            shimmer.stop();
        }
    }

    /**
     * Callback from PageBitmapLoader; a null bitmap is ignored, leaving the shimmer running and
     * previewReady false.
     */
    private void onPreviewBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            previewBitmap = bitmap;

            updateShimmer();
            invalidate();

            previewReady = true;
            if (screenShotSubject != null) {
                post(this::emitScreenShot);
            }
        }
    }

    private void loadPageImage(AlbumPage page) {
        // Asks for a bitmap as tall as the view and as wide as the page's proportions allow: ratio
        // 1.5 in a 400 px tall view requests 600 x 400.
        float pageAspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());

        if (pageLoader != null) {
            pageLoader.recycleBitmaps();
        }

        pageLoader = new PageBitmapLoader(this.getContext());
        pageLoader.requestPageBitmap(page,
                        this::onPreviewBitmapLoaded,
                        (int) (pageAspectRatio * getMeasuredHeight()), getMeasuredHeight(), "PillowPreview; loadPreviewImage");
    }

    /**
     * Decodes the URL through Fresco, resized toward the view size. CallerThreadExecutor runs the
     * callback on whichever thread delivers the result, so the bitmap reaches the main thread
     * through post.
     */
    private void loadPreviewUrl(String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight()))
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        previewDataSource = dataSource;
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A recycled bitmap is skipped because it can no longer be drawn.
                if (bitmap != null && !bitmap.isRecycled()) {
                    Bitmap copy = Bitmap.createBitmap(bitmap);
                    post(() -> {
                        // Drops the result if setPages has since closed this request or started
                        // another one.
                        if (dataSource == previewDataSource) {
                            previewBitmap = copy;
                            refreshFrame();
                        }
                    });
                }
            }

            // Same completion steps as onPreviewBitmapLoaded, run on the main thread.
            private void refreshFrame() {
                updateShimmer();
                invalidate();
                previewReady = true;
                if (screenShotSubject != null) {
                    post(PillowMagnetPreview.this::emitScreenShot);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // failures are ignored; the placeholder stays visible
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void updateShimmer() {
        // The shimmer runs only while no preview exists; shimmer must already exist, which
        // setPages ensures.
        if (previewBitmap == null) {
            shimmer.start();
       } else {
            shimmer.stop();
        }
    }

    /**
     * Sizes come from the measured height, so loading waits for a layout with a non-zero size, and
     * the listener removes itself so the page loads once. It reads the page field when it fires,
     * so a later setPages changes which page gets loaded.
     */
    private void loadPageWhenLaidOut() {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    PillowMagnetPreview.this.removeOnLayoutChangeListener(this);
                    loadPageImage(page);
                }
            });
        } else {
            loadPageImage(page);
        }
    }

    /**
     * Only the first preview is used; with none, the frame and shimmer are just redrawn.
     */
    private void loadPreviewWhenLaidOut() {
        if(page.getItem().getPreviews().size() > 0) {
            if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
                this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {
                        PillowMagnetPreview.this.removeOnLayoutChangeListener(this);
                        loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
                    }
                });
            } else {
                loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
            }
        } else {
            invalidate();
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used, and an empty list throws. previewReady resets so that a
        // screenshot waits for the new image.
        page = pages.get(0);
        previewReady = false;

        // Unknown UI types return here without clearing the previous frame, mask or preview, so
        // the old drawing stays.
        if (page == null || resources.get(page.getItem().getUIType()) == null) {
            return;
        }

        // Clearing previewBitmap makes updateShimmer start the shimmer; closing the old request
        // makes its already-posted results fail the identity check.
        previewBitmap = null;
        if (previewDataSource != null) {
            previewDataSource.close();
            previewDataSource = null;
        }

        frameBitmap = BitmapFactory.decodeResource(getResources(), resources.get(page.getItem().getUIType()).frameResId);
        contentBitmap = BitmapFactory.decodeResource(getResources(), resources.get(page.getItem().getUIType()).maskResId);
        // The shimmer is created and sized only once, so later pages keep the first mask's size.
        if (shimmer == null) {
            shimmer = new ShimmerDrawer(this);
            shimmer.setSize(contentBitmap.getWidth(), contentBitmap.getHeight());
        }
        updateShimmer();

        // Pages without photos show the item's preview image; otherwise the rendered page is
        // loaded.
        if (page.countPhotos() == 0) {
            loadPreviewWhenLaidOut();
        } else {
            loadPageWhenLaidOut();
        }
    }

}
