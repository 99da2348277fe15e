/*
 * Composes a user's page image into a phone-case outline and draws it over a scaled shadow.
 * setPages takes the first page and decodes the shadow, overlay and case drawables chosen by the
 * page item's UI type from the table built in initViews. It starts a shimmer while there is no
 * user image and, once the view has a size, asks a PageBitmapLoader for the page image sized to
 * the case bitmap. When that image arrives the shimmer stops, previewReady is set and dispatchDraw
 * masks the image with the case bitmap, lays the overlay on top and fits both into the padded
 * area.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import timber.log.Timber;

import java.util.List;

public class CasePreview extends PreviewView {

    private Paint paint;
    private AlbumPage page;

    private Bitmap shadowBitmap;
    private Bitmap overlayBitmap;
    private Bitmap caseBitmap;
    /**
     * The four case bounds are derived in loadResources from the first near-white pixel found
     * along the case bitmap's middle row and middle column.
     */
    private int caseLeft;
    private int caseTop;
    private int caseWidth;
    private int caseHeight;
    private Bitmap userImageBitmap;
    private ShimmerDrawer animator;
    /**
     * Keyed by the item's UI type code; get returns null for a code not put in initViews, so
     * loadResources then throws NullPointerException.
     */
    private SparseArray<CaseResources> resourcesByUiType;
    private PageBitmapLoader imageLoader;


    public CasePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Walks the middle row from the left and returns the x of the first pixel whose red, green and
     * blue all exceed 200, ignoring alpha. The loop stops before the last column, and 0 is
     * returned when no pixel matches. For example, on a 100x60 bitmap it reads row 30 and returns
     * 12 if x=12 is the first bright pixel.
     */
    private int findLeftEdge(Bitmap bitmap) {
        int y = (int)(bitmap.getHeight() / 2f);
        for (int x = 0; x < bitmap.getWidth() - 1; x++) {
            int color = bitmap.getPixel(x, y);
            int red =  Color.red(color);
            int blue =  Color.blue(color);
            int green =  Color.green(color);
            if (red > 200 && blue > 200 && green > 200) return x;
        }
        return 0;
    }

    /**
     * Same test as findLeftEdge, but it walks the middle column downward and returns the first
     * matching y, or 0.
     */
    private int findTopEdge(Bitmap bitmap) {
        int x = (int)(bitmap.getWidth() / 2f);
        for (int y = 0; y < bitmap.getHeight() - 1; y++) {
            int color = bitmap.getPixel(x, y);
            int red =  Color.red(color);
            int blue =  Color.blue(color);
            int green =  Color.green(color);
            if (red > 200 && blue > 200 && green > 200) return y;
        }
        return 0;
    }

    /**
     * Needs initViews to have filled the table and page to be set. All three lookups read the same
     * entry, and the edge bounds depend on caseBitmap being decoded first.
     */
    private void loadResources() {
        shadowBitmap =  BitmapFactory.decodeResource(getResources(), resourcesByUiType.get(page.getItem().getUIType()).shadowResId);
        overlayBitmap =  BitmapFactory.decodeResource(getResources(), resourcesByUiType.get(page.getItem().getUIType()).overlayResId);
        caseBitmap =  BitmapFactory.decodeResource(getResources(), resourcesByUiType.get(page.getItem().getUIType()).caseResId);

        // The top bound moves one pixel above the edge, and the height grows to match. Example: on
        // a 400-pixel-tall case with its edge at y=20, caseTop is 19 and caseHeight is
        // 400-19+1=382.
        caseTop = findTopEdge(caseBitmap) - 1;
        caseHeight = caseBitmap.getHeight() - caseTop + 1;

        // The left bound gets an 8-pixel margin. Example: on a 300-pixel-wide case with its edge
        // at x=30, caseLeft is 22 and caseWidth is 300-22+8=286.
        caseLeft = findLeftEdge(caseBitmap) - 8;
        caseWidth = caseBitmap.getWidth() - caseLeft + 8;
    }

    private void loadPreviewWhenLaidOut() {
        if (getMeasuredWidth() != 0 && getMeasuredWidth() != 0) {
            loadPreview(page);
        } else {
            // With no measured size yet, loading waits for the next layout change. The listener
            // removes itself first so it fires once, and it reads the page field at that moment,
            // so a newer setPages before layout loads the newer page.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    removeOnLayoutChangeListener(this);
                    loadPreview(page);
                }
            });
        }
    }

    /**
     * The shimmer runs only while no user image is held. animator must already exist, and setPages
     * creates it before its first call here.
     */
    private void toggleAnimation() {
        if (userImageBitmap == null) {
            Timber.i("startOrStopAnimation: startAnimation");
            animator.start();
        } else {
            Timber.i("startOrStopAnimation: stopAnimation");
            animator.stop();
        }
    }

    private void loadPreview(AlbumPage page) {
        page.getItem().getDimensions().getWidth();
        page.getItem().getDimensions().getHeight();

        // Any previous loader's bitmaps are recycled before it is replaced by a fresh loader for
        // this request.
        if (imageLoader != null) {
            imageLoader.recycleBitmaps();
        }

        imageLoader = new PageBitmapLoader(getContext());
        // The requested size is the case bitmap's pixel size, not the view's, so loadResources
        // must have run before this.
        int width = caseBitmap.getWidth();
        int height = caseBitmap.getHeight();
        imageLoader.requestPageBitmap(page, bitmap -> onUserBitmapLoaded(bitmap), width, height, "CasesPreview; loadPreviewImage");
    }

    private void onUserBitmapLoaded(Bitmap bitmap) {
        // A null or recycled result is ignored, which leaves the shimmer running and previewReady
        // false.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        userImageBitmap = Bitmap.createBitmap(bitmap);

        // userImageBitmap is now non-null, so this stops the shimmer.
        toggleAnimation();
        invalidate();

        // The ready flag is set only after the image is stored. The screenshot is posted to the UI
        // thread's queue rather than run inside this callback.
        previewReady = true;
        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Timber.d("dispatchDraw: ");
        super.dispatchDraw(canvas);

        // Nothing is drawn over the children until the shadow, the overlay and the user image all
        // exist.
        if (shadowBitmap == null || overlayBitmap == null || userImageBitmap == null) {
            return;
        }

        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        // The content size inside the padding. The translate below moves the origin to the padded
        // corner, so targetRect can start at 0,0.
        int w = getWidth() - paddingStart - paddingEnd;
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        RectF targetRect = new RectF(0, 0, w, h);

        canvas.translate(paddingStart, getPaddingTop());

        // An offscreen bitmap at the case bitmap's pixel size is allocated on every draw, and the
        // masked image is composed into it.
        Bitmap combined = Bitmap.createBitmap(caseBitmap.getWidth(), caseBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Scale the user image to the case height, keeping its aspect ratio.
        RectF userBitmapRect = new RectF(0, 0, userImageBitmap.getWidth(), userImageBitmap.getHeight());
        // Integer arithmetic gives the scaled width. Example: a 1000x2000 user image with an
        // 800-pixel case gives 1000*800/2000=400, a 400x800 rect that the image fills at scale 0.4
        // from the left edge.
        RectF userBitmapCrop = new RectF(0, 0, userImageBitmap.getWidth()*caseBitmap.getHeight()/userImageBitmap.getHeight(), caseBitmap.getHeight());
        Matrix userBitmapMatrix = new Matrix();
        userBitmapMatrix.setRectToRect(userBitmapRect, userBitmapCrop, Matrix.ScaleToFit.CENTER);

        // With DST_IN, drawing the case bitmap keeps the user image only where the case is opaque,
        // scaled by its alpha. The overlay is drawn afterwards with no paint, so it is not
        // clipped. The xfermode is then cleared because paint is shared.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Canvas c = new Canvas(combined);
        c.drawBitmap(userImageBitmap,userBitmapMatrix,null);
        c.drawBitmap(caseBitmap, 0, 0, paint);
        c.drawBitmap(overlayBitmap, 0, 0, null);
        paint.setXfermode(null);

        Matrix matrix = new Matrix();
        RectF shadow = new RectF(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
        // Shadow and composite are each fit-centered into the same rect, so they line up only as
        // far as their aspect ratios match. Example: in a 600x900 target, a 300x600 shadow scales
        // by min(2, 1.5)=1.5 to 450x900 and shifts right by 75.
        matrix.setRectToRect(shadow, targetRect, Matrix.ScaleToFit.CENTER);

        canvas.drawBitmap(shadowBitmap, matrix, null);
        matrix.reset();
        RectF userPageRect = new RectF(0, 0, combined.getWidth(), combined.getHeight());
        matrix.setRectToRect(userPageRect, targetRect, Matrix.ScaleToFit.CENTER);

        canvas.drawBitmap(combined, matrix, null);
    }

    @Override
    protected void initViews() {
        // Builds the shared paint, uniform padding from a dimension resource, and the UI-type
        // table.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int margins = getResources().getDimensionPixelSize(R.dimen.cases_preview_margins);
        setPadding(margins, margins, margins, margins);

        // Each entry maps a UI type code to shadow, overlay and case drawables, in that argument
        // order. Several codes share one triple, and put order does not matter.
        resourcesByUiType = new SparseArray<>();
        resourcesByUiType.put(18, new CaseResources(R.drawable.im_size_ipx, R.drawable.im_size_ipx_overlay, R.drawable.im_size_ipx_inlet));
        resourcesByUiType.put(19, new CaseResources(R.drawable.im_samsung_s8_shadow, R.drawable.im_samsung_s8_overlay, R.drawable.im_samsung_s8_inlet));
        resourcesByUiType.put(20, new CaseResources(R.drawable.im_samsung_s8_shadow, R.drawable.im_samsung_s8_overlay, R.drawable.im_samsung_s8_inlet));
        resourcesByUiType.put(21, new CaseResources(R.drawable.im_insert_45_shadow, R.drawable.im_insert_45_overlay, R.drawable.im_insert_45_inlet));
        resourcesByUiType.put(22, new CaseResources(R.drawable.im_insert_47_shadow, R.drawable.im_insert_47_overlay, R.drawable.im_insert_47_inlet));
        resourcesByUiType.put(23, new CaseResources(R.drawable.im_insert_55_shadow, R.drawable.im_insert_55_overlay, R.drawable.im_insert_55_inlet));
        resourcesByUiType.put(24, new CaseResources(R.drawable.im_insert_579_shadow, R.drawable.im_insert_579_overlay, R.drawable.im_insert_579_inlet));
        resourcesByUiType.put(25, new CaseResources(R.drawable.im_insert_579_shadow, R.drawable.im_insert_579_overlay, R.drawable.im_insert_579_inlet));
        resourcesByUiType.put(26, new CaseResources(R.drawable.im_insert_55_shadow, R.drawable.im_insert_55_overlay, R.drawable.im_insert_55_inlet));
        resourcesByUiType.put(71, new CaseResources(R.drawable.im_samsung_s8_shadow, R.drawable.im_samsung_s8_overlay, R.drawable.im_samsung_s8_inlet));
        resourcesByUiType.put(72, new CaseResources(R.drawable.im_samsung_s8_shadow, R.drawable.im_samsung_s8_overlay, R.drawable.im_samsung_s8_inlet));
        resourcesByUiType.put(77, new CaseResources(R.drawable.im_iphone_7_shadow, R.drawable.im_iphone_7_overlay, R.drawable.im_iphone_7_inlet));
        resourcesByUiType.put(78, new CaseResources(R.drawable.im_iphone_7_plus_shadow, R.drawable.im_iphone_7_plus_overlay, R.drawable.im_iphone_7_plus_inlet));
        resourcesByUiType.put(79, new CaseResources(R.drawable.im_iphone_7_shadow, R.drawable.im_iphone_7_overlay, R.drawable.im_iphone_7_inlet));
        resourcesByUiType.put(80, new CaseResources(R.drawable.im_iphone_7_plus_shadow, R.drawable.im_iphone_7_plus_overlay, R.drawable.im_iphone_7_plus_inlet));
        resourcesByUiType.put(95, new CaseResources(R.drawable.im_iphone_8_shadow, R.drawable.im_iphone_8_overlay, R.drawable.im_iphone_8_inlet));
        resourcesByUiType.put(96, new CaseResources(R.drawable.im_iphone_8_plus_shadow, R.drawable.im_iphone_8_plus_overlay, R.drawable.im_iphone_8_plus_inlet));
        resourcesByUiType.put(97, new CaseResources(R.drawable.im_iphone_8_shadow, R.drawable.im_iphone_8_overlay, R.drawable.im_iphone_8_inlet));
        resourcesByUiType.put(98, new CaseResources(R.drawable.im_iphone_8_plus_shadow, R.drawable.im_iphone_8_plus_overlay, R.drawable.im_iphone_8_plus_inlet));
        resourcesByUiType.put(99, new CaseResources(R.drawable.im_iphone_x_shadow, R.drawable.im_iphone_x_overlay, R.drawable.im_iphone_x_inlet));
        resourcesByUiType.put(102, new CaseResources(R.drawable.im_iphone_x_shadow, R.drawable.im_iphone_x_overlay, R.drawable.im_iphone_x_inlet));
        resourcesByUiType.put(101, new CaseResources(R.drawable.im_huawei_10_shadow, R.drawable.im_huawei_10_overlay, R.drawable.im_huawei_10_inlet));
        resourcesByUiType.put(100, new CaseResources(R.drawable.im_huawei_10_shadow, R.drawable.im_huawei_10_overlay, R.drawable.im_huawei_10_inlet));
        resourcesByUiType.put(105, new CaseResources(R.drawable.im_galaxy_s7_shadow, R.drawable.im_galaxy_s7_overlay, R.drawable.im_galaxy_s7_case));
        resourcesByUiType.put(106, new CaseResources(R.drawable.im_galaxy_s7_edge_shadow, R.drawable.im_galaxy_s7_edge_overlay, R.drawable.im_galaxy_s7_edge_case));
        resourcesByUiType.put(107, new CaseResources(R.drawable.im_galaxy_s8_shadow, R.drawable.im_galaxy_s8_overlay, R.drawable.im_galaxy_s8_case));
        resourcesByUiType.put(108, new CaseResources(R.drawable.im_galaxy_s8_plus_shadow, R.drawable.im_galaxy_s8_plus_overlay, R.drawable.im_galaxy_s8_plus_case));
        resourcesByUiType.put(148, new CaseResources(R.drawable.im_iphone_x_mirror_shadow, R.drawable.im_iphone_x_mirror_overlay, R.drawable.im_iphone_x_mirror_case));
        resourcesByUiType.put(149, new CaseResources(R.drawable.im_iphone_7_8_mirror_shadow, R.drawable.im_iphone_7_8_mirror_overlay, R.drawable.im_iphone_7_8_mirror_case));
        resourcesByUiType.put(150, new CaseResources(R.drawable.im_samsung_note_8_shadow, R.drawable.im_samsung_note_8_overlay, R.drawable.im_samsung_note_8_case));

        resourcesByUiType.put(182, new CaseResources(R.drawable.im_galaxy_note_9_shadow, R.drawable.im_galaxy_note_9_overlay, R.drawable.im_galaxy_note_9_inlet));
        resourcesByUiType.put(183, new CaseResources(R.drawable.im_galaxy_note_9_shadow, R.drawable.im_galaxy_note_9_overlay, R.drawable.im_galaxy_note_9_inlet));

        resourcesByUiType.put(186, new CaseResources(R.drawable.im_galaxy_s9_shadow, R.drawable.im_galaxy_s9_overlay, R.drawable.im_galaxy_s9_inlet));
        resourcesByUiType.put(187, new CaseResources(R.drawable.im_galaxy_s9_shadow, R.drawable.im_galaxy_s9_overlay, R.drawable.im_galaxy_s9_inlet));

        resourcesByUiType.put(184, new CaseResources(R.drawable.im_galaxy_s9_plus_shadow, R.drawable.im_galaxy_s9_plus_overlay, R.drawable.im_galaxy_s9_plus_inlet));
        resourcesByUiType.put(185, new CaseResources(R.drawable.im_galaxy_s9_plus_shadow, R.drawable.im_galaxy_s9_plus_overlay, R.drawable.im_galaxy_s9_plus_inlet));

        resourcesByUiType.put(180, new CaseResources(R.drawable.im_iphone_xr_shadow, R.drawable.im_iphone_xr_overlay, R.drawable.im_iphone_xr_inlet));
        resourcesByUiType.put(181, new CaseResources(R.drawable.im_iphone_xr_shadow, R.drawable.im_iphone_xr_overlay, R.drawable.im_iphone_xr_inlet));

        resourcesByUiType.put(189, new CaseResources(R.drawable.im_huawei_mate_20_pro_shadow, R.drawable.im_huawei_mate_20_pro_overlay, R.drawable.im_huawei_mate_20_pro_inlet));
        resourcesByUiType.put(190, new CaseResources(R.drawable.im_huawei_p_20_pro_shadow, R.drawable.im_huawei_p_20_pro_overlay, R.drawable.im_huawei_p_20_pro_inlet));
        resourcesByUiType.put(191, new CaseResources(R.drawable.im_huawei_p_20_lite_shadow, R.drawable.im_huawei_p_20_lite_overlay, R.drawable.im_huawei_p_20_lite_inlet));

        resourcesByUiType.put(226, new CaseResources(R.drawable.im_iphone_11_shadow, R.drawable.im_iphone_11_ovelay, R.drawable.im_iphone_11_case));
        resourcesByUiType.put(225, new CaseResources(R.drawable.im_iphone_11_slim_shadow, R.drawable.im_iphone_11_slim_overlay, R.drawable.im_iphone_11_slim_case));
        resourcesByUiType.put(223, new CaseResources(R.drawable.im_iphone_11_pro_slim_shadow, R.drawable.im_iphone_11_pro_slim_overlay, R.drawable.im_iphone_11_pro_slim_case));
        resourcesByUiType.put(224, new CaseResources(R.drawable.im_iphone_11_pro_tough_shadow, R.drawable.im_iphone_11_pro_tough_overlay, R.drawable.im_iphone_11_pro_tough_case));
        resourcesByUiType.put(221, new CaseResources(R.drawable.im_iphone_11_pro_max_slim_shadow, R.drawable.im_iphone_11_pro_max_slim_overlay, R.drawable.im_iphone_11_pro_max_slim_case));
        resourcesByUiType.put(222, new CaseResources(R.drawable.im_iphone_11_pro_max_tough_shadow, R.drawable.im_iphone_11_pro_max_tough_overlay, R.drawable.im_iphone_11_pro_max_tough_case));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animator stays null until the first setPages, hence the check.
        if (animator!= null) {
            animator.stop();
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is shown.
        page = pages.get(0);
        // State is reset before the null check. A null first page therefore leaves no user image
        // and not ready, while earlier decoded case bitmaps stay in place.
        previewReady = false;
        userImageBitmap = null;

        if (page == null) {
            return;
        }
        Timber.d("setPage: uiType : %s", page.getItem().getUIType());
        loadResources();
        // The shimmer is created once and sized to the first page's case bitmap. Later pages keep
        // that size even if their case differs.
        if (animator == null) {
            animator = new ShimmerDrawer(this);
            animator.setSize(caseBitmap.getWidth(), caseBitmap.getHeight());
        }
        toggleAnimation();
        invalidate();
        // A page with no photos loads nothing, so the shimmer keeps running and previewReady stays
        // false.
        if (page.countPhotos() != 0) {
            loadPreviewWhenLaidOut();
        }
    }

    /**
     * The three drawable ids for one UI type, read by loadResources.
     */
    private class CaseResources {
        private int shadowResId;
        private int overlayResId;
        private int caseResId;

        CaseResources(int shadowResId, int overlayResId, int caseResId) {
            this.shadowResId = shadowResId;
            this.overlayResId = overlayResId;
            this.caseResId = caseResId;
        }
    }
}
