/*
 * Shows one album page on a two-sided mug preview built from a lazily inflated binding with a left
 * and a right side view. setPages takes the first page, gives both sides the page and the mask
 * images picked by the item's UI type, then either shows only the left side when the page has no
 * photos or hands off to applyPageWhenMeasured. bindPage loads a scaled page bitmap through a
 * PageBitmapLoader, and applyPreviewBitmap passes it to the sides, sets previewReady and, when a
 * screenshot is awaited, schedules one. Any change of pageObservable restarts both slides, and
 * onShown resets both offsets.
 */
package com.garrorix.garrorix.ui.widget.preview.heat_mugs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.garrorix.garrorix.databinding.LayoutInLoveMugPreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.FlipMugPreview;

import java.util.List;

public class HeatMugPreview extends FlipMugPreview {


    public HeatMugPreview(@NonNull Context context) {
        super(context);
        // The callback is registered once per instance, here in the constructor.
        observeBindingChanges();
    }

    private void refreshLeftSide(){
        getLeftSide().startSlide();
    }

    private void refreshRightSide(){
        getRightSide().startSlide();
    }

    private void clearRightSide(){
        getRightSide().resetOffset();
    }

    private void clearLeftSide(){
        getLeftSide().resetOffset();
    }

    private void observeBindingChanges() {
        pageObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The changed property id is ignored, so any change restarts both sides.
                refreshLeftSide();
                refreshRightSide();
            }
        });
    }

    private void applyPreviewBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps return early, so previewReady keeps the false value set by
        // setPages.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        Bitmap copied = Bitmap.createBitmap(bitmap);
        // Only the right side receives the page image; the left side gets an empty ARGB_8888
        // bitmap of the same size.
        getLeftSide().setSourceBitmap(Bitmap.createBitmap(copied.getWidth(), copied.getHeight(), Bitmap.Config.ARGB_8888), BaseHeatMugSideView.Side.Left);
        getRightSide().setSourceBitmap(copied, BaseHeatMugSideView.Side.Right);
        previewReady = true;
        if (screenShotSubject != null) {
            // Posting defers the screenshot to a later pass of the UI thread, after both sides
            // have their bitmaps.
            post(HeatMugPreview.this::emitScreenShot);
        }
    }

    @Override
    public void onShown() {
        clearRightSide();
        clearLeftSide();
    }

    @Override
    protected void inflateBinding() {
        getMugBinding().setViewModel(this);
    }

    @Override
    protected void bindPage(AlbumPage albumPage) {
        // The previous loader's bitmaps are recycled before a new loader replaces it.
        if (loader != null) {
            loader.recycleBitmaps();
        }
        loader = new PageBitmapLoader(getContext());
        // The requested size scales the left side's preview size, truncated to int; for example a
        // 1000x600 preview asks for 545x599.
        loader.requestPageBitmap(albumPage, this::applyPreviewBitmap, (int) (getLeftSide().getPreviewWidth() * 0.54571f), (int) (getLeftSide().getPreviewHeight() * 0.99952f), "MugPreview; loadPreviewImage");
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used; an empty list throws IndexOutOfBoundsException, and a null
        // page skips all the setup below.
        AlbumPage page = pages.get(0);
        this.page = page;
        previewReady = false;
        if (this.page != null) {
            // With no drawableMap entry for the UI type, the sides keep their earlier page and
            // masks.
            if (drawableMap.get(this.page.getItem().getUIType()) != null) {
                getLeftSide().setPage(this.page);
                getRightSide().setPage(this.page);

                getLeftSide().setMaskBitmap(BitmapFactory.decodeResource(this.getResources(), drawableMap.get(this.page.getItem().getUIType()).leftDrawable));
                getRightSide().setMaskBitmap(BitmapFactory.decodeResource(this.getResources(), drawableMap.get(this.page.getItem().getUIType()).rightDrawable));

                // A page with no photos shows only the unrotated left side; otherwise setup waits
                // for measurement.
                if (this.page.countPhotos() == 0) {
                    getLeftSide().setAlpha(1f);
                    getRightSide().setAlpha(0f);
                    getLeftSide().setRotationY(0);
                    getRightSide().setRotationY(0);
                } else {
                    applyPageWhenMeasured();
                }
            }
        }
    }

    @Override
    protected InLoveHeatMugSideView getLeftSide() {
        return getMugBinding().leftMug;
    }

    @Override
    protected LayoutInLoveMugPreviewBinding getMugBinding() {
        // The binding is inflated on first access and attached to this view; later calls reuse it,
        // cast to the concrete type.
        if (mugBinding == null) {
            mugBinding = LayoutInLoveMugPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
        return (LayoutInLoveMugPreviewBinding) mugBinding;
    }

    @Override
    protected InLoveHeatMugSideView getRightSide() {
        return getMugBinding().rightMug;
    }

}
