/*
 * Draws one side of a keychain preview, choosing a layout from the page item's UI type. setPage
 * stores the page and loads scale, offsets and rotation through applyUiType. drawContent then
 * calls drawRotated for types 136 and 137, which reads those fields, or drawMasked for 104, which
 * uses fixed numbers; other types draw nothing. Both paths fit the shadow into the view, place the
 * rotated foreground in a scratch bitmap the size of the mask, cut it to the mask with DST_IN, and
 * draw the scratch with the shadow's matrix.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.mug.PageImageView;

public class BaseKeychainSideView extends PageImageView {

    private AlbumPage page;

    public BaseKeychainSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected float scale = 1.0f;
    protected float offsetX = 0.0f;
    protected float offsetY = 0.0f;
    protected float rotation = 0.0f;

    @Override
    protected void drawContent(Canvas canvas) {
        // page is assigned only in setPage, so setPage must run before the first draw.
        switch (page.getItem().getUIType()) {
            case 136:
            case 137:
                drawRotated(canvas);
                break;

            case 104:
                drawMasked(canvas);
                break;
        }
    }

    protected void drawMasked(Canvas canvas) {
        if (shadowBitmap == null || maskBitmap == null) return;

        RectF rect1 = new RectF(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
        RectF rect2 = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rect1, rect2, Matrix.ScaleToFit.CENTER);

        if (getId() == R.id.left_side) {
            // The flip is not restored, so it also mirrors the scratch drawn at the end of the
            // method.
            canvas.scale(-1,1, getWidth()/2, getHeight()/2);
        }
        canvas.drawBitmap(shadowBitmap, matrix, null);

        // The content box is fixed: for a 500x500 mask it is 300x280, placed at (105, 160) and
        // turned -34 degrees about its own centre.
        float w = maskBitmap.getWidth() * .6f;
        float h = maskBitmap.getHeight() * .56f;

        Bitmap bitmap = foregroundBitmap;
        if (bitmap == null) {
            bitmap = overlayBitmap != null ? overlayBitmap : Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            overlayBitmap = bitmap;
        }
        if (getId() == R.id.left_side) {
            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // The content is mirrored here in advance. Combined with the canvas flip above, its
            // pixels keep their source orientation, while its position and angle come out
            // mirrored.
            c.scale(-1, 1, b.getWidth()/2, b.getHeight()/2);
            c.drawBitmap(bitmap, 0,0, null);
            bitmap = b;
        }

        Bitmap scratch = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(scratch);

        RectF dst = new RectF(0, 0, w, h);
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float dx = maskBitmap.getWidth() * .21f;
        float dy = maskBitmap.getHeight() * .32f;
        float a = -34f;

        Matrix matrix1 = new Matrix();
        matrix1.setRectToRect(bitmapRect, dst, Matrix.ScaleToFit.CENTER);

        c.save();
        c.translate(dx, dy);
        // The pivot is the box centre in translated space, so the box turns in place rather than
        // around the scratch's corner.
        c.rotate(a, dst.width() /2, dst.height() /2);
        c.drawBitmap(bitmap, matrix1, null);
        c.restore();

        // DST_IN keeps the combined content only where the mask has alpha, scaled by that alpha.
        // The mode is cleared afterwards so later uses of paint draw normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        c.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);

        // Uses the matrix computed from the shadow, so the scratch lands over the shadow when both
        // bitmaps have the same size.
        canvas.drawBitmap(scratch, matrix, null);
    }

    protected void drawRotated(Canvas canvas) {
        if (shadowBitmap == null || maskBitmap == null) return;

        RectF rect1 = new RectF(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
        RectF rect2 = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rect1, rect2, Matrix.ScaleToFit.CENTER);

        if (getId() == R.id.left_side) {
            canvas.scale(-1,1, getWidth()/2, getHeight()/2);
        }
        canvas.drawBitmap(shadowBitmap, matrix, null);

        // The box is a square whose side is scale times the mask width: for type 137 and a 1000 px
        // wide mask it is 492x492, shifted 235 px right.
        float w = maskBitmap.getWidth() *scale;
        float h = w;
        Bitmap bitmap = foregroundBitmap;
        if (bitmap == null) {
            bitmap = overlayBitmap != null ? overlayBitmap : Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            overlayBitmap = bitmap;
        }
        if (getId() == R.id.left_side) {
            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.scale(-1, 1, b.getWidth()/2, b.getHeight()/2);
            c.drawBitmap(bitmap, 0,0, null);
            bitmap = b;
        }

        Bitmap scratch = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(scratch);

        RectF dst = new RectF(0, 0, w, h);
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float dx = maskBitmap.getWidth() * offsetX;
        float dy = maskBitmap.getHeight () * offsetY;
        float a = rotation;

        Matrix matrix1 = new Matrix();
        matrix1.setRectToRect(bitmapRect, dst, Matrix.ScaleToFit.CENTER);

        c.save();
        c.translate(dx, dy);
        c.rotate(a, w/2, h/2);
        c.drawBitmap(bitmap, matrix1, null);
        c.restore();

        paint.setXfermode((new PorterDuffXfermode(PorterDuff.Mode.DST_IN)));
        c.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);

        canvas.drawBitmap(scratch, matrix, null);
    }

    protected void applyUiType(int uiType) {
        switch (uiType) {
            case 137:
                // Offsets are fractions of the mask's width and height, and rotation is in degrees
                // clockwise about the box centre. drawRotated reads these values on every draw.
                scale = 0.492f;
                offsetX = 0.235f;
                offsetY = 0.35f;
                rotation = 6f;
                break;

            case 136:
                scale = 0.64f;
                offsetX = 0.055f;
                offsetY = 0.08f;
                rotation = 17f;
                break;

            default:
                // Any other type, 104 included, gets neutral values; drawMasked does not read
                // them.
                scale = 1;
                offsetX = 0;
                offsetY = 0;
                rotation = 0;
                break;
        }
    }

    @Override
    public void setPage(AlbumPage page) {
        // The superclass receives the page first, and then the fields are refreshed from the
        // item's UI type.
        super.setPage(page);
        this.page = page;
        applyUiType(page.getItem().getUIType());
    }

}
