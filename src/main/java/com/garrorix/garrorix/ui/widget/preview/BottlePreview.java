/*
 * Shows one album page on two bottle views that sit in the same place, with one visible at a time,
 * and flips between them on click. setPages takes the first page and sets a background chosen by
 * the item's UI type. If the page has no photos, it loads the item's preview image URL through
 * Fresco. If it has photos, it renders the page through PageBitmapLoader. Either load waits until
 * the view has been measured. When a foreground bitmap is applied, previewReady is set, and a
 * screenshot is posted if screenShotSubject is non-null. setPages uses the binding and drawableMap
 * that initViews creates.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garrorix.garrorix.databinding.LayoutBottlePreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public class BottlePreview extends PreviewView implements View.OnClickListener {
    private LayoutBottlePreviewBinding binding;

    private AlbumPage page;
    private Paint paint;
    /**
     * Maps item UI type to its background drawable. Only type 117 is registered, so any other type
     * makes setPages return before binding anything.
     */
    private SparseArray<DrawableHolder> drawableMap;
    /**
     * Kept between loads so the previous loader's bitmaps can be recycled before a new request
     * replaces it.
     */
    private PageBitmapLoader loader;

    public BottlePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates both animators anew on each call and starts them together, the first on firstView
     * and the second on secondView.
     */
    private void flipViews(final View firstView, final View secondView, int firstAnimator, int secondAnimator) {
        Animator firstSet = AnimatorInflater.loadAnimator(getContext(), firstAnimator);
        Animator secondSet = AnimatorInflater.loadAnimator(getContext(), secondAnimator);

        firstSet.setTarget(firstView);
        secondSet.setTarget(secondView);

        firstSet.start();
        secondSet.start();
    }

    /**
     * The result is half as wide. Shifting the canvas left by half the width puts the original's
     * right half at x=0. For example, 800x400 gives 400x400 holding columns 400..799; with an odd
     * width of 801, the shift is 400, so the last column falls outside the result.
     */
    private Bitmap cropRightHalf(final Bitmap original) {
        final Bitmap result = Bitmap.createBitmap(original.getWidth() / 2, original.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.translate(-(original.getWidth() / 2), 0);
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /**
     * With no shift, everything past the result's half width is clipped, which keeps columns
     * 0..width/2-1.
     */
    private Bitmap cropLeftHalf(final Bitmap original) {
        final Bitmap result = Bitmap.createBitmap(original.getWidth() / 2, original.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /**
     * Ignores null or recycled bitmaps. The halves are crossed: the right half goes to leftBottle
     * and the left half to rightBottle. The screenshot is posted so it runs after these view
     * updates.
     */
    private void applyPreviewBitmap(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap cloned = Bitmap.createBitmap(bitmap);
        binding.leftBottle.setForegroundBitmap(cropRightHalf(cloned));
        binding.rightBottle.setForegroundBitmap(cropLeftHalf(cloned));
        previewReady = true;
        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    private void loadPagePreview(final AlbumPage page) {
        // Aspect ratio used to size the request. For example, width 20 and height 10 give ar 2, so
        // a preview width of 300 requests a height of 150.
        float ar = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        // Frees the previous load's bitmaps before the loader is replaced.
        if (loader != null) {
            loader.recycleBitmaps();
        }

        loader = new PageBitmapLoader(getContext());
        loader.requestPageBitmap(page, bitmap -> applyPreviewBitmap(bitmap), (int) binding.leftBottle.getPreviewWidth(), (int) (binding.leftBottle.getPreviewWidth() / ar), "BottlePreview; loadPreviewImage");
    }

    /**
     * Fresco decodes the image resized to this view's measured size. CallerThreadExecutor runs the
     * subscriber on whatever thread delivers the result, so applying the bitmap is posted to the
     * view's thread.
     */
    private void loadPreviewUrl(final String url) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight()))
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // Captures the page at request time. The posted block compares it with the current page
        // and drops results that arrive after setPages has switched pages.
        final AlbumPage requestPage = page;
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // The copy is made inside the callback because Fresco only guarantees the
                // subscriber's bitmap while onNewResultImpl runs.
                final Bitmap cloned = Bitmap.createBitmap(bitmap);
                post(() -> {
                    if (page == requestPage) applyBitmap(cloned);
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }

            // Unlike the page path, the full image goes on both bottles without cropping.
            private void applyBitmap(final Bitmap bitmap) {
                binding.leftBottle.setForegroundBitmap(bitmap);
                binding.rightBottle.setForegroundBitmap(bitmap);
                previewReady = true;
                if (screenShotSubject != null) {
                    post(BottlePreview.this::emitScreenShot);
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void flipToRight() {
        flipViews(binding.rightBottle, binding.leftBottle, R.animator.mug_flip_left_in, R.animator.mug_flip_left_out);
    }

    private void flipToLeft() {
        flipViews(binding.leftBottle, binding.rightBottle, R.animator.mug_flip_right_in, R.animator.mug_flip_right_out);
    }

    /**
     * Loads now when measured; otherwise it loads once after the next layout, reading the page
     * field at that later time.
     */
    private void loadPagePreviewWhenMeasured() {
        if (getMeasuredWidth() != 0 && getMeasuredWidth() != 0) {
            loadPagePreview(page);
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadPagePreview(page);
                }
            });
        }
    }

    private void loadPreviewUrlWhenMeasured() {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            // Uses the image URL of the item's first preview entry, so at least one preview must
            // exist.
            loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadPreviewUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
                }
            });
        }
    }

    /**
     * Only leftBottle is drawn, so the capture shows the left face whichever side is showing.
     */
    @Override
    protected Bitmap drawToBitmap() {
        final Bitmap bitmap = createBlankBitmap();
        final Canvas canvas = new Canvas(bitmap);
        binding.leftBottle.draw(canvas);
        return bitmap;
    }

    /**
     * Routes through onClick: with photos this flips to the other face, and without them the click
     * goes to the parent.
     */
    @Override
    public void onHidden() {
        onClick(BottlePreview.this);
    }

    @Override
    protected void initViews() {
        // Inflates into this view, attached, and exposes this object to the layout as its view
        // model.
        binding = LayoutBottlePreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setBottleViewModel(this);

        setOnClickListener(this);

        drawableMap = new SparseArray<>();
        drawableMap.put(117, new DrawableHolder(R.drawable.water_bottle_preview_background));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts with the left face shown and both faces unrotated; onClick reads this alpha
        // state.
        binding.leftBottle.setAlpha(1f);
        binding.rightBottle.setAlpha(0f);
        binding.leftBottle.setRotationY(0);
        binding.rightBottle.setRotationY(0);
    }

    @Override
    public void onClick(View v) {
        if (page != null && page.countPhotos() > 0) {
            // Alpha exactly 1 means the left face is showing, so flip to the right; any other
            // alpha flips back to the left.
            if (binding.leftBottle.getAlpha() == 1) {
                flipToRight();
            } else {
                flipToLeft();
            }
        } else {
            ((ViewGroup) getParent()).callOnClick();
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used, so the list must not be empty. previewReady is cleared
        // before any early return.
        this.page = pages.get(0);
        previewReady = false;
        // A null page or an unmapped UI type leaves the views with whatever they showed before.
        if (page == null || drawableMap.get(page.getItem().getUIType()) == null) {
            return;
        }

        binding.leftBottle.setPage(page);
        binding.rightBottle.setPage(page);
        // The background is decoded once for each bottle.
        binding.leftBottle.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), drawableMap.get(page.getItem().getUIType()).drawableResId));
        binding.rightBottle.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), drawableMap.get(page.getItem().getUIType()).drawableResId));
        // With no photos onClick never flips, so the left face is restored before the product
        // image loads.
        if (page.countPhotos() == 0) {
            binding.leftBottle.setAlpha(1f);
            binding.rightBottle.setAlpha(0f);
            binding.leftBottle.setRotationY(0);
            binding.rightBottle.setRotationY(0);
            loadPreviewUrlWhenMeasured();
        } else {
            loadPagePreviewWhenMeasured();
        }
    }

    /**
     * Holds the background drawable resource id for one UI type.
     */
    private class DrawableHolder {

        private int drawableResId;

        DrawableHolder(final int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }
}
