/*
 * Shows a page's photo on a two-sided mug made of a front and a back MugSideView from a lazily
 * inflated binding. setPages sets each side's drawable by UI type. A page without photos shows
 * only the unrotated front; otherwise the page is applied once measured, and bindPage loads one
 * bitmap that is split into halves for the two sides.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.databinding.MugPreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public class MugPreview extends FlipMugPreview {
    public MugPreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Null or recycled results are ignored. The bitmap is copied before it is cut into left and
     * right halves.
     */
    private void setForegroundBitmaps(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        Bitmap photoBitmap = Bitmap.createBitmap(bitmap);
        getLeftSide().setForegroundBitmap(cropLeftHalf(photoBitmap));
        getRightSide().setForegroundBitmap(cropRightHalf(photoBitmap));
        previewReady = true;
        if (screenShotSubject != null) post(this::emitScreenShot);
    }

    @Override
    protected void inflateBinding() {
        getMugBinding().setState(this);
    }

    @Override
    protected void bindPage(AlbumPage page) {
        // Dimensions 20×10 give a ratio of 2.0, so a front preview height of 300 requests a
        // 600×300 bitmap.
        float aspectRatio = (float) (page.getItem().getDimensions().getWidth() / page.getItem().getDimensions().getHeight());
        if (loader != null) {
            loader.recycleBitmaps();
        }
        loader = new PageBitmapLoader(getContext());
        loader.requestPageBitmap(page,this::setForegroundBitmaps, (int) (aspectRatio * getMugBinding().frontView.getPreviewHeight()),
                (int) getMugBinding().frontView.getPreviewHeight(), "MugPreview; loadPreviewImage");
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        page = pages.get(0);
        previewReady = false;
        if (page == null || drawableMap.get(page.getItem().getUIType()) == null) return;
        getLeftSide().setPage(page);
        getRightSide().setPage(page);
        getLeftSide().setImageResource(drawableMap.get(page.getItem().getUIType()).leftDrawable);
        getRightSide().setImageResource(drawableMap.get(page.getItem().getUIType()).rightDrawable);
        if (page.countPhotos() == 0) {
            getLeftSide().setAlpha(1f);
            getRightSide().setAlpha(0f);
            getLeftSide().setRotationY(0);
            getRightSide().setRotationY(0);
        } else {
            applyPageWhenMeasured();
        }
    }

    @Override
    protected MugSideView getLeftSide() {
        return getMugBinding().frontView;
    }

    @Override
    protected MugPreviewBinding getMugBinding() {
        // Inflated once and attached to this view, with later calls returning the same binding.
        if (mugBinding == null) {
            mugBinding = MugPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
        return (MugPreviewBinding) mugBinding;
    }

    @Override
    protected MugSideView getRightSide() {
        return getMugBinding().backView;
    }
}
