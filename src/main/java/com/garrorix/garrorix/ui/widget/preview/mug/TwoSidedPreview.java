/*
 * Shows two pages as the front and back of one object, starting with the left view visible and the
 * right hidden, and flips between them on click with inflated animators. setPages binds pages 0
 * and 1 to the left and right views. Each view gets mask and shadow bitmaps from resIds, keyed by
 * its view id. Pages with photos request a preview bitmap once this container has a measured size.
 * A loaded left bitmap marks the preview ready and may trigger a screenshot, which draws only the
 * left view.
 */
package com.garrorix.garrorix.ui.widget.preview.mug;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.PreviewView;

import timber.log.Timber;

import java.util.List;

public class TwoSidedPreview<T extends PageImageView> extends PreviewView implements View.OnClickListener {
    protected T leftSide, rightSide;

    // Layout id to resources lookup
    protected SparseArray<ImageResIds> resIds;

    // Content
    protected List<AlbumPage> pages;

    public TwoSidedPreview(@NonNull Context context) {
        super(context);
    }

    //region Flip animation
    private void showFlip(View newSide, View oldSide, int in, int out) {
        // Both animators start together, so the incoming and outgoing sides animate at the same
        // time.
        Animator inAnim = AnimatorInflater.loadAnimator(getContext(), in);
        Animator outAnim = AnimatorInflater.loadAnimator(getContext(), out);
        inAnim.setTarget(newSide);
        outAnim.setTarget(oldSide);
        inAnim.start();
        outAnim.start();
    }

    private void showLeftFlip() {
        // A left flip brings the right side in and sends the left side out.
        showFlip(rightSide, leftSide, R.animator.mug_flip_left_in, R.animator.mug_flip_left_out);
    }

    private void showRightFlip() {
        showFlip(leftSide, rightSide, R.animator.mug_flip_right_in, R.animator.mug_flip_right_out);
    }
    //endregion


    private void onPreviewLoaded(PageImageView pageImage, Bitmap bitmap) {
        // Null or recycled results are dropped, so that side keeps its shimmer.
        if (bitmap != null && !bitmap.isRecycled()) {
            pageImage.setForegroundBitmap(Bitmap.createBitmap(bitmap));
            // Only the left view's image sets readiness, matching drawToBitmap, which captures the
            // left view alone.
            if (pageImage.getId() == R.id.left_side) {
                previewReady = true;
                if (screenShotSubject != null) {
                    this.post(this::emitScreenShot);
                }
            }
        }
    }

    private void loadPreview(PageImageView pageImage, AlbumPage albumPage) {
        // Target width is the page's aspect ratio times the left view's height, and both sides use
        // that height: a 1.5 ratio with a 200 px tall view requests 300×200.
        float ratio = (float) (albumPage.getItem().getDimensions().getWidth() / albumPage.getItem().getDimensions().getHeight());
        new PageBitmapLoader(getContext()).requestPageBitmap(
                albumPage,
                bitmap -> onPreviewLoaded(pageImage, bitmap),
                (int) (ratio * leftSide.getHeight()),
                leftSide.getHeight(),
                "TwoSidedPreview; loadPreviewImage");
    }

    private void bindPage(PageImageView pageImage, AlbumPage albumPage) {
        if (albumPage != null) {
            pageImage.setPage(albumPage);
            Timber.d("setPage: id : %s", pageImage.getId());
            // Needs an ImageResIds entry keyed by this view's id; if none exists, imageResIds is
            // null here.
            ImageResIds imageResIds = resIds.get(pageImage.getId());
            pageImage.setMaskBitmap(BitmapFactory.decodeResource(getResources(), imageResIds.maskResId));
            pageImage.setShadowBitmap(BitmapFactory.decodeResource(getResources(), imageResIds.shadowResId));

            // Pages without photos get no request, so that side never receives a foreground
            // bitmap.
            if (albumPage.countPhotos() != 0) {
                loadPreviewWhenLaid(pageImage, albumPage);
            }
        }
    }

    private void loadPreviewWhenLaid(PageImageView pageImage, AlbumPage albumPage) {
        // A zero measured size means this container hasn't been laid out, so leftSide's height
        // can't size the request yet.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            // Not yet layout, so wait
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first, so the load runs only once, on the first
                    // layout change.
                    removeOnLayoutChangeListener(this);
                    loadPreview(pageImage, albumPage);
                }
            });
        } else {
            loadPreview(pageImage, albumPage);
        }
    }


    //region Inherited

    @Override
    protected Bitmap drawToBitmap() {
        Bitmap bitmap = createBlankBitmap();
        Canvas canvas = new Canvas(bitmap);
        leftSide.draw(canvas);
        return bitmap;
    }

    @Override
    public void onHidden() {
        // Acts like a click, so hiding either forwards to the parent or flips the sides.
        onClick(this);
    }

    @CallSuper
    @Override
    protected void initViews() {
        resIds = new SparseArray<>();
        setOnClickListener(this);
    }

    protected void clearResources() {
        // Runs before binding, so any entries bindPage needs must be present after this returns.
        resIds.clear();
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        Timber.d("setPages pages size=%d", pages.size());
        previewReady = false;
        this.pages = pages;
        clearResources();

        // Needs at least two pages: index 0 goes to the left view and index 1 to the right.
        bindPage(leftSide, this.pages.get(0));
        bindPage(rightSide, this.pages.get(1));
    }

    @Override
    public void onClick(View v) {
        // When both pages still have empty slots, the click goes to the parent instead of
        // flipping.
        if (pages.get(0).countEmptySlots() != 0 && pages.get(1).countEmptySlots() != 0) {
            ((ViewGroup) getParent()).callOnClick();
        } else {
            // Alpha 1 on the left view means it is the visible side, as set by setLeftSide.
            if (leftSide.getAlpha() == 1) {
                showLeftFlip();
            } else {
                showRightFlip();
            }
        }
    }

    public void setLeftSide(T leftSide) {
        this.leftSide = leftSide;
        // The left side starts fully visible and unrotated, while the right starts transparent,
        // which gives onClick its initial state.
        leftSide.setAlpha(1f);
        leftSide.setRotationY(0);
    }

    public void setRightSide(T rightSide) {
        this.rightSide = rightSide;
        rightSide.setAlpha(0f);
        rightSide.setRotationY(0);
    }

    //endregion

    public class ImageResIds {
        /**
         * Resource ids that bindPage decodes into the side's mask and shadow bitmaps.
         */
        private int maskResId;
        private int shadowResId;

        public ImageResIds(int maskResId, int shadowResId) {
            this.maskResId = maskResId;
            this.shadowResId = shadowResId;
        }
    }
}
