/*
 * Draws a charm bracelet preview: a background chosen by image count, with each image rotated into
 * its slot and clipped by that slot's mask. setPages picks the count from three sources in turn:
 * the number of pages if the first page has photos, else the first item's preview count, else 5.
 * It then decodes the background and the slot masks. Images come either from a PageBitmapLoader
 * per page or from preview URLs fetched with Glide, and RxJava zip gathers each set into
 * userBitmaps or previewBitmaps. Both loads wait for a non-zero measured size, and dispatchDraw
 * prefers the user bitmap per slot.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public class CharmBraceletPreview extends PreviewView {

    /**
     * The count is also the key into layoutsByCount, which holds only 1 to 5. Six pages with
     * photos, for instance, make that lookup return null and setPages throw.
     */
    private int imageCount = 0;

    private SparseArray<PhotoLayout> layoutsByCount;

    private Paint paint;

    /**
     * photoSlots, userBitmaps and previewBitmaps are read by the same index i in dispatchDraw.
     */
    private List<PhotoSlot> photoSlots;

    private Bitmap backgroundBitmap;
    private List<PageBitmapLoader> imageLoaders;
    private List<Bitmap> userBitmaps;
    private List<Bitmap> previewBitmaps;


    public CharmBraceletPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (backgroundBitmap != null) {
            // The target is the whole measured view, with no padding applied.
            RectF targetRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

            Matrix matrix = new Matrix();
            matrix.setRectToRect(
                    new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()),
                    targetRect,
                    Matrix.ScaleToFit.CENTER
            );
            canvas.drawBitmap(backgroundBitmap, matrix, paint);

            for (int i = 0; i < imageCount; i++) {
                PhotoSlot slot = null;
                Bitmap bitmap = null;
                // A list shorter than imageCount only skips that slot; the exception is logged. A
                // user bitmap at i wins over a preview bitmap at i.
                try {
                    slot = photoSlots.get(i);
                    bitmap = userBitmaps.get(i) != null ? userBitmaps.get(i) : previewBitmaps.get(i);
                } catch (IndexOutOfBoundsException e) {
                    Timber.e(e, "dispatchDraw");
                }

                if (slot != null && bitmap != null) {
                    Timber.d("dispatchDraw drawPicture number %d", i);
                    drawPhoto(slot, bitmap, targetRect, canvas);
                }
            }
        }
    }

    /**
     * The mask goes through the same fit-center as the background, so slot fractions are in mask
     * pixels and the composite lines up with the background drawn in dispatchDraw.
     */
    private void drawPhoto(PhotoSlot slot, Bitmap photoBitmap, RectF targetRect, Canvas canvas) {
        Bitmap mask = slot.bitmap;
        RectF bitmapRect = new RectF(0, 0, mask.getWidth(), mask.getHeight());
        Matrix bmpToRect = new Matrix();
        bmpToRect.setRectToRect(
                bitmapRect,
                targetRect,
                Matrix.ScaleToFit.CENTER
        );

        float left = slot.left;
        float right = slot.right;
        float top = slot.top;
        float bottom = slot.bottom;


        // The fractions become mask pixels. Example: a 1000x800 mask with the single-image slot
        // gives left 406, right 585, top 564.8 and bottom 708, a 179x143.2 rect.
        left = mask.getWidth() * left;
        right = mask.getWidth() * right;
        top = mask.getHeight() * top;
        bottom = mask.getHeight() * bottom;

        Bitmap combinedBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas combinedCanvas = new Canvas(combinedBitmap);
        RectF slotRect = new RectF(left, top, right, bottom);
        RectF photoRect = new RectF(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
        Matrix photoMatrix = new Matrix();
        // The photo is fit-centered into the slot rect, then rotated by the slot's degrees around
        // the rect's centre.
        photoMatrix.setRectToRect(photoRect, slotRect, Matrix.ScaleToFit.CENTER);

        photoMatrix.postRotate(slot.rotation, left + (right - left) / 2,
                top + (bottom - top) / 2);
        combinedCanvas.save();
        paint.setXfermode(null);

        combinedCanvas.drawBitmap(photoBitmap, photoMatrix, paint);
        combinedCanvas.restore();

        // DST_IN keeps the photo only where the mask is opaque. The xfermode is then cleared
        // because paint is shared with the background draw.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        combinedCanvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);

        canvas.drawBitmap(combinedBitmap, bmpToRect, paint);
    }

    /**
     * The Observable does nothing until subscribed. The blocking fetch then runs on the
     * subscribing thread, which is the io scheduler in loadBitmapsFromPreviews.
     */
    private Observable<Bitmap> loadBitmap(final String url) {
        return Observable.create(subscriber -> fetchBitmap(url, subscriber));
    }

    /**
     * Filling the list with nulls lets dispatchDraw's get(i) return null, instead of throwing, for
     * slots not yet loaded.
     */
    private <T> ArrayList<T> newNullList(int count) {
        ArrayList<T> bitmapList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            bitmapList.add(null);
        }
        return bitmapList;
    }

    /**
     * Glide's submit().get() blocks until the bitmap is ready, so this must run off the main
     * thread. It requests one fifth of the measured size. Interrupted and execution failures go to
     * onError, which fails the whole zip.
     */
    private void fetchBitmap(String url, Subscriber subscriber) {
        try {
            Bitmap bitmap = Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .submit(getMeasuredWidth() / 5, getMeasuredHeight() / 5)
                    .get();
            subscriber.onNext(bitmap);
            subscriber.onCompleted();
        } catch (InterruptedException e) {
            subscriber.onError(e);
        } catch (ExecutionException e) {
            subscriber.onError(e);
        }
    }

    /**
     * Contents are replaced, not appended. The zip drops non-Bitmap results, so the list can hold
     * fewer entries than slots.
     */
    private void setUserBitmaps(List bitmaps) {
        userBitmaps.clear();
        userBitmaps.addAll(bitmaps);
        notifyChanged();
        invalidate();
        previewReady = true;

        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    private void setPreviewBitmaps(List bitmaps) {
        previewBitmaps.clear();
        previewBitmaps.addAll(bitmaps);
        notifyChanged();
        invalidate();
        previewReady = true;

        if (screenShotSubject != null) {
            post(this::emitScreenShot);
        }
    }

    /**
     * Each page gets a fresh loader and one observable. The request height is one fifth of the
     * measured height, and the width is that times the item's aspect ratio. Example: a measured
     * height of 1000 and a 400x200 item give a 400x200 request.
     */
    private void loadBitmapsFromPages(final List<AlbumPage> pages) {
        List pageObservables = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            PageBitmapLoader imageLoader = imageLoaders.get(i);
            AlbumPage page = pages.get(i);
            float aspectRatio = (float)(page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
            float scaleFactor = 1f/5;
            if (imageLoader != null) {
                imageLoader.recycleBitmaps();
            }
            PageBitmapLoader pageBitmapLoader = new PageBitmapLoader(getContext());
            pageObservables.add(
                    pageBitmapLoader.getPageBitmap(
                            page, (int) (aspectRatio * getMeasuredHeight() * scaleFactor), (int) (getMeasuredHeight() * scaleFactor), "CharmBraceletPreview; loadPreviewImage"
                    )
            );
        }

        // zip emits once, after every page observable has emitted, with the bitmaps in page order.
        Observable.zip(pageObservables, objects -> {
            List bitmaps = new ArrayList();
            for (Object object : objects) {
                if (object instanceof Bitmap) {
                    bitmaps.add((Bitmap) object);
                }
            }
            return bitmaps;
        }).subscribe(bitmaps -> setUserBitmaps((List) bitmaps));
    }

    private void loadBitmapsFromPreviews(final List<PreviewContainer> previewContainers) {
        List observables = new ArrayList<>();

        for (PreviewContainer container : previewContainers) {
            // One Glide fetch per preview container, taken from its preview image URL.
            observables.add(loadBitmap(container.getPreview().getImage().getUrl()));
        }

        Observable.zip(observables, objects -> {
            List bitmaps = new ArrayList();
            for (Object object : objects) {
                if (object instanceof Bitmap) {
                    bitmaps.add((Bitmap) object);
                }
            }
            return bitmaps;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> setPreviewBitmaps((List) bitmaps), e -> Timber.e((Throwable) e, "loadBitmapsFromPreviews"));
    }

    private void loadPagesWhenLaidOut(final List<AlbumPage> pages) {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            loadBitmapsFromPages(pages);
        } else {
            // The fetch sizes depend on the measured size, so loading waits for one layout change.
            // The listener removes itself first so it fires once.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    removeOnLayoutChangeListener(this);
                    loadBitmapsFromPages(pages);
                }
            });
        }
    }

    private void loadPreviewsWhenLaidOut(final AlbumPage page) {
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            loadBitmapsFromPreviews(page.getItem().getPreviews());
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    removeOnLayoutChangeListener(this);
                    loadBitmapsFromPreviews(page.getItem().getPreviews());
                }
            });
        }
    }

    @Override
    protected void initViews() {
        // The key is the image count, and each layout holds a background drawable and exactly that
        // many slots. A slot holds a mask, left, top, right and bottom as fractions of the mask
        // size, and a rotation in degrees.
        layoutsByCount = new SparseArray<>();
        layoutsByCount.put(1, new PhotoLayout(R.drawable.im_charm_overlay_1,
                new PhotoSlot[] {
                        new PhotoSlot(R.drawable.im_charm_mask_1, 0.406f, 0.706f, 0.585f, 0.885f, -15)
                }));
        layoutsByCount.put(2, new PhotoLayout(R.drawable.im_charm_overlay_2,
                new PhotoSlot[] {
                        new PhotoSlot(R.drawable.im_charm_mask_2_1, 0.14f, 0.627f, 0.320f, 0.805f, 45),
                        new PhotoSlot(R.drawable.im_charm_mask_2_2, 0.544f, 0.686f, 0.720f, 0.860f, -30),
                }));
        layoutsByCount.put(3, new PhotoLayout(R.drawable.im_charm_overlay_3,
                new PhotoSlot[] {
                        new PhotoSlot(R.drawable.im_charm_mask_3_1, 0.061f, 0.524f, 0.243f, 0.703f, 45),
                        new PhotoSlot(R.drawable.im_charm_mask_3_2, 0.409f, 0.708f, 0.583f, 0.884f, -10),
                        new PhotoSlot(R.drawable.im_charm_mask_3_3, 0.730f, 0.543f, 0.907f, 0.741f, -60),
                }));
        layoutsByCount.put(4, new PhotoLayout(R.drawable.im_charm_overlay_4,
                new PhotoSlot[] {
                        new PhotoSlot(R.drawable.im_charm_mask_4_1, 0.028f, 0.407f, 0.214f, 0.590f, 80),
                        new PhotoSlot(R.drawable.im_charm_mask_4_2, 0.273f, 0.701f, 0.447f, 0.876f, 0),
                        new PhotoSlot(R.drawable.im_charm_mask_4_3, 0.638f, 0.636f, 0.811f, 0.825f, -30),
                        new PhotoSlot(R.drawable.im_charm_mask_4_4, 0.797f, 0.328f, 0.971f, 0.500f, -90),
                }));
        layoutsByCount.put(5, new PhotoLayout(R.drawable.im_charm_overlay_5,
                new PhotoSlot[] {
                        new PhotoSlot(R.drawable.im_charm_mask_5_1, 0.022f, 0.275f, 0.208f, 0.449f, 90),
                        new PhotoSlot(R.drawable.im_charm_mask_5_2, 0.138f, 0.626f, 0.321f, 0.805f, 30),
                        new PhotoSlot(R.drawable.im_charm_mask_5_3, 0.544f, 0.686f, 0.720f, 0.860f, -30),
                        new PhotoSlot(R.drawable.im_charm_mask_5_4, 0.793f, 0.412f, 0.979f, 0.592f, -90),
                        new PhotoSlot(R.drawable.im_charm_mask_5_5, 0.733f, 0.131f, 0.914f, 0.303f, -120),
                }));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // pages.get(0) throws on an empty list.
        Timber.d("setPages pages size=%d", pages.size());
        for (AlbumPage page : pages){
            Timber.d("page=%s", page);
        }
        AlbumPage firstPage = pages.get(0);
        // Example: three pages with photos give 3. A first page without photos but with 2 previews
        // gives 2. Neither gives 5, and only the background is drawn.
        if (firstPage.countPhotos() != 0) {
            imageCount = pages.size();
        } else {
            if (firstPage.getItem().getPreviews().size() > 0) {
                imageCount = firstPage.getItem().getPreviews().size();
            } else {
                imageCount = 5;
            }
        }
        Timber.d("mImagesSize = %d", imageCount);
        previewReady = false;

        int layoutResId = layoutsByCount.get(imageCount).layoutResId;
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), layoutResId);

        // Fresh lists drop references to bitmaps from any earlier call.
        photoSlots = newNullList(imageCount);
        userBitmaps = newNullList(imageCount);
        previewBitmaps = newNullList(imageCount);

        imageLoaders = newNullList(imageCount);
        for (int i = 0; i < imageCount; i++) {
            // Slot objects live in layoutsByCount and are shared across calls. Their mask bitmap
            // is decoded again and overwritten each time.
            PhotoSlot slot = layoutsByCount.get(imageCount).slots[i];
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), slot.resId);
            slot.bitmap = bitmap;
            photoSlots.add(i, slot);
            notifyChanged();
        }
        // The same three-way choice as the count decides what gets loaded. With neither photos nor
        // previews, only a redraw is requested.
        if (firstPage.countPhotos() != 0) {
            loadPagesWhenLaidOut(pages);
        } else {
            if (firstPage.getItem().getPreviews().size() > 0) {
                loadPreviewsWhenLaidOut(firstPage);
            } else {
                invalidate();

            }
        }
    }

    private void notifyChanged() {
    }

    /**
     * One bracelet layout: the background drawable drawn by dispatchDraw and its slots in drawing
     * order.
     */
    private static class PhotoLayout {
        private int layoutResId;
        private PhotoSlot[] slots;

        PhotoLayout(int layoutResId, PhotoSlot[] slots) {
            this.layoutResId = layoutResId;
            this.slots = slots;
        }
    }

    /**
     * Mask drawable, fractional bounds and rotation for one image. bitmap holds the decoded mask,
     * set in setPages and read in drawPhoto.
     */
    private static class PhotoSlot {
        private int resId;
        private float left;
        private float top;
        private float right;
        private float bottom;
        private float rotation;

        private Bitmap bitmap;

        PhotoSlot(int resId, float left, float top, float right, float bottom, float rotation) {
            this.resId = resId;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.rotation = rotation;
        }
    }
}
