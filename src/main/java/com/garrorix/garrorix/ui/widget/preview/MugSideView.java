/*
 * Draws the image view's own content and then a mug side preview on top of it, warped by a 40x40
 * bitmap mesh so it looks curved. recalculateLayout sizes the preview from the view width and page
 * type and rebuilds the mesh; it runs on changed layout and in setPage, and it must run before
 * drawing. dispatchDraw shows the foreground image when one is set and otherwise the shimmer
 * renderer's placeholder, and refreshRenderer starts or stops the renderer to match.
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

public class MugSideView extends AppCompatImageView {

    protected Bitmap foregroundBitmap;

    /**
     * Preview size in pixels, and its position as fractions of the view size, all set by
     * recalculateLayout.
     */
    protected float previewHeight;
    protected float previewWidth;
    protected float offsetX;
    protected float offsetY;

    protected Paint paint;

    /**
     * Holds 41x41 vertex pairs in row-major order, as drawBitmapMesh expects for a 40x40 mesh.
     */
    protected float[] meshVerts;
    private AlbumPage page;

    private ShimmerDrawer renderer;

    public MugSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MugSideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawPlaceholder(Canvas canvas){
        Bitmap icon = getPreviewBitmap();
        Canvas iconCanvas = new Canvas(icon);
        renderer.draw(iconCanvas);

        // The offsets are fractions, so they are multiplied by the view size to get pixels.
        canvas.translate(getWidth() * offsetX, getHeight() * offsetY);
        canvas.drawBitmapMesh(icon, 40, 40, meshVerts, 0, null, 0, paint);
    }

    private void refreshRenderer() {
        if (foregroundBitmap == null) {
            renderer.start();
        } else {
            renderer.stop();
        }
    }

    private void init() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        renderer = new ShimmerDrawer(this);

        setWillNotDraw(false);
    }

    /**
     * Row i moves down by a tenth of a circular arc's height over x: for width 200 the centre
     * column moves 10 px, x=50 moves about 8.7 px and the edges don't move.
     */
    protected void buildMeshGrid(int width, int height) {
        float xCenter = width / 2f;

        final int WIDTH = 40;
        final int HEIGHT = 40;

        float sectionW = width / (float) WIDTH;
        float sectionH = height / (float) HEIGHT;

        // The array holds 41*41*2 = 3362 floats.
        meshVerts = new float[(WIDTH + 1) * (HEIGHT + 1) * 2];
        float x;
        float y;
        int index = 0;
        for (int i = 0; i <= WIDTH; i++) {
            for (int j = 0; j <= HEIGHT; j++) {

                x = j * sectionW;
                // Shift each row along a circular arc to imitate a curved surface
                y = (float) (i * sectionH + Math.sqrt(Math.max(0, Math.pow(xCenter, 2) - Math.pow((x - xCenter), 2))) * 0.1);
                setMeshPoint(meshVerts, index, x, y);
                index += 1;
            }
        }
    }

    protected void drawWithForeground(Canvas canvas){
        drawImageView(canvas);

        Bitmap icon = getPreviewBitmap();
        // dispatchDraw calls this only when foregroundBitmap is set, which getImageWidth needs.
        drawScaledBitmap(icon, foregroundBitmap, getImageWidth(), getImageHeight());

        canvas.translate(getWidth() * offsetX, getHeight() * offsetY);
        canvas.drawBitmapMesh(icon, 40, 40, meshVerts, 0, null, 0, paint);
    }

    protected void drawImageView(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawImageView(canvas);

        if (foregroundBitmap != null) {
            drawWithForeground(canvas);
        } else {
            drawPlaceholder(canvas);
        }
    }

    protected Canvas drawScaledBitmap(Bitmap targetBitmap, Bitmap sourceBitmap, float targetW, float targetH) {
        Canvas canvas = new Canvas(targetBitmap);
        // The fill matrix stretches the source to targetW x targetH, and because targetW keeps the
        // source's aspect ratio the result is not distorted.
        Matrix matrix = createFillMatrix(sourceBitmap, targetW, targetH);

        RectF r = makePreviewRect(targetH);

        // Centres the image horizontally within the preview: with a 520-wide preview and a
        // 1040-wide image the shift is -260, so the middle 520 px show.
        canvas.translate((r.width() - targetW) / 2, 0);
        canvas.drawBitmap(sourceBitmap, matrix, paint);
        return canvas;
    }

    protected RectF makePreviewRect(float targetH) {
        return new RectF(0, 0,
                previewWidth,
                targetH);
    }

    protected Matrix createFillMatrix(Bitmap sourceBitmap, float targetW, float targetH) {
        Matrix matrix = new Matrix();
        RectF dest = new RectF(0, 0,
                targetW, targetH);
        RectF sourceRect = new RectF(0, 0,
                sourceBitmap.getWidth(), sourceBitmap.getHeight());
        matrix.setRectToRect(sourceRect, dest, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    protected float getImageHeight() {
        return previewHeight;
    }

    protected float getImageWidth() {
        // Height times aspect ratio: a 2000x1000 foreground at height 520 gives width 1040.
        return ((float) foregroundBitmap.getWidth() / (float)foregroundBitmap.getHeight()) * getImageHeight();
    }

    protected Bitmap getPreviewBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so the preview size must be set by
        // recalculateLayout first.
        return Bitmap.createBitmap((int) getPreviewWidth(), (int) getPreviewHeight(), Bitmap.Config.ARGB_8888);
    }

    public float getPreviewHeight() {
        return previewHeight;
    }

    public float getPreviewWidth() {
        return previewWidth;
    }

    protected void setMeshPoint(float[] verts, int index, float x, float y) {
        verts[index * 2] = x;
        verts[index * 2 + 1] = y;
    }

    protected void recalculateLayout() {
        // The preview takes 52% of the view width, for example 520 px in a 1000 px view.
        previewWidth = getWidth() * 0.52f;
        // Pages whose item UI type is 47 get a preview 0.9 times as tall as it is wide and a 0.1
        // top offset; all other pages get a square preview with a 0.24 top offset.
        previewHeight = previewWidth * (page != null && page.getItem().getUIType() == 47 ? 0.9f : 1);
        // Centres the preview horizontally, here (1000 - 520) / 1000 / 2 = 0.24, which is 240 px.
        offsetX = (getWidth() - previewWidth) / getWidth() / 2;
        offsetY = (page != null && page.getItem().getUIType() == 47)? 0.1f : 0.24f;
        buildMeshGrid((int) previewWidth, (int) previewHeight);

        renderer.setSize((int) previewWidth, (int) previewHeight);
        refreshRenderer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the renderer so it does not keep running once the view leaves the window.
        renderer.stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            recalculateLayout();
        }
    }

    public void setForegroundBitmap(Bitmap foregroundBitmap) {
        // Setting null restarts the placeholder renderer; setting a bitmap stops it.
        this.foregroundBitmap = foregroundBitmap;
        refreshRenderer();
        invalidate();
    }

    public void setPage(AlbumPage page) {
        this.page = page;
        recalculateLayout();
        invalidate();
    }
}
