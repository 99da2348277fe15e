/*
 * Abstract base for mug previews with two faces that flip on click. initViews calls inflateBinding
 * first and then reads getLeftSide and getRightSide, so subclasses must have both views ready once
 * inflateBinding returns. Subclasses bind the page through bindPage, which applyPageWhenMeasured
 * defers until the view has a size. drawableMap maps each UI type to a left and right drawable
 * pair, and leftVisible records which face the last click showed.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public abstract class FlipMugPreview extends PreviewView implements View.OnClickListener {
    /**
     * clearState only calls notifyChange on this, so its observers re-read the value.
     */
    protected ObservableField pageObservable = new ObservableField();
    protected SparseArray<DrawablePair> drawableMap;

    /**
     * Changed only by onClick; it starts true to match the left face being opaque after initViews.
     */
    protected boolean leftVisible = true;
    protected PageBitmapLoader loader;
    protected ViewDataBinding mugBinding;
    protected AlbumPage page;
    private Paint paint;

    public FlipMugPreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Starts fresh animators on both views together, the first on firstView and the second on
     * secondView.
     */
    private void flipViews(final View firstView, final View secondView, int firstAnimator, int secondAnimator) {
        Animator firstSet = AnimatorInflater.loadAnimator(getContext(), firstAnimator);
        Animator secondSet = AnimatorInflater.loadAnimator(getContext(), secondAnimator);

        firstSet.setTarget(firstView);
        secondSet.setTarget(secondView);

        firstSet.start();
        secondSet.start();
    }

    private void flipToRight() {
        flipViews(getRightSide(), getLeftSide(), R.animator.mug_flip_left_in, R.animator.mug_flip_left_out);
    }

    private void flipToLeft() {
        flipViews(getLeftSide(), getRightSide(), R.animator.mug_flip_right_in, R.animator.mug_flip_right_out);
    }

    /**
     * Captures only the left side view, whichever face is showing.
     */
    @Override
    protected Bitmap drawToBitmap() {
        final Bitmap bitmap = createBlankBitmap();
        final Canvas canvas = new Canvas(bitmap);
        getLeftSide().draw(canvas);

        return bitmap;
    }

    @Override
    public void onHidden() {
        onClick(FlipMugPreview.this);
    }

    @Override
    protected void initViews() {
        // Must come first: the side getters used below depend on the inflated binding.
        inflateBinding();
        setOnClickListener(this);
        drawableMap = new SparseArray<DrawablePair>();
        drawableMap.put(70, new DrawablePair(R.drawable.mug_blue_left, R.drawable.mug_blue_right));
        drawableMap.put(69, new DrawablePair(R.drawable.mug_green_left, R.drawable.mug_green_right));
        drawableMap.put(66, new DrawablePair(R.drawable.mug_yellow_left, R.drawable.mug_yellow_right));
        drawableMap.put(68, new DrawablePair(R.drawable.mug_pink_left, R.drawable.mug_pink_right));
        drawableMap.put(67, new DrawablePair(R.drawable.mug_red_left, R.drawable.mug_red_right));
        drawableMap.put(65, new DrawablePair(R.drawable.mug_white_left, R.drawable.mug_white_right));
        drawableMap.put(47, new DrawablePair(R.drawable.travel_mug_left, R.drawable.travel_mug_right));

        // The three heat mug types share the same mask pair.
        drawableMap.put(206, new DrawablePair(R.drawable.im_heat_mug_mask_left, R.drawable.im_heat_mug_mask_right));
        drawableMap.put(211, new DrawablePair(R.drawable.im_heat_mug_mask_left, R.drawable.im_heat_mug_mask_right));
        drawableMap.put(210, new DrawablePair(R.drawable.im_heat_mug_mask_left, R.drawable.im_heat_mug_mask_right));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Initial state: left face opaque, right face hidden, both unrotated.
        getLeftSide().setAlpha(1);
        getRightSide().setAlpha(0);
        getLeftSide().setRotationY(0);
        getRightSide().setRotationY(0);
    }

    protected abstract void inflateBinding();

    @Override
    public void clearState() {
        pageObservable.notifyChange();
    }

    /**
     * Shifts the canvas left by half the width so the right half lands at x=0. For example,
     * 600x300 gives 300x300 holding columns 300..599.
     */
    protected Bitmap cropRightHalf(final Bitmap original) {
        final Bitmap result = Bitmap.createBitmap(original.getWidth() / 2, original.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.translate(-(original.getWidth() / 2), 0);
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /**
     * No shift; drawing clips at half the width, keeping columns 0..width/2-1.
     */
    protected Bitmap cropLeftHalf(final Bitmap original) {
        final Bitmap result = Bitmap.createBitmap(original.getWidth() / 2, original.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /**
     * Binds at once when a measured width and height exist. Otherwise it binds after the next layout, and
     * the listener removes itself so it runs only once.
     */
    protected void applyPageWhenMeasured() {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            bindPage(page);
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    // Reads the page field when layout happens, not when the listener was added.
                    bindPage(page);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // page must already be set; direction comes from the left side's alpha, with exactly 1
        // flipping to the right.
        if (page.countPhotos() > 0) {
            if (getLeftSide().getAlpha() == 1) {
                flipToRight();
                leftVisible = false;
            } else {
                flipToLeft();
                leftVisible = true;
            }
        } else {
            ((ViewGroup) getParent()).callOnClick();
        }
    }

    protected abstract void bindPage(final AlbumPage albumPage);

    protected abstract View getLeftSide();

    protected abstract View getRightSide();

    protected abstract ViewDataBinding getMugBinding();

    @Override
    public abstract void setPages(List<AlbumPage> pages);

    /**
     * Left and right drawable resource ids for one mug UI type.
     */
    public class DrawablePair {
        public int leftDrawable;
        public int rightDrawable;

        DrawablePair(final int left, final int right) {
            this.leftDrawable = left;
            this.rightDrawable = right;
        }
    }
}
