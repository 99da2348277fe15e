/*
 * Shows a bottle preview: a background image fitted to the view, with a flat preview bitmap warped
 * over it through a 40 by 40 bitmap mesh. updateLayout runs from setPage and on changed layouts;
 * it derives the preview size and offsets, builds the mesh and sizes the ShimmerDrawer. With a
 * foreground set, onDraw scales it into the preview and draws the background, then the mesh.
 * Without a foreground, the renderer fills the preview and is kept running until a foreground is
 * set.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

public class BottleSideView extends AppCompatImageView {
    /**
     * Grid cells per axis, so the mesh holds 41 by 41 vertices, which is 3362 floats.
     */
    private static final int NUM_COLS = 40;
    private static final int NUM_ROWS = 40;

    private AlbumPage page;

    private ShimmerDrawer renderer;

    private Bitmap foregroundBitmap;

    private Paint paint;
    private float[] meshVerts;

    private Bitmap backgroundBitmap;

    private float previewWidth;
    private float previewHeight;

    private float offsetX, offsetY;

    public BottleSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottleSideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void buildMesh(int w, int h) {
        float cx = w / 2f;

        float stepX = w / (float) NUM_COLS;
        float stepY = h / (float) NUM_ROWS;

        meshVerts = new float[(NUM_COLS + 1) * (NUM_ROWS + 1) * 2];
        for (int i = 0, k = 0; i <= NUM_ROWS; i++) {
            for (int j = 0; j <= NUM_COLS; j++, k++) {
                float x0 = j * stepX;
                // Each row is pushed down by 0.25 times a half circle of radius cx. For w = 400
                // the centre column drops 50 px, x = 100 drops about 43 px, and the edges do not
                // move, which curves the label.
                float y0 = (float) (i * stepY + 0.25 * Math.sqrt(Math.pow(cx, 2) - Math.pow(x0 - cx, 2)));
                setMeshPoint(meshVerts, k, x0, y0);
            }
        }
    }

    private void drawWithForeground(Canvas canvas) {
        // first make a preview bitmap
        float w = foregroundBitmap.getWidth();
        float h = foregroundBitmap.getHeight();

        float h0 = previewHeight;
        // Keeps the foreground's aspect ratio at the preview height: 300x600 at a height of 480
        // becomes 240x480.
        float w0 = w / h * h0;
        RectF dst = new RectF(0, 0, w0, h0);
        RectF src = new RectF(0, 0, w, h);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

        RectF mask = new RectF(0, 0, previewWidth, previewHeight);
        Bitmap preview = getPreviewBitmap();
        Canvas c = new Canvas(preview);
        // put foreground
        c.translate((mask.width() - w0) / 2, 0);
        c.drawBitmap(foregroundBitmap, matrix, paint);

        // backgroundBitmap is read here without a null check, so it must be set whenever a
        // foreground is set.
        w = backgroundBitmap.getWidth();
        h = backgroundBitmap.getHeight();

        dst = new RectF(0, 0, w, h);
        RectF dest = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        matrix = new Matrix();
        matrix.setRectToRect(dst, dest, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(backgroundBitmap, matrix, paint);

        canvas.translate(offsetX * getWidth(), offsetY * getHeight());
        // Tilts the preview by half a degree about its centre before the mesh warp.
        canvas.rotate(-0.5f, previewWidth / 2f, previewHeight / 2f);
        canvas.drawBitmapMesh(preview, NUM_COLS, NUM_ROWS, meshVerts, 0, null, 0, paint);
    }

    private void drawWithoutForeground(Canvas canvas) {
        Bitmap preview = getPreviewBitmap();
        Canvas c = new Canvas(preview);
        renderer.draw(c);

        canvas.translate(offsetX * getWidth(), offsetY * getHeight());
        canvas.drawBitmapMesh(preview, NUM_COLS, NUM_ROWS, meshVerts, 0, null, 0, paint);
    }

    private void setMeshPoint(float[] mesh, int j, float x0, float y0) {
        // Vertices are stored interleaved, x then y, which is the layout drawBitmapMesh reads.
        mesh[j * 2] = x0;
        mesh[j * 2 + 1] = y0;
    }

    private void updateRendering() {
        if (foregroundBitmap == null) {
            renderer.start();
        } else {
            renderer.stop();
        }
    }

    private void updateLayout() {
        // The width follows the background's aspect ratio at 99% of the view height. For example,
        // a 500x1000 background in a 1000x800 view gives a preview 396 wide and 480 tall, and
        // offsetX becomes (1000 - 396) / 1000 / 2 = 0.302, which centres it.
        previewWidth = backgroundBitmap != null
                ? backgroundBitmap.getWidth() / (float) backgroundBitmap.getHeight() * getHeight() * 0.99f
                : getWidth();
        previewHeight = getHeight() * .6f;
        offsetX = (getWidth() - previewWidth) / getWidth() / 2f;
        offsetY = 0.33f;

        buildMesh((int) previewWidth, (int) previewHeight);

        renderer.setSize((int) previewWidth, (int) previewHeight);

        updateRendering();
    }

    private Bitmap getPreviewBitmap() {
        // Makes a new bitmap on every call, so each frame starts from a transparent preview.
        return Bitmap.createBitmap((int) previewWidth, (int) previewHeight, Bitmap.Config.ARGB_8888);
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer = new ShimmerDrawer(this);
    }

    public float getPreviewHeight() {
        return previewHeight;
    }

    public float getPreviewWidth() {
        return previewWidth;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the renderer so it does not keep running after the view leaves the window.
        renderer.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (foregroundBitmap != null) {
            drawWithForeground(canvas);
        } else {
            drawWithoutForeground(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Rebuilds only when the size or position changed, so the mesh is not rebuilt on every
        // layout pass.
        if (changed) {
            updateLayout();
        }
    }

    public void setBackgroundBitmap(Bitmap background) {
        // Does not recompute the layout, so set it before setPage or a layout change for the
        // preview size to follow it.
        backgroundBitmap = background;
    }

    public void setForegroundBitmap(Bitmap bitmap) {
        foregroundBitmap = bitmap;
        updateRendering();
        invalidate();
    }

    public void setPage(AlbumPage page) {
        this.page = page;

        updateLayout();
        invalidate();
    }

}
