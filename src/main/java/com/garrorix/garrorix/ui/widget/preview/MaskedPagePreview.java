/*
 * Shows a page inside the inflated gift preview layout, either as bound template photos or as the
 * item's first preview image, and paints an optional foreground bitmap over the photo area. The
 * card's corner radius is set from the product shape. getScreenShot waits two seconds, switches to
 * the main thread, and then renders the card into a bitmap clipped to its rounded shape over
 * white, with the foreground drawn on top.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.databinding.LayoutCommonGiftPreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MaskedPagePreview extends PreviewView {

    /**
     * Decoded in setForeground and null until a nonzero resource is given. Once set, it is drawn
     * both on screen and in screenshots.
     */
    private Bitmap foregroundBitmap;
    private Paint maskPaint;

    private LayoutCommonGiftPreviewBinding binding;

    public MaskedPagePreview(@NonNull Context context) {
        super(context);
    }

    /**
     * Moved to the frame container's position and stretched to the photo view's measured size. A
     * 200x100 bitmap over a 400x400 photo view is scaled by 2 across and 4 down.
     */
    private void drawForeground(Canvas canvas) {
        if (foregroundBitmap != null) {
            canvas.save();
            canvas.translate(binding.frameContainer.getX(), binding.frameContainer.getY());
            canvas.scale((float) binding.photoView.getMeasuredWidth() / foregroundBitmap.getWidth(),
                    (float) binding.photoView.getMeasuredHeight() / foregroundBitmap.getHeight());
            canvas.drawBitmap(foregroundBitmap, 0, 0, maskPaint);
            canvas.restore();
        }
    }

    /**
     * The timer's value is ignored. The bitmap is drawn when this is called, on the main thread
     * chosen in getScreenShot.
     */
    private Observable<Bitmap> toScreenshotObservable(Long v) {
        return Observable.just(drawToBitmap());
    }

    @Override
    protected Bitmap drawToBitmap() {
        // Both bitmaps take the card container's current size, so the container must be laid out:
        // a zero width or height makes createBitmap throw.
        Bitmap resultBitmap = Bitmap.createBitmap(binding.cardContainer.getWidth(),
                binding.cardContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        Bitmap maskBitmap = Bitmap.createBitmap(binding.cardContainer.getWidth(),
                binding.cardContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas resultCanvas = new Canvas(resultBitmap);
        Canvas maskCanvas = new Canvas(maskBitmap);
        float radius = binding.cardContainer.getRadius();
        Paint resultPaint = new Paint();
        resultPaint.setAntiAlias(true);
        resultPaint.setColor(Color.WHITE);
        resultPaint.setStyle(Paint.Style.FILL);

        RectF ovalRect = new RectF(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());

        // The card is drawn as it is into the mask bitmap, while the white rounded rect supplies
        // the shape that the next step keeps.
        binding.cardContainer.draw(maskCanvas);
        resultCanvas.drawRoundRect(ovalRect, radius, radius, resultPaint);

        // Keep only the card's content inside the rounded shape
        resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        resultCanvas.drawBitmap(maskBitmap, 0, 0, resultPaint);
        // White behind what is kept, so any pixel the rounded card does not cover comes out white.
        resultCanvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        if (foregroundBitmap != null) {
            resultCanvas.save();
            // Scaled to the photo view's size and drawn from the bitmap's top-left corner.
            resultCanvas.scale((float) binding.photoView.getMeasuredWidth() / foregroundBitmap.getWidth(),
                    (float) binding.photoView.getMeasuredHeight() / foregroundBitmap.getHeight());
            resultCanvas.drawBitmap(foregroundBitmap, 0, 0, maskPaint);
            resultCanvas.restore();
        }
        return resultBitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawForeground(canvas);
    }

    @Override
    protected void initViews() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        binding = LayoutCommonGiftPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Lets the inflated children draw outside their own bounds.
        setClipChildren(false);
    }

    @Override
    public Observable<Bitmap> getScreenShot() {
        // The card is captured two seconds after subscription, on the main thread because it draws
        // views.
        return Observable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::toScreenshotObservable);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        binding.frameContainer.setAspectRatio(aspectRatio);
    }

    @Override
    public void setForeground(int res) {
        // A zero resource is ignored and keeps any earlier foreground.
        if (res != 0) {
            foregroundBitmap = BitmapFactory.decodeResource(getResources(), res);
            invalidate();
        }
    }

    @Override
    public void setPages(List<AlbumPage> pages) {
        // Only the first page is used: an empty list throws, and a null page changes nothing.
        AlbumPage page = pages.get(0);
        if (page != null && page.countPhotos() > 0) {
            // With photos, the template and photo list are bound and the plain photo view is
            // hidden. INVISIBLE keeps its space in the layout.
            binding.photoView.setVisibility(View.INVISIBLE);
            binding.setConfiguration(page.getTemplate());
            binding.setPhotos(page.getPhotoList());
        } else if (page != null) {
            binding.photoView.setVisibility(View.VISIBLE);
            // Without photos, the item's first preview is loaded only if one exists.
            if (page.getItem().getPreviews().size() > 0)
                ImageBindingAdapters.loadImageUrl(binding.photoView, page.getItem().getPreviews().get(0).getPreview().getImage().getUrl());
        }
    }

    @Override
    public void setPreviewType(ProductShape productShape) {
        switch (productShape) {

            case Circle:
                // Half the measured height fully rounds the short sides, so a 300-pixel-tall card
                // gets a radius of 150. Before layout the height is 0, so the radius is 0.
                binding.cardContainer.setRadius(binding.cardContainer.getMeasuredHeight() / 2.0f);
                break;
            case Rect:
                binding.cardContainer.setRadius(0);
                break;
            case CornersRect:
                // Any shape not listed here leaves the radius unchanged.
                binding.cardContainer.setRadius(getResources().getDimensionPixelSize(R.dimen.label_radius));

        }
    }
}
