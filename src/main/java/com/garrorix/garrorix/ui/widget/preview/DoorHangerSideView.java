/*
 * Renders one side of a door hanger preview by fitting a foreground image into the transparent
 * window of a mask bitmap, laying the mask over it and scaling the result to the view.
 * setMaskBitmap scans the mask for that window and stores its bounds in four fields that
 * drawContent reads later. With no mask, drawContent draws nothing, and views whose id is not
 * R.id.left_side draw the mask mirrored.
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

public class DoorHangerSideView extends PageImageView {

    /**
     * Window bounds in mask pixels, found in setMaskBitmap; each stays 0 when its scan finds no
     * matching pixel.
     */
    private int xStart;
    private int yStart;
    private int xEnd;
    private int yEnd;

    public DoorHangerSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    private void initDefaults() {
        widthRatio = 1.0f;
        heightRatio = 1.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // Scans the mask's middle row from the right for the last transparent pixel
    private int getXAlphaEnd() {
        int alphaEnd = 0;
        // Samples the row halfway between yStart and yEnd, so both must already be set.
        int ySample = (int)(yStart + (yEnd - yStart) / 2f);
        for (int i = maskBitmap.getWidth() - 1; i > 0; i--){
            // getPixel returns packed ARGB, so only a fully transparent black pixel equals 0; if
            // none matches, the method returns 0.
            if (maskBitmap.getPixel(i, ySample) == 0){
                alphaEnd = i;
                break;
            }
        }
        return alphaEnd;
    }

    private int getXAlphaStart() {
        int alphaStart = 0;
        int ySample = (int)(yStart + (yEnd - yStart) / 2f);
        for (int i = 0; i < maskBitmap.getWidth() - 1; i++){
            int alphaValue = maskBitmap.getPixel(i, ySample);
            if (alphaValue == 0){
                alphaStart = i;
                break;
            }
        }
        return alphaStart;
    }

    private int getYAlphaEnd() {
        int alphaEnd = 0;
        int xSample = (int)(maskBitmap.getWidth()/ 2f);
        for (int i = maskBitmap.getHeight() - 1; i > 0; i--){
            if (maskBitmap.getPixel(xSample, i) == 0){
                alphaEnd = i;
                break;
            }
        }
        return alphaEnd;
    }

    private int getYAlphaStart() {
        int alphaStart = 0;
        int xSample = (int)(maskBitmap.getWidth()/ 2f);
        for (int i = 0; i < maskBitmap.getHeight() - 1; i++){
            int alphaValue = maskBitmap.getPixel(xSample, i);
            if (alphaValue == 0){
                alphaStart = i;
                break;
            }
        }
        return alphaStart;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if(maskBitmap != null){
            
        // When no foreground is set, a blank overlay the size of the mask is created once and
        // reused.
        Bitmap foreground = foregroundBitmap != null ? foregroundBitmap : (overlayBitmap == null ? overlayBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888) : overlayBitmap);

        final float w = maskBitmap.getWidth();
        final float h = maskBitmap.getHeight();

        // A new bitmap the size of the mask is allocated on every call, and the foreground and
        // mask are composed on it.
        Bitmap drawing = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas drawingCan = new Canvas(drawing);

        RectF desR = new RectF(0, 0, w, h);

        RectF maskSrc = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());

        RectF foregSrc = new RectF(0, 0, foreground.getWidth(), foreground.getHeight());

        RectF desRView = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Fit the foreground into the transparent window of the mask
        Matrix mat = new Matrix();
        mat.postTranslate(xStart, yStart);
        // The point is scaled first and then translated, and the scale is relative to the mask
        // size: for a 400-wide mask with a window of 100..300 the factor is 0.5, so a 400-wide
        // foreground lands on 100..300.
        mat.preScale((float)(xEnd - xStart)/(float)maskBitmap.getWidth(), (float)(yEnd - yStart)/(float)maskBitmap.getHeight());
        drawingCan.drawBitmap(foreground, mat, null);

        Matrix left = new Matrix();
        // maskSrc and desR are identical, so this starts as identity and only the mirroring
        // changes it.
        left.setRectToRect(maskSrc, desR, Matrix.ScaleToFit.CENTER);

        // Mirror the mask for the right side
        if (getId() != R.id.left_side) {
            left.postScale(-1, 1, ((float) maskBitmap.getWidth() / 2f), ((float) maskBitmap.getHeight() / 2f));
        }
        drawingCan.drawBitmap(maskBitmap, left, null);


            Matrix fitMat = new Matrix();
            // Keeps aspect ratio and centres: a 400x600 drawing in a 200x200 view scales by 1/3 to
            // about 133x200, offset about 33 px right.
            fitMat.setRectToRect(desR, desRView, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(drawing, fitMat, null);

        }
    }

    @Override
    public void setMaskBitmap(Bitmap maskBitmap) {
        super.setMaskBitmap(maskBitmap);
        // The x scans sample between yStart and yEnd, so the y bounds must be found first.
        yStart = getYAlphaStart();
        yEnd = getYAlphaEnd();
        xEnd = getXAlphaEnd();
        xStart = getXAlphaStart();
    }
}
