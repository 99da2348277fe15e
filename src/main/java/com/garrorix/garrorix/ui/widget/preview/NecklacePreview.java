/*
 * Abstract base for necklace previews that draws a mask bitmap fitted to the view and leaves the
 * shimmer geometry and the overlay to subclasses through computePoints and drawOverlay. setPages
 * calls initViews on every page, builds the ShimmerDrawer once from the four computed points and,
 * if the page has photos, loads a photo sized to the view height at the item's aspect ratio.
 * onPhotoLoaded stores a copy, stops the shimmer and marks previewReady.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public abstract class NecklacePreview extends PreviewView {

    protected Bitmap photoBitmap;
    protected Bitmap extraBitmap;
    protected AlbumPage page;
    private PageBitmapLoader imageLoader;
    protected Bitmap maskBitmap;
    protected ShimmerDrawer overlay;
    protected Matrix fitMatrix;

    public NecklacePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * The default leaves every point at (0,0), so the shimmer gets a 0×0 size unless a subclass
     * fills them.
     */
    protected void computePoints(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {

    }

    /**
     * fitMatrix is rebuilt on each draw before drawOverlay runs, so a subclass overlay can reuse
     * the same mask-to-view mapping.
     */
    private void drawMask(Canvas canvas) {
        RectF src = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        RectF dst = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        fitMatrix = new Matrix();
        fitMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(maskBitmap, fitMatrix, null);
    }

    private void onPhotoLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            photoBitmap = Bitmap.createBitmap(bitmap);
            updateOverlay();
            invalidate();
            previewReady = true;
            if (screenShotSubject != null) post(this::emitScreenShot);
        }
    }

    private void loadPreviewImage(AlbumPage page) {
        // For dimensions 3×4 and a measured height of 800, the request is 600×800.
        float aspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        if (imageLoader != null) {
            imageLoader.recycleBitmaps();
        }
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page,this::onPhotoLoaded, (int) (aspectRatio * getMeasuredHeight()),
                getMeasuredHeight(), "NecklacePreview; loadPreviewImage");
    }

    protected void drawOverlay(Canvas canvas) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawMask(canvas);
        drawOverlay(canvas);
    }

    /**
     * Packs point coordinates as x,y pairs: index 2 writes points[4] and points[5].
     */
    protected void setPoint(float[] points, int index, PointF point) {
        points[index * 2] = point.x;
        points[index * 2 + 1] = point.y;
    }

    // shimmer runs while no photo is loaded
    private void updateOverlay() {
        if  (photoBitmap == null) {
            overlay.start();
        }else {
            overlay.stop();
        }
    }

    private void loadPreview() {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (overlay != null) overlay.stop();
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        page = pages.get(0);
        previewReady = false;
        if (page == null) return;
        // Runs before the shimmer and mask are used, so subclasses can set them up per page.
        initViews();
        if (overlay == null) {
            overlay = new ShimmerDrawer(this);
            PointF topLeft = new PointF();
            PointF bottomLeft = new PointF();
            PointF topRight = new PointF();
            PointF base = new PointF();
            // The argument order is topLeft, topRight, bottomLeft, then base as the bottom-right
            // point; the shimmer size is the top edge width by the left edge height.
            computePoints(topLeft, topRight, bottomLeft, base);
            overlay.setSize((int) (topRight.x - topLeft.x), (int) (bottomLeft.y - topLeft.y));
        }
        updateOverlay();
        // With no photos nothing is loaded and the shimmer keeps running.
        if (page.countPhotos() != 0) {
            loadPreview();
        }
    }
}
