/*
 * Draws a pillow product preview: a frame bitmap and a mask bitmap, picked by the page's UI type,
 * with the page's photo placed at a fractional offset between them, all scaled to fit the view.
 * setPages reads the MaskConfig from the table built in initViews, decodes both bitmaps and starts
 * the shimmer. It then loads the photo through PageBitmapLoader when the page has photos, or
 * through Fresco from the item's first preview URL when it has none. Either loader stores
 * photoBitmap, stops the shimmer, marks previewReady and redraws. clearState starts a fade that
 * erases the mask from the bottom up and back, and onShown cancels it.
 */
package com.garrorix.garrorix.ui.widget.preview;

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
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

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

import java.util.ArrayList;
import java.util.List;

public class MagicPillowPreview extends PreviewView {

    private AlbumPage page;
    /**
     * Notified at most once per view, on the first photo delivered by PageBitmapLoader; the Fresco
     * path never notifies it.
     */
    private ObservableField firstOpenCallback;
    protected Bitmap previewBitmap;
    protected Bitmap photoBitmap;
    protected Bitmap maskBitmap;
    private Bitmap overlayBitmap;
    /**
     * Fractions of the preview bitmap size where the photo's top-left corner sits; the pixel pair
     * below is recomputed from them on every draw.
     */
    private float offsetXRatio;
    private float offsetYRatio;
    private int offsetXPx;
    private int offsetYPx;
    protected ShimmerDrawer shimmer;
    private SparseArray<MaskConfig> maskConfigs;
    private PageBitmapLoader imageLoader;
    /**
     * Mask insets from MaskConfig that loadPreviewImage subtracts, together with the offsets, from
     * the space the photo is requested at.
     */
    private float widthRatio;
    private float heightRatio;
    private AnimatorSet fadeAnimator;
    private Paint clearPaint;
    private Paint fadePaint;
    private Bitmap fadeBitmap;
    private Paint maskPaint;
    /**
     * Four colours paired with gradientStops to shade the 50 px fade edge.
     */
    private int[] gradientColors = new int[4];
    private final float[] gradientStops = {0, 0.41f, 0.75f, 1};
    private boolean firstOpen = true;
    private Matrix fitMatrix;
    /**
     * Distance in preview pixels from the bottom edge to the fade edge; 0 means the mask is drawn
     * whole.
     */
    private int fadeOffset = 0;

    public MagicPillowPreview(@NonNull Context context) {
        super(context);
        initPaints();
    }

    private int getPreviewHeight() {
        return previewBitmap.getHeight();
    }

    private int getPreviewWidth() {
        return previewBitmap.getWidth();
    }

    /**
     * maskPaint (SRC_IN) tints only pixels the mask already covers, and clearPaint (CLEAR) erases
     * them to transparent.
     */
    private void initPaints() {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        gradientColors[0] = ContextCompat.getColor(getContext(), R.color.transparent_gradient0);
        gradientColors[1] = ContextCompat.getColor(getContext(), R.color.transparent_gradient1);
        gradientColors[2] = ContextCompat.getColor(getContext(), R.color.transparent_gradient3);
        gradientColors[3] = ContextCompat.getColor(getContext(), android.R.color.transparent);
    }

    /**
     * Draws nothing until the frame, mask and photo all exist. Layers go frame, then the
     * translated photo, then the mask overlay, so opaque mask pixels hide the photo. A new
     * full-size temp bitmap is allocated on each draw, while the overlay bitmap is reused and
     * erased.
     */
    private void drawPreview(Canvas canvas) {
        if (previewBitmap == null || maskBitmap == null) return;
        updateOffsets();
        if (photoBitmap != null) {
            Bitmap tempBitmap = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(tempBitmap);
            tempCanvas.drawBitmap(previewBitmap, 0, 0, null);
            tempCanvas.save();
            tempCanvas.translate(offsetXPx, offsetYPx);
            tempCanvas.drawBitmap(photoBitmap, 0, 0, null);
            tempCanvas.restore();
            Bitmap overlayBitmap;
            if (this.overlayBitmap == null) {
                this.overlayBitmap = Bitmap.createBitmap(getPreviewWidth(), getPreviewHeight(), Bitmap.Config.ARGB_8888);
            } else {
                this.overlayBitmap.eraseColor(0);
            }
            overlayBitmap = this.overlayBitmap;
            Canvas overlayCanvas = new Canvas(overlayBitmap);
            overlayCanvas.drawBitmap(maskBitmap, 0, 0, null);
            // With height 1000 and fadeOffset 300, the gradient lands at y 700–750 over the mask
            // and everything from 750 to 1100 is cleared, so the photo shows below the edge.
            if (fadeOffset > 0) {
                // fade edge followed by a cleared area that moves with the animation
                overlayCanvas.drawBitmap(getFadeBitmap(), 0, getPreviewHeight() - fadeOffset, maskPaint);
                overlayCanvas.drawRect(0, getPreviewHeight() - fadeOffset + 50, getPreviewWidth(), getPreviewHeight() + 100, clearPaint);
            }
            tempCanvas.drawBitmap(overlayBitmap, 0, 0, null);
            // Set on every draw that has a photo, from the current preview size and view size.
            if (fitMatrix == null) {
                fitMatrix = new Matrix();
            }
            // CENTER keeps the aspect ratio: an 800×1000 preview in a 400×400 view scales by 0.4
            // to 320×400 and shifts 40 px right.
            fitMatrix.setRectToRect(new RectF(0, 0, getPreviewWidth(), getPreviewHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(tempBitmap, fitMatrix, null);
        }
    }

    private void updateOffsets() {
        // Truncating cast: width 1000 × 0.13092 gives 130.
        offsetXPx = (int) ((float) getPreviewWidth() * offsetXRatio);
        offsetYPx = (int) ((float) getPreviewHeight() * offsetYRatio);
    }


    private void onPreviewLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            photoBitmap = bitmap;
            updateShimmer();
            invalidate();
            previewReady = true;
            if (screenShotSubject != null) post(this::emitScreenShot);
            // firstOpen is cleared before notifying, so later loads on this view skip the
            // callback.
            if (firstOpen && firstOpenCallback != null) {
                firstOpen = false;
                firstOpenCallback.notifyChange();
            }
        }
    }

    private void onFadeUpdate(ValueAnimator animation) {
        // The animator is built with ofInt, so the value is boxed as Integer.
        fadeOffset = (Integer) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * Needs previewBitmap decoded first, because the request size comes from its dimensions. The
     * old loader's bitmaps are recycled before a new request. The locals below shadow the fields:
     * for the red config, 1 − (0.13092 + 0.099) = 0.77008, so a 1000 px wide frame requests a 770
     * px wide photo.
     */
    private void loadPreviewImage(AlbumPage page) {
        if (imageLoader != null) {
            imageLoader.recycleBitmaps();
        }
        // the photo fills what remains of the preview after the mask insets
        float leftMargin = offsetXRatio + widthRatio;
        float topMargin = offsetYRatio + heightRatio;
        float widthRatio = 1 - leftMargin;
        float heightRatio = 1 - topMargin;
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page, this::onPreviewLoaded, (int) ((float) getPreviewWidth() * widthRatio), (int) ((float) getPreviewHeight() * heightRatio), "PillowPreview; loadPreviewImage");
    }

    /**
     * Requests a decode resized to the view's measured size. The page is captured so a result
     * arriving after setPages has moved on is dropped.
     */
    private void loadPreviewUrl(String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight())).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
        final AlbumPage requestPage = page;
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The pipeline's bitmap belongs to a reference that is released after this
                    // callback, so a copy is kept.
                    final Bitmap copy = Bitmap.createBitmap(bitmap);
                    // With CallerThreadExecutor this may run off the UI thread, so the bitmap and
                    // redraw are posted, and dropped if the page has changed.
                    MagicPillowPreview.this.post(() -> refresh(copy));
                }
            }

            private void refresh(Bitmap copy) {
                // Reference comparison with the page captured when the request started.
                if (page != requestPage) return;
                photoBitmap = copy;
                MagicPillowPreview.this.updateShimmer();
                MagicPillowPreview.this.invalidate();
                previewReady = true;
                if (screenShotSubject != null) MagicPillowPreview.this.post(MagicPillowPreview.this::emitScreenShot);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }


        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Built once and cached: a 50 px tall strip as wide as the preview, shaded top to bottom by
     * the four gradient colours.
     */
    private Bitmap getFadeBitmap() {
        if (this.fadeBitmap == null) {
            LinearGradient mGradient = new LinearGradient(0, 0, 0, 50, gradientColors, gradientStops, Shader.TileMode.REPEAT);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setDither(true);
            mPaint.setShader(mGradient);
            Bitmap shadeBitmap = Bitmap.createBitmap(getPreviewWidth(), 50, Bitmap.Config.ARGB_8888);
            Canvas shadeCanvas = new Canvas(shadeBitmap);
            shadeCanvas.drawRect(0, 0, shadeBitmap.getWidth(), 50, mPaint);
            Bitmap resultBitmap = Bitmap.createBitmap(getPreviewWidth(), 50, Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(shadeBitmap, 0, 0, fadePaint);
            this.fadeBitmap = resultBitmap;
        }
        return fadeBitmap;
    }

    /**
     * Does nothing until a photo is loaded. The animator is built once, and its peak of height +
     * 102 uses the preview height at that moment. At the peak the fade edge sits at y −102 and the
     * cleared rect starts at −52, so the whole mask is gone; the value then returns to 0. The
     * set's 6500 ms duration also applies to its child animator.
     */
    private void startFadeAnimation() {
        if (photoBitmap != null) {
            fadeOffset = 0;
            if (fadeAnimator == null) {
                fadeAnimator = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                ValueAnimator animator = ValueAnimator.ofInt(0, getPreviewHeight() + 2 + 100, 0);
                animator.setInterpolator(new AccelerateInterpolator());
                animators.add(animator);
                fadeAnimator.setDuration(6500);
                animator.addUpdateListener(this::onFadeUpdate);
                fadeAnimator.playTogether(animators);
            }
            fadeAnimator.start();
        }
    }

    // shimmer runs while no photo is loaded
    private void updateShimmer() {
        // shimmer must already exist; setPages creates it before the first call.
        if  (photoBitmap == null) {
            shimmer.start();
        }else {
            shimmer.stop();
        }
    }



    /**
     * When the view is not yet measured, the load waits for the next layout through a listener
     * that removes itself, so it runs once.
     */
    private void loadPreview() {
        if (getMeasuredWidth() == 0 || getMeasuredWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadPreviewImage(page);
                }
            });
        } else {
            loadPreviewImage(page);
        }
    }

    private void loadFirstPreview() {
        // Only the first preview's image URL is used. With no previews, the view just redraws
        // frame and mask without a photo, and drawPreview skips them.
        if (page.getItem().getPreviews().size() > 0) {
            if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
                addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        removeOnLayoutChangeListener(this);
                        loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
                    }
                });
            } else {
                loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
            }
        }
        else {
            invalidate();
        }
    }

    @Override
    public void onShown() {
        // Cancelling and resetting fadeOffset restores the full mask at once.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        fadeOffset = 0;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The preview is drawn after any children, so it sits on top of them.
        super.dispatchDraw(canvas);
        drawPreview(canvas);
    }

    @Override
    protected void initViews() {
        maskConfigs = new SparseArray<>();
        // Keys are item UI types, and the floats follow the constructor order: offsetX, offsetY,
        // widthRatio, heightRatio.
        maskConfigs.put(207, new MaskConfig(
                R.drawable.ic_magic_pillow_preview_mask_red,
                R.drawable.ic_magic_pillow_mask_red,
                0.13092f, 0.14f, 0.099f, 0.089f
        ));
        maskConfigs.put(209, new MaskConfig(
                R.drawable.ic_magic_pillow_preview_mask_champagne,
                R.drawable.ic_magic_pillow_mask_champagne,
                0.11970f, 0.12899f, 0.09f, 0.11970f
        ));
        maskConfigs.put(208, new MaskConfig(
                R.drawable.ic_magic_pillow_preview_mask_gold,
                R.drawable.ic_magic_pillow_mask_gold,
                0.11640f, 0.14153f, 0.11380f, 0.0886f
        ));
    }

    @Override
    public void clearState() {
        // Replays the fade from 0 each time, reusing the cached animator.
        startFadeAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shimmer != null) {
            shimmer.stop();
        }
    }

    public void setFirsOpenTriggerAnimCallback(ObservableField firstOpenCallback) {
        this.firstOpenCallback = firstOpenCallback;
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used. For a UI type with no MaskConfig it returns after clearing
        // previewReady, leaving the previous bitmaps in place.
        page = pages.get(0);
        previewReady = false;
        if (page == null || maskConfigs.get(page.getItem().getUIType()) == null) return;
        photoBitmap = null;
        MaskConfig maskConfig = maskConfigs.get(page.getItem().getUIType());
        offsetXRatio = maskConfig.getOffsetX();
        offsetYRatio = maskConfig.getOffsetY();
        heightRatio = maskConfig.getHeightRatio();
        widthRatio = maskConfig.getWidthRatio();
        previewBitmap = BitmapFactory.decodeResource(getResources(), maskConfig.getPreviewResId());
        maskBitmap = BitmapFactory.decodeResource(getResources(), maskConfig.getMaskResId());
        // The shimmer is created and sized once, from the first mask decoded.
        if (shimmer == null) {
            shimmer = new ShimmerDrawer(this);
            shimmer.setSize(maskBitmap.getWidth(), maskBitmap.getHeight());
        }
        updateShimmer();
        if (page.countPhotos() == 0) {
            loadFirstPreview();
        } else {
            loadPreview();
        }
    }

    /**
     * Per-UI-type resources and placement ratios, read only by setPages.
     */
    private class MaskConfig {
        private int previewResId;
        private int maskResId;
        private float offsetX;
        private float offsetY;
        private float widthRatio;
        private float heightRatio;

        MaskConfig(int previewResId, int maskResId, float offsetX, float offsetY, float widthRatio, float heightRatio) {
            this.previewResId = previewResId;
            this.maskResId = maskResId;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }

        float getHeightRatio() {
            return heightRatio;
        }

        float getOffsetX() {
            return offsetX;
        }

        float getWidthRatio() {
            return widthRatio;
        }

        float getOffsetY() {
            return offsetY;
        }

        int getMaskResId() {
            return maskResId;
        }

        int getPreviewResId() {
            return previewResId;
        }
    }
}
