/*
 * Renders a desktop plaque mockup: a frame background scaled to fit the view, the page picture
 * warped onto a four-cornered area of that frame through a bitmap mesh, and an overlay image on
 * top. setPages takes the first page, sizes a ShimmerDrawer to the photo area and starts it. It
 * then loads either the rendered page (when the page has photos) or the item's first preview
 * image, waiting for the first layout if the view has no measured size yet. Until a bitmap
 * arrives, the shimmer is warped in the picture's place. When one arrives, the shimmer stops, the
 * view redraws, previewReady is set and a requested screenshot is emitted.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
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
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;
import timber.log.Timber;

public class DesktopPlaquePreview extends PreviewView {

    private Bitmap backgroundBitmap;
    private Bitmap overlayBitmap;
    /**
     * Rebuilt on every draw by drawBackground and then drawOverlay. computeCorners maps the
     * background bounds through whichever matrix was set last, and uses the raw bitmap bounds
     * while this is still null before the first draw.
     */
    private Matrix matrix;
    protected Paint paint;
    private ShimmerDrawer painter;

    /**
     * Picture warped into the photo area once loaded. Null means the shimmer is drawn instead, and
     * setPages resets it to null for each new page.
     */
    private Bitmap loadedBitmap;
    /**
     * Reused target that the shimmer paints into each frame. It is created once at the painter's
     * size, which setPages fixes when the painter is first built.
     */
    private Bitmap meshBitmap;
    private PageBitmapLoader imageLoader;
    private AlbumPage page;

    public DesktopPlaquePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns a new bitmap, with the source's config, that is grown by padding on every side and
     * has the source drawn in the middle. With padding 1, a 300x200 bitmap becomes 302x202.
     */
    private Bitmap addPadding(Bitmap bmp, int padding) {
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + padding * 2, bmp.getHeight() + padding * 2, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bmp, padding, padding, null);
        return bmpWithBorder;
    }

    /**
     * Fits the background into the measured view with a uniform scale, centered. A 500x400 bitmap
     * in a 1000x1000 view scales by 2 to 1000x800, with 100 pixels above and below. The matrix
     * stays in the field for computeCorners.
     */
    private void drawBackground(Canvas canvas) {
        RectF rectSrc = new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        RectF rectDest = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        matrix = new Matrix();
        matrix.setRectToRect(rectSrc, rectDest, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(backgroundBitmap, matrix, paint);
    }

    /**
     * Uses the same center-fit as the background and is drawn last, so the overlay sits above the
     * warped picture. It also replaces the matrix field.
     */
    private void drawOverlay(Canvas canvas) {

        RectF rectSrc = new RectF(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
        RectF rectDest = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        matrix = new Matrix();
        matrix.setRectToRect(rectSrc, rectDest, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(overlayBitmap, matrix, paint);
    }

    // Warps the page image onto the quadrilateral given by the frame corners using a 10x10 mesh
    private void drawMesh(Canvas canvas) {
        // Corners come from the current matrix, so drawBackground must run earlier in the same
        // pass.
        PointF a = new PointF(), b = new PointF(), c = new PointF(), d = new PointF();
        computeCorners(a, b, c, d);
        PointF left, right, dst;
        // 11 by 11 vertices bound 10 by 10 cells, with an x and a y per vertex, giving 242 floats.
        // They are filled row by row as k runs from 0 to 120.
        float verts[] = new float[11 * 11 * 2];
        int k = 0;
        for (int i = 0; i < 11; i++) {
            // Row i takes the point i tenths of the way down the left edge (a to c) and the right
            // edge (b to d), and j splits the segment between them into tenths. With the corners
            // of a 1000x800 frame at the origin, i=5 gives left (154, 424.4) and right (895.5,
            // 340.4), and j=5 then gives (524.75, 382.4).
            left = new PointF(a.x + (c.x - a.x) / 10 * i, a.y + (c.y - a.y) / 10 * i);
            right = new PointF(b.x + (d.x - b.x) / 10 * i, b.y + (d.y - b.y) / 10 * i);
            for (int j = 0; j < 11; j++) {
                dst = new PointF(left.x + (right.x - left.x) / 10 * j, left.y + (right.y - left.y) / 10 * j);
                setMeshPoint(verts, k++, dst);
            }
        }

        // Clears and then sets the anti-alias flag on every paint drawn through this canvas for
        // the rest of the pass, including the overlay.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG));
        if (loadedBitmap != null) {
            // A new padded bitmap is made on each pass. The mesh spans the padded size, so the
            // outermost pixel ring along the quad's edges comes from the transparent border.
            Bitmap scaled = addPadding(loadedBitmap, 1);
            canvas.drawBitmapMesh(scaled, 10, 10, verts, 0, null, 0, paint);
        } else {
            // The shimmer frame is painted into the reused bitmap and then warped the same way as
            // a loaded picture.
            meshBitmap = meshBitmap == null ? Bitmap.createBitmap(painter.getWidth(), painter.getHeight(), Bitmap.Config.ARGB_8888) : meshBitmap;
            Canvas temp = new Canvas(meshBitmap);
            painter.draw(temp);
            canvas.drawBitmapMesh(meshBitmap, 10, 10, verts, 0, null, 0, paint);
        }
    }

    /**
     * Callback from PageBitmapLoader. A null result is ignored, so the shimmer keeps running and
     * previewReady stays false. Otherwise the callback stores a bitmap made from the result, stops
     * the shimmer through updateBitmapState and redraws.
     */
    private void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loadedBitmap = Bitmap.createBitmap(bitmap);
            updateBitmapState();
            invalidate();
            previewReady = true;
            // Emitted only when a screenshot was requested, and posted so that it runs after this
            // call returns.
            if (screenShotSubject != null)
                post(this::emitScreenShot);
        }
    }

    /**
     * Requests the page at the view's height, with a width taken from the item's width-to-height
     * ratio. Dimensions of 400 by 200 in a 300-pixel-tall view ask for 600x300. The view must
     * already be measured, which loadPageWhenLaidOut ensures.
     */
    private void loadPageImage(AlbumPage page) {
        float aspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        // Any previous loader's bitmaps are recycled before a new loader replaces it.
        if (imageLoader != null) imageLoader.recycleBitmaps();
        imageLoader = new PageBitmapLoader(getContext());
        imageLoader.requestPageBitmap(page, bitmap -> onImageLoaded(bitmap), (int) (aspectRatio * getMeasuredHeight()), getMeasuredHeight(),
                "DesktopPlaquePreview; loadPreviewImage");
    }

    /**
     * Fetches a decoded image through Fresco, resized toward the view's measured size, and
     * delivers it to the subscriber below.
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

        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so the
        // view updates are posted to the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            private void refresh() {
                updateBitmapState();
                invalidate();
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A recycled bitmap cannot be drawn, so it is skipped just like a null.
                if (bitmap != null && !bitmap.isRecycled()) {
                    loadedBitmap = Bitmap.createBitmap(bitmap);
                    post(() -> {
                        refresh();
                        previewReady = true;
                        if (screenShotSubject != null)
                            post(DesktopPlaquePreview.this::emitScreenShot);
                    });
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
    }

    // Corners of the plaque's photo area relative to the scaled frame image
    private void computeCorners(PointF a, PointF b, PointF c, PointF d) {
        // Starts from the background bitmap's bounds. After a draw, the matrix maps them to where
        // that bitmap sits in the view.
        RectF rect = new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        if (matrix != null) {
            matrix.mapRect(rect);
        }
        Timber.d("preparePointsForDrawing rect.left=%d, rect.right=%d, rect.top=%d, rect.bottom=%d",
                ((long) rect.left),
                ((long) rect.right),
                ((long) rect.top),
                ((long) rect.bottom));
        // Corner fractions of the mapped frame size, offset by the rect's position. A 1000x800 rect
        // at the origin gives a=(134, 150.4) and d=(892, 552).
        a.set(rect.left + 0.134f * rect.width(), rect.top + 0.188f * rect.height());
        // b is top-right, c is bottom-left and d is bottom-right. drawMesh interpolates from a to
        // c and from b to d for the two side edges.
        b.set(rect.left + 0.899f * rect.width(), rect.top + 0.161f * rect.height());
        c.set(rect.left + 0.174f * rect.width(), rect.top + 0.873f * rect.height());
        d.set(rect.left + 0.892f * rect.width(), rect.top + 0.69f * rect.height());
    }

    private void setMeshPoint(float[] verts, int index, PointF dst) {
        verts[index * 2] = dst.x;
        verts[index * 2 + 1] = dst.y;
    }

    /**
     * The shimmer runs only while no picture is loaded. This is called whenever loadedBitmap
     * changes.
     */
    private void updateBitmapState() {
        if (loadedBitmap == null)
            painter.start();
        else
            painter.stop();
    }

    /**
     * Loads at once if the view is measured. Otherwise it waits for the first layout change,
     * removes the listener so it fires only once, and reads the page field at that moment.
     */
    private void loadPageWhenLaidOut() {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            this.loadPageImage(page);
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    DesktopPlaquePreview.this.loadPageImage(DesktopPlaquePreview.this.page);
                }
            });
        }
    }

    /**
     * The item must have at least one preview, since get(0) throws on an empty list.
     */
    private void loadPreviewWhenLaidOut() {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            loadImageUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    loadImageUrl(page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
                }
            });
        }
    }

    /**
     * Draws the children first, then the background, the warped picture and the overlay on top.
     * The background must come before the mesh because it sets the matrix that the corners are
     * derived from.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawBackground(canvas);
        drawMesh(canvas);
        drawOverlay(canvas);
    }

    /**
     * One paint serves all three bitmaps: filtering smooths scaling and warping, and dithering
     * reduces banding. Both drawables are decoded once here.
     */
    @Override
    protected void initViews() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.desktop_plaque_background);
        overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.desktop_plaque_overlay);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The painter exists only after setPages, hence the null check.
        if (painter != null) painter.stop();
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is shown, and an empty list throws. A null page leaves everything
        // except previewReady untouched.
        page = pages.get(0);
        previewReady = false;
        if (page != null) {
            loadedBitmap = null;
            // Built and sized once from the corners, with the width running from a to b and the
            // height from a to c. Before the first draw the matrix is null, so the raw bitmap
            // bounds apply: a 1000x800 frame gives 765x548.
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
            // Pages without photos show the item's stock preview image. Pages with photos are
            // rendered by PageBitmapLoader.
            if (page.countPhotos() == 0) {
                loadPreviewWhenLaidOut();
            } else {
                loadPageWhenLaidOut();
            }
        }
    }
}
