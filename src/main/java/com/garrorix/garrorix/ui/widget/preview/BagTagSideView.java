/*
 * Draws one side of a bag tag preview. onDraw fits a shadow image into the view before handing on
 * to the superclass. The drawContent override combines the foreground, or a cached blank
 * placeholder, with the mask in a scratch bitmap the size of the mask, then scales that bitmap
 * into the view.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.preview.mug.PageImageView;

public class BagTagSideView extends PageImageView {
    public BagTagSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resetScale();
    }

    private void drawBackground(Canvas canvas) {
        if (shadowBitmap == null) return;

        RectF rect1 = new RectF(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
        RectF rect2 = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and centres the image: a 200x100 shadow in a 400x400 view
        // is scaled by 2 to 400x200 and placed 100 px down.
        matrix.setRectToRect(rect1, rect2, Matrix.ScaleToFit.CENTER);

        canvas.drawBitmap(shadowBitmap, matrix, null);
    }

    private void resetScale() {
        widthRatio = 1;
        heightRatio = 1;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (maskBitmap == null) return;

        Bitmap bitmap = foregroundBitmap;

        float w = maskBitmap.getWidth();
        float h = maskBitmap.getHeight();

        if (bitmap == null) {
            // With no foreground, a blank bitmap the size of the mask is made once and stored in
            // overlayBitmap, so later draws reuse it instead of allocating a new one.
            bitmap = overlayBitmap != null ? overlayBitmap : Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);

            overlayBitmap = bitmap;

        }

        if (getId() == R.id.left_side) {
            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawBitmap(bitmap, 0,0, null);
            bitmap = b;
        }

        // The foreground and mask are combined at the mask's pixel size before any scaling to the
        // view.
        Bitmap scratch = Bitmap.createBitmap((int)w, (int)h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(scratch);

        RectF dst = new RectF(0, 0, w, h);
        RectF maskRect = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rect2 = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        Matrix matrix = new Matrix();
        matrix.setRectToRect(bitmapRect, dst, Matrix.ScaleToFit.CENTER);
        c.drawBitmap(bitmap, matrix, null);

        matrix = new Matrix();
        matrix.setRectToRect(maskRect, dst, Matrix.ScaleToFit.CENTER);
        // Drawn after the foreground with no transfer mode, so the mask sits on top of the
        // content.
        c.drawBitmap(maskBitmap, matrix, null);

        matrix = new Matrix();
        matrix.setRectToRect(dst, rect2, Matrix.ScaleToFit.CENTER);
        // A 400x200 scratch in an 800x800 view is scaled by 2 and offset 200 px down.
        canvas.drawBitmap(scratch, matrix, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        // The shadow goes first, so whatever the superclass draws lies over it.
        super.onDraw(canvas);
    }
}
