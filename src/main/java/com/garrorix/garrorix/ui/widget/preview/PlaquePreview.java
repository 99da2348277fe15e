/*
 * Renders a plaque mockup: a frame background scaled to fit the view, with the page picture warped
 * onto a four-cornered area of it through an 11 by 11 vertex mesh. setPages takes the first page,
 * sizes and starts a ShimmerDrawer for the photo area, then loads either the rendered page (when
 * it has photos) or the item's first preview image. If the view is not yet measured, it waits for
 * the first layout. The shimmer is warped in the picture's place until a bitmap arrives. Then the
 * shimmer stops, the view redraws, previewReady is set and a requested screenshot is emitted.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public class PlaquePreview extends PreviewView {

    private Bitmap backgroundBitmap;
    /**
     * Set by each drawBackground. computeCorners maps the background bounds through it, or uses
     * the raw bounds while it is still null before the first draw.
     */
    private Matrix matrix;
    private ShimmerDrawer painter;

    /**
     * Picture warped into the frame once loaded. Null means the shimmer is drawn instead, and
     * setPages clears it for each page.
     */
    private Bitmap loadedBitmap;
    /**
     * Shimmer target, created once at the painter's fixed size and repainted every frame.
     */
    private Bitmap meshBitmap;
    private PageBitmapLoader imageLoader;
    private AlbumPage page;

    public PlaquePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Center-fit with a uniform scale: a 500x400 bitmap in a 1000x1000 view becomes 1000x800, with
     * 100 pixels above and below.
     */
    private void drawBackground(Canvas canvas) {
        RectF rectSrc = new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        RectF rectDest = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        matrix = new Matrix();
        matrix.setRectToRect(rectSrc, rectDest, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(backgroundBitmap, matrix, null);

    }

    // Warps the page image onto the quadrilateral given by the frame corners using a 10x10 mesh
    private void drawMesh(Canvas canvas) {
        PointF a = new PointF(), b = new PointF(), c = new PointF(), d = new PointF();
        // Depends on the matrix set by drawBackground earlier in the same pass.
        computeCorners(a, b, c, d);
        PointF left, right, dst;
        // 121 vertices in 11 rows of 11, with two floats each. They are filled row by row as k
        // runs from 0 to 120.
        float verts[] = new float[11 * 11 * 2];
        int k = 0;
        for (int i = 0; i < 11; i++) {
            // Row i lies i tenths of the way down the left edge (a to c) and the right edge (b to
            // d), and column j lies j tenths of the way across between them. With a=(0,0),
            // b=(100,0), c=(0,100) and d=(100,100), i=5 and j=5 give (50, 50).
            left = new PointF(a.x + (c.x - a.x) / 10 * i, a.y + (c.y - a.y) / 10 * i);
            right = new PointF(b.x + (d.x - b.x) / 10 * i, b.y + (d.y - b.y) / 10 * i);
            for (int j = 0; j < 11; j++) {
                dst = new PointF(left.x + (right.x - left.x) / 10 * j, left.y + (right.y - left.y) / 10 * j);
                setMeshPoint(verts, k++, dst);
            }
        }
        if (loadedBitmap != null) {
            // The loaded bitmap is stretched as it is, with no padding border and no paint.
            canvas.drawBitmapMesh(loadedBitmap, 10, 10, verts, 0, null, 0, null);
        } else {
            // The shimmer paints into the reused bitmap each frame, and that bitmap is then warped
            // the same way.
            meshBitmap = meshBitmap == null ? Bitmap.createBitmap(painter.getWidth(), painter.getHeight(), Bitmap.Config.ARGB_8888) : meshBitmap;
            Canvas temp = new Canvas(meshBitmap);
            painter.draw(temp);
            canvas.drawBitmapMesh(meshBitmap, 10, 10, verts, 0, null, 0, null);
        }
    }

    /**
     * Callback from PageBitmapLoader. A null result is ignored, which leaves the shimmer running
     * and previewReady false.
     */
    private void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loadedBitmap = Bitmap.createBitmap(bitmap);
            updateBitmapState();
            invalidate();
            previewReady = true;
            // Emitted only when a screenshot was requested, and posted to run after this call
            // returns.
            if (screenShotSubject != null)
                post(this::emitScreenShot);
        }
    }

    /**
     * Asks for the page at the view's height, with a width taken from the item's width-to-height
     * ratio: 400 by 200 dimensions in a 300-pixel-tall view give 600x300. Any previous loader's
     * bitmaps are recycled first.
     */
    private void loadPageImage(AlbumPage page) {
        float aspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        if (imageLoader != null) imageLoader.recycleBitmaps();
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page, bitmap -> onImageLoaded(bitmap), (int) (aspectRatio * getMeasuredHeight()), getMeasuredHeight(),
                "DesktopPlaquePreview; loadPreviewImage");
    }

    /**
     * Fetches a Fresco-decoded image resized toward the view's measured size.
     */
    private void loadImageUrl(String filePath) {
        Uri imageUri = ImageBindingAdapters.toUri(filePath);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setResizeOptions(new ResizeOptions(getMeasuredWidth(), getMeasuredHeight()))
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest, null);

        // With CallerThreadExecutor, the callbacks run on the delivering thread, so the refresh is
        // posted to the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            // Stops the shimmer, redraws, marks the preview ready and emits a requested
            // screenshot.
            private void refresh() {
                updateBitmapState();
                invalidate();
                previewReady = true;
                if (screenShotSubject != null)
                    post(PlaquePreview.this::emitScreenShot);
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Null or recycled results are skipped.
                if (bitmap != null && !bitmap.isRecycled()) {
                    loadedBitmap = Bitmap.createBitmap(bitmap);
                    post(() -> refresh());
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
    }

    // Corners of the photo area relative to the scaled frame image
    private void computeCorners(PointF a, PointF b, PointF c, PointF d) {
        // After a draw, these are the background's bounds in view coordinates.
        RectF rect = new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        if (matrix != null) {
            matrix.mapRect(rect);
        }
        // The x offsets of a and c are measured from the left edge and those of b and d from the
        // right. The y offsets of a and b are measured from the top and those of c and d from the
        // bottom. For a 1000x800 frame at the origin, this gives a=(200, 8), b=(905, 24), c=(222,
        // 765.6) and d=(938, 729.6).
        a.set(rect.left + 0.2f * rect.width(), rect.top + 0.01f * rect.height());
        b.set(rect.right - 0.095f * rect.width(), rect.top + 0.03f * rect.height());
        c.set(rect.left + 0.222f * rect.width(), rect.bottom - 0.043f * rect.height());
        d.set(rect.right - 0.062f * rect.width(), rect.bottom - 0.088f * rect.height());
    }

    private void setMeshPoint(float[] verts, int index, PointF dst) {
        verts[index * 2] = dst.x;
        verts[index * 2 + 1] = dst.y;
    }

    /**
     * Keeps the shimmer running only while no picture is loaded.
     */
    private void updateBitmapState() {
        if (loadedBitmap == null)
            painter.start();
        else
            painter.stop();
    }

    /**
     * Loads at once if the view is measured. Otherwise it loads once, on the first layout change,
     * reading the page field at that moment.
     */
    private void loadPageWhenLaidOut() {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            this.loadPageImage(page);
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    PlaquePreview.this.loadPageImage(PlaquePreview.this.page);
                }
            });
        }
    }

    /**
     * With no previews nothing is loaded, so the shimmer keeps running. The list is read now, so
     * the listener loads from the page that was current at this call.
     */
    private void loadPreviewWhenLaidOut() {
        List<PreviewContainer> previews = page.getItem().getPreviews();
        if (previews.isEmpty()) return;

        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            loadImageUrl(previews.get(0).getPreview().getImage().getUrl());
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadImageUrl(previews.get(0).getPreview().getImage().getUrl());
                }
            });
        }
    }

    /**
     * Draws the children first, then the background and then the mesh. The background must come
     * first because it sets the matrix the corners use.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawBackground(canvas);
        drawMesh(canvas);
    }

    @Override
    protected void initViews() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.warped_page_frame_background);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The painter is only created in setPages.
        if (painter != null) painter.stop();
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is shown: an empty list throws, and a null page leaves everything
        // except previewReady untouched.
        page = pages.get(0);
        previewReady = false;
        if (page != null) {
            loadedBitmap = null;
            // Built and sized once from the corners, with the width running from a to b and the
            // height from a to c. Before the first draw the matrix is null, so the raw bitmap
            // bounds apply: a 1000x800 frame gives 705x757.
            if (painter == null) {
                painter = new ShimmerDrawer(this);
                PointF a = new PointF();
                PointF b = new PointF();
                PointF c = new PointF();
                PointF d = new PointF();
                computeCorners(a, b, c, d);
                painter.setSize((int) (b.x - a.x), (int) (c.y - a.y));
            }
            // loadedBitmap was just cleared, so this starts the shimmer.
            updateBitmapState();
            // Pages without photos show the item's first preview image. Pages with photos are
            // rendered by PageBitmapLoader.
            if (page.countPhotos() == 0) {
                loadPreviewWhenLaidOut();
            } else {
                loadPageWhenLaidOut();
            }
        }
    }
}
