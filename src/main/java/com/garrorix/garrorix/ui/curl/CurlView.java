package com.garrorix.garrorix.ui.curl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A book of sheets from a PageProvider, drawn on a Canvas. With two pages shown, the current
 * sheet's front is on the right and the previous sheet's back on the left; with one, the current
 * sheet's front. A horizontal swipe, or flipToNextPage / flipToPreviousPage, turns a sheet; a tap
 * is told to the CurlAnimatorListener.
 */
public class CurlView extends View {
    public static final int SHOW_ONE_PAGE = 1;
    public static final int SHOW_TWO_PAGES = 2;

    public static final int CURL_LEFT = 1;
    public static final int CURL_RIGHT = 2;

    private final SparseArray<CurlPage> sheets = new SparseArray<>();
    private final Rect spreadRect = new Rect();
    private final Rect pageRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final PointF downPoint = new PointF();
    private final int touchSlop;
    private PageProvider pageProvider;
    private CurlAnimatorListener curlAnimatorListener;
    private int viewMode = SHOW_ONE_PAGE;
    private int currentIndex;
    private boolean allowLastPageCurl = true;
    private float pageAspectRatio = 1;
    private int gravity = Gravity.CENTER;

    public CurlView(@NonNull Context context) {
        this(context, null);
    }

    public CurlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PageProvider getPageProvider() {
        return pageProvider;
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
        setCurrentIndex(0);
    }

    public void setCurlAnimatorListener(CurlAnimatorListener curlAnimatorListener) {
        this.curlAnimatorListener = curlAnimatorListener;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        refresh();
    }

    /**
     * When allowed, the last sheet can be turned too, leaving only its back in view.
     */
    public void setAllowLastPageCurl(boolean allowLastPageCurl) {
        this.allowLastPageCurl = allowLastPageCurl;
    }

    /**
     * Height over width of one page.
     */
    public void setPageAspectRatio(float pageAspectRatio) {
        if (pageAspectRatio > 0 && pageAspectRatio != this.pageAspectRatio) {
            this.pageAspectRatio = pageAspectRatio;
            refresh();
        }
    }

    /**
     * Where the pages sit in the view (Gravity constants).
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Shows the given sheet, with every sheet asked from the provider again.
     */
    public void setCurrentIndex(int index) {
        currentIndex = Math.max(0, Math.min(index, getMaxIndex()));
        refresh();
    }

    /**
     * Drops the sheets drawn so far; the provider is asked for them again on the next draw.
     */
    public void refresh() {
        sheets.clear();
        invalidate();
    }

    public int getPageHeight() {
        updateRects();
        return spreadRect.height();
    }

    public void flipToNextPage() {
        turnTo(currentIndex + 1, CURL_RIGHT);
    }

    public void flipToPreviousPage() {
        turnTo(currentIndex - 1, CURL_LEFT);
    }

    /**
     * Hands the listener a bitmap of the pages now in view, as large as they are drawn. Nothing
     * happens before the view has a size.
     */
    public void capturePage(PageCaptureListener listener) {
        updateRects();
        if (spreadRect.isEmpty()) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(spreadRect.width(), spreadRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-spreadRect.left, -spreadRect.top);
        drawPages(canvas);
        listener.onPageCaptured(bitmap);
    }

    private int getMaxIndex() {
        int count = pageProvider == null ? 0 : pageProvider.getPageCount();
        return allowLastPageCurl ? count : Math.max(0, count - 1);
    }

    private void turnTo(int index, int curlState) {
        if (pageProvider == null || index < 0 || index > getMaxIndex()) {
            return;
        }
        if (curlAnimatorListener != null) {
            curlAnimatorListener.onCurlStart(curlState);
        }
        currentIndex = index;
        invalidate();
        if (curlAnimatorListener != null) {
            curlAnimatorListener.onCurlEnd(curlState);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downPoint.x;
                float dy = event.getY() - downPoint.y;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A swipe to the left brings the next sheet, as turning a page by hand does.
                    if (dx < 0) {
                        flipToNextPage();
                    } else {
                        flipToPreviousPage();
                    }
                } else if (curlAnimatorListener != null) {
                    curlAnimatorListener.onPageTap(new PointF(downPoint.x, downPoint.y), new PointF(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sheets.clear();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        updateRects();
        drawPages(canvas);
    }

    /**
     * spreadRect: all the pages in view; pageRect: the right-hand (or only) page.
     */
    private void updateRects() {
        int pagesAcross = viewMode == SHOW_TWO_PAGES ? 2 : 1;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int pageWidth = Math.max(0, Math.min(width / pagesAcross, (int) (height / pageAspectRatio)));
        int pageHeight = (int) (pageWidth * pageAspectRatio);
        Rect container = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        Gravity.apply(gravity, pageWidth * pagesAcross, pageHeight, container, spreadRect);
        pageRect.set(spreadRect.right - pageWidth, spreadRect.top, spreadRect.right, spreadRect.bottom);
    }

    private void drawPages(Canvas canvas) {
        if (pageProvider == null || pageRect.isEmpty()) {
            return;
        }
        Bitmap front = getTexture(currentIndex, CurlPage.SIDE_FRONT);
        if (front != null) {
            canvas.drawBitmap(front, null, pageRect, bitmapPaint);
        }
        if (viewMode == SHOW_TWO_PAGES) {
            Bitmap back = getTexture(currentIndex - 1, CurlPage.SIDE_BACK);
            if (back != null) {
                // The back comes mirrored, as seen through the sheet; turned over, it reads right.
                canvas.save();
                canvas.scale(-1, 1, spreadRect.left + pageRect.width() / 2f, 0);
                canvas.drawBitmap(back, null, new Rect(spreadRect.left, pageRect.top, spreadRect.left + pageRect.width(), pageRect.bottom), bitmapPaint);
                canvas.restore();
            }
        }
        // Only the sheets in view are kept.
        for (int i = sheets.size() - 1; i >= 0; i--) {
            int index = sheets.keyAt(i);
            if (index != currentIndex && index != currentIndex - 1) {
                sheets.removeAt(i);
            }
        }
    }

    private Bitmap getTexture(int index, int side) {
        if (index < 0 || index >= pageProvider.getPageCount()) {
            return null;
        }
        CurlPage sheet = sheets.get(index);
        if (sheet == null) {
            sheet = new CurlPage();
            pageProvider.updatePage(sheet, pageRect.width(), pageRect.height(), index);
            sheets.put(index, sheet);
        }
        return sheet.getTexture(side);
    }

    /**
     * Supplies the sheets: their number, and the images of one sheet at the given page size.
     */
    public interface PageProvider {
        int getPageCount();

        void updatePage(CurlPage page, int width, int height, int index);
    }

    /**
     * Hears each turn (curl state CURL_LEFT back, CURL_RIGHT forward) and each tap.
     */
    public interface CurlAnimatorListener {
        void onCurlStart(int curlState);

        void onPageTap(PointF startPoint, PointF endPoint);

        void onCurlEnd(int curlState);
    }

    public interface PageCaptureListener {
        void onPageCaptured(Bitmap bitmap);
    }
}
