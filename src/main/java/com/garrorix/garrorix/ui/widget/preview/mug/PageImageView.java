/*
 * Draws one side of a two-sided preview and runs a shimmer effect while no foreground bitmap is
 * set, stopping it once one arrives. Subclasses do the actual drawing in drawContent, which runs
 * after the image view's own onDraw. The shimmer area is recomputed from the mask bitmap and the
 * two ratios on each changed layout and on setPage. Detaching the view stops the effect.
 */
package com.garrorix.garrorix.ui.widget.preview.mug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.ShimmerDrawer;

/**
 * Base image view for one side of the mug preview.
 * <p>
 * While no foreground bitmap is set the shimmer effect runs; it is sized from the mask bitmap on re-layout.
 */
public abstract class PageImageView extends AppCompatImageView {
    protected Paint paint;

    // Needed view effects
    protected ShimmerDrawer effects;

    // Loaded preview image of the page
    protected Bitmap foregroundBitmap;
    protected Bitmap maskBitmap;
    protected Bitmap shadowBitmap;

    protected Bitmap overlayBitmap;

    /**
     * Fractions of the mask size given to the shimmer area: a 500×400 mask yields a 300×224 area.
     */
    protected float widthRatio = 0.6f;
    protected float heightRatio = 0.56f;

    public PageImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void updateEffects() {
        if (foregroundBitmap == null) {
            effects.start();
        } else {
            effects.stop();
        }
    }

    private void updateMaskSize() {
        // With no mask both sizes become 0; the int cast truncates, so 0.56 × 401 = 224.56 gives
        // 224.
        int blankWidth = maskBitmap == null ? 0 : (int) (maskBitmap.getWidth() * widthRatio);
        int blankHeight = maskBitmap == null ? 0 : (int) (maskBitmap.getHeight() * heightRatio);
        effects.setSize(blankWidth, blankHeight);
        // Runs after resizing so the shimmer state matches whether a foreground image is present.
        updateEffects();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Created here because updateMaskSize, updateEffects and onDetachedFromWindow use effects
        // without a null check.
        effects = new ShimmerDrawer(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        effects.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    protected abstract void drawContent(Canvas canvas);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes only when bounds changed, so repeated layout passes don't resize the shimmer.
        if (changed) {
            updateMaskSize();
        }
    }

    public void setForegroundBitmap(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
        updateEffects();
        invalidate();
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        // Stores the mask without resizing the shimmer; the new size applies on the next setPage
        // or changed layout.
        this.maskBitmap = maskBitmap;
    }

    public void setPage(AlbumPage page) {
        // The page argument is not read; this only resizes the shimmer from the current mask and
        // redraws.
        updateMaskSize();
        invalidate();
    }

    public void setShadowBitmap(Bitmap shadowBitmap) {
        this.shadowBitmap = shadowBitmap;
    }
}
