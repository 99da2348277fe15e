/*
 * Draws a wooden photo-frame preview: a background drawable chosen by the item's UI type, with up
 * to three page images placed in fractional slots on top. setPages picks the slot layout and
 * background from the first page and resets the per-page bitmap lists. It then waits for a
 * non-zero layout and loads either the pages' rendered bitmaps through PageBitmapLoader or the
 * item's preview URLs through Glide. Both paths combine their results with Observable.zip into one
 * of two lists, and dispatchDraw uses the page bitmap for each slot, falling back to the preview
 * bitmap. setVertical should come before setPages so the background matches, and setAspectRatio
 * must come before loading starts.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.BitmapScaler;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PhotoFramePreview extends PreviewView {

    private Paint paint;

    /**
     * Per-page bitmaps indexed like the pages: primary holds page-loader results and secondary
     * holds preview-URL results. setPages refills both with nulls, so a slot stays empty until its
     * list is filled.
     */
    private List<Bitmap> primaryBitmaps, secondaryBitmaps;

    /**
     * One loader per page index; an old loader's bitmaps are recycled before it is replaced, both
     * in setPages and in loadPageImages.
     */
    private List<PageBitmapLoader> pageLoaders;

    /**
     * Page count from the last setPages; it bounds the draw loop, so it must not exceed the chosen
     * layout's slot count once bitmaps exist.
     */
    private int pageCount;
    /**
     * Height-to-width ratio for requested bitmap sizes: a 1000 px wide view with 0.75 asks for
     * 1000 x 750. If it is never set it stays 0, which requests a height of 0.
     */
    private float aspectRatio;

    /**
     * Read by setPages to pick the background and by dispatchDraw to pick slot rectangles, so a
     * changed value only switches the background after setPages runs again.
     */
    private boolean vertical;

    public PhotoFramePreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // slot layouts keyed by the item's UI type
        layouts = new SparseArray<>();

        // Each rectangle is left, right, top, bottom as fractions of the view size; the tall
        // variant swaps the horizontal and vertical ranges of the wide one.
        List<NormalizedRect> oneSlotWide = new ArrayList<>();
        oneSlotWide.add(new NormalizedRect(0.186f, 0.813f, 0.276f, 0.723f));
        List<NormalizedRect> oneSlotTall = new ArrayList<>();
        oneSlotTall.add(new NormalizedRect(0.276f, 0.723f, 0.186f, 0.813f));
        layouts.put(114, new SlotLayout(R.drawable.wood_frame_1_background_landscape, R.drawable.wood_frame_1_background_portrait, oneSlotWide, oneSlotTall));

        List<NormalizedRect> twoSlotColumn = new ArrayList<>();
        twoSlotColumn.add(new NormalizedRect(0.276f, 0.724f, 0.17f, 0.488f));
        twoSlotColumn.add(new NormalizedRect(0.276f, 0.724f, 0.511f, 0.829f));
        List<NormalizedRect> twoSlotRow = new ArrayList<>();
        twoSlotRow.add(new NormalizedRect(0.17f, 0.489f, 0.276f, 0.724f));
        twoSlotRow.add(new NormalizedRect(0.511f, 0.83f, 0.276f, 0.724f));
        layouts.put(115, new SlotLayout(R.drawable.wood_frame_2_background_landscape, R.drawable.wood_frame_2_background_portrait, twoSlotColumn, twoSlotRow));

        // For type 116 the column list is passed first, so columns are drawn when not vertical and
        // the row list when vertical.
        List<NormalizedRect> threeSlotRow = new ArrayList<>();
        threeSlotRow.add(new NormalizedRect(0.106f, 0.357f, 0.323f, 0.677f));
        threeSlotRow.add(new NormalizedRect(0.375f, 0.627f, 0.323f, 0.677f));
        threeSlotRow.add(new NormalizedRect(0.645f, 0.896f, 0.323f, 0.677f));
        List<NormalizedRect> threeSlotColumn = new ArrayList<>();
        threeSlotColumn.add(new NormalizedRect(0.323f, 0.677f, 0.106f, 0.357f));
        threeSlotColumn.add(new NormalizedRect(0.323f, 0.677f, 0.375f, 0.627f));
        threeSlotColumn.add(new NormalizedRect(0.323f, 0.677f, 0.645f, 0.896f));
        layouts.put(116, new SlotLayout(R.drawable.wood_frame_3_background_landscape, R.drawable.wood_frame_3_background_portrait, threeSlotColumn, threeSlotRow));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        Timber.d("setAspectRatio %2f", aspectRatio);
        this.aspectRatio = aspectRatio;
    }

    /**
     * Decoded in setPages; while it is null, dispatchDraw draws neither the background nor any
     * loaded bitmap.
     */
    private Bitmap background;

    /**
     * A slot rectangle given in fractions of the view's width (left, right) and height (top,
     * bottom).
     */
    private static class NormalizedRect {
        float left, right, top, bottom;

        public NormalizedRect(float left, float right, float top, float bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        /**
         * Converts to pixels: 0.186, 0.813, 0.276, 0.723 in a 1000 x 800 view gives left 186, top
         * 220.8, right 813, bottom 578.4.
         */
        private RectF toRectF(int w, int h) {
            return new RectF(w * left, h * top, w * right, h * bottom);
        }
    }

    /**
     * Landscape (first) and portrait (second) background drawables plus one slot-rectangle list
     * for each; a list index matches a page index.
     */
    private static class SlotLayout {
        int firstResId, secondResId;
        List<NormalizedRect> primaryRects, alternateRects;

        public SlotLayout(int firstResId, int secondResId,
                          List<NormalizedRect> primaryRects, List<NormalizedRect> alternateRects) {
            this.firstResId = firstResId;
            this.secondResId = secondResId;
            this.primaryRects = primaryRects;
            this.alternateRects = alternateRects;
        }
    }

    private SlotLayout layout;

    /**
     * UI type to layout, filled only in initViews, with types 114, 115 and 116.
     */
    private SparseArray<SlotLayout> layouts;

    @Override
    public void setPages(List<AlbumPage> pages) {
        pageCount = pages.size();
        // Only the first page decides the layout, the background and the load path; an empty list
        // throws here.
        AlbumPage firstPage = pages.get(0);
        primaryBitmaps = createNullList(pageCount);
        secondaryBitmaps = createNullList(pageCount);
        // Recycle bitmaps held by the previous call's loaders before their references are dropped.
        if (pageLoaders != null) {
            for (PageBitmapLoader oldLoader : pageLoaders) {
                if (oldLoader != null) {
                    oldLoader.recycleBitmaps();
                }
            }
        }
        pageLoaders = createNullList(pageCount);
        // A UI type outside the registered keys leaves layout null, and the next statement then
        // throws.
        layout = layouts.get(firstPage.getItem().getUIType());
        background = BitmapFactory.decodeResource(getResources(),
                vertical ? layout.secondResId : layout.firstResId);
        // If the page has photos, load the rendered pages; otherwise use the item's preview
        // images; with neither, only the background is drawn.
        if (firstPage.countPhotos() != 0) {
            loadPagesWhenLaidOut(pages);
        } else if (firstPage.getItem().getPreviews().size() > 0) {
            loadPreviewsWhenLaidOut(firstPage);
        } else {
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (background != null) {
            // The background is fitted and centred into the whole view, but the slot rectangles
            // are computed against the full view size, not against the fitted background.
            RectF fullRect = new RectF(0, 0, getMeasuredWidth(), (getMeasuredHeight()));
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, background.getWidth(), background.getHeight()), fullRect, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(background, matrix, paint);

            // For each index the page bitmap wins; the preview bitmap is used only when the page
            // entry is null or the page list is shorter.
            for (int index = 0; index < pageCount; index++) {
                List<Bitmap> stripe = index < primaryBitmaps.size() && primaryBitmaps.get(index) != null
                        ? primaryBitmaps : secondaryBitmaps;

                // The bounds check is needed because loader results replace a list's contents
                // wholesale and can be shorter than pageCount.
                Bitmap target = index < stripe.size() ? stripe.get(index) : null;

                if (target != null) {
                    RectF rect = vertical
                            ? layout.alternateRects.get(index).toRectF(getMeasuredWidth(), getMeasuredHeight())
                            : layout.primaryRects.get(index).toRectF(getMeasuredWidth(), getMeasuredHeight());

                    // setRectToRect with CENTER fits whatever BitmapScaler returns into the slot,
                    // keeping that bitmap's proportions and centring it.
                    matrix.reset();
                    target = BitmapScaler.scale(target,
                            (int) (rect.right - rect.left), (int) (rect.bottom - rect.top));
                    matrix.setRectToRect(
                            new RectF(0, 0, target.getWidth(), target.getHeight()),
                            rect,
                            Matrix.ScaleToFit.CENTER
                    );
                    canvas.drawBitmap(target, matrix, paint);
                }
            }
        }
    }

    /**
     * Filled with size nulls so set(index) and get(index) work before any result arrives.
     */
    private <T> ArrayList<T> createNullList(int size) {
        ArrayList<T> list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            list.add(null);
        }
        return list;
    }

    /**
     * Blocks until Glide decodes the URL at view width by width times aspectRatio, then emits the
     * bitmap and completes; interruption or a load failure goes to onError. Because it blocks,
     * loadPreviewImages subscribes on the io scheduler.
     */
    private void fetchBitmap(final String previewUrl, Subscriber subscriber) {
        try {
            subscriber.onNext(Glide.with(getContext())
                    .asBitmap()
                    .load(previewUrl)
                    .submit(getMeasuredWidth(), (int) (getMeasuredWidth() * aspectRatio))
                    .get());
            subscriber.onCompleted();
        } catch (InterruptedException | ExecutionException e) {
            subscriber.onError(e);
        }
    }

    private Observable<Bitmap> loadBitmapObservable(String url) {
        return Observable.create(loader -> fetchBitmap(url, loader));
    }

    /**
     * Replaces each page's loader and gathers one bitmap observable per page. zip emits once,
     * after every page has emitted, and an error anywhere goes to onBitmapsFailed instead. Only
     * Bitmap values are kept, so a null result shifts later bitmaps into earlier slots.
     */
    private void loadPageImages(List<AlbumPage> pages) {
        List<Observable<Bitmap>> observableList = new ArrayList<>();

        for (int index = 0; index < pages.size(); index++) {
            PageBitmapLoader pageLoader = pageLoaders.get(index);
            AlbumPage page = pages.get(index);

            if (pageLoader != null) {
                pageLoader.recycleBitmaps();
            }

            PageBitmapLoader newLoader = new PageBitmapLoader(this.getContext());
            pageLoaders.set(index, newLoader);
            observableList.add(newLoader.getPageBitmap(page,
                    getMeasuredWidth(), (int) (getMeasuredWidth() * aspectRatio), "CharmBraceletPreview; loadPreviewImage"));
        }

        Observable<List<Bitmap>> listObservable = Observable.zip(observableList, objects -> {
            List<Bitmap> imageList = new ArrayList<>();
            for (Object object : objects) {
                if (object instanceof Bitmap) {
                    imageList.add((Bitmap) object);
                }
            }
            return imageList;
        });
        // No scheduler is set here, so the callbacks run on whatever thread the loaders'
        // observables emit on.
        listObservable.subscribe(this::setPrimaryBitmaps, this::onBitmapsFailed);
    }

    /**
     * Same zip pattern over the item's preview URLs; loading runs on the io scheduler and results
     * arrive on the main thread.
     */
    private void loadPreviewImages(List<PreviewContainer> previews) {
        List<Observable<Bitmap>> observableList = new ArrayList<>();

        for (PreviewContainer preview : previews) {
            observableList.add(loadBitmapObservable(preview.getPreview().getImage().getUrl()));
        }

        Observable<List<Bitmap>> listObservable = Observable.zip(observableList, objects -> {
            List<Bitmap> imageList = new ArrayList<>();
            for (Object object : objects) {
                if (object instanceof Bitmap) {
                    imageList.add((Bitmap) object);
                }
            }
            return imageList;
        });
        listObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSecondaryBitmaps, this::onBitmapsFailed);
    }

    /**
     * Replaces the list's contents, not the list itself. Then marks the preview ready and, if a
     * screenshot was requested, posts emitScreenShot to the view's queue.
     */
    private void setPrimaryBitmaps(List<Bitmap> bitmaps) {
        primaryBitmaps.clear();
        primaryBitmaps.addAll(bitmaps);
        invalidate();

        previewReady = true;
        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    /**
     * A failure still marks the preview ready, so a waiting screenshot is taken with whatever is
     * already drawn.
     */
    private void onBitmapsFailed(Throwable throwable) {
        Timber.d(throwable);
        invalidate();

        previewReady = true;
        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    private void setSecondaryBitmaps(List<Bitmap> bitmaps) {
        secondaryBitmaps.clear();
        secondaryBitmaps.addAll(bitmaps);
        invalidate();

        previewReady = true;
        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    /**
     * Requested sizes come from the measured width, so loading waits for a layout with a non-zero
     * size; the listener removes itself, so the load runs once.
     */
    private void loadPagesWhenLaidOut(List<AlbumPage> pages) {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    PhotoFramePreview.this.removeOnLayoutChangeListener(this);
                    loadPageImages(pages);
                }
            });
        } else {
            loadPageImages(pages);
        }
    }

    private void loadPreviewsWhenLaidOut(AlbumPage page) {
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    PhotoFramePreview.this.removeOnLayoutChangeListener(this);
                    loadPreviewImages(page.getItem().getPreviews());
                }
            });
        } else {

            loadPreviewImages(page.getItem().getPreviews());
        }
    }

    /**
     * Only stores the flag and does not redraw; the slots change on the next draw and the
     * background on the next setPages.
     */
    @Override
    public void setRotated(boolean yes) {
        Timber.d("setRotated %s", String.valueOf(yes));
        setVertical(yes);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
