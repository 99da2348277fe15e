/*
 * Warps the photo, or the inherited overlay content when there is no photo, onto a four-cornered
 * area placed as fractions of the mask bitmap's on-screen rectangle, and limits it to the opaque
 * pixels of a second overlay bitmap. initViews decodes both bitmaps only once page is set, and
 * drawOverlay and computePoints read them, so both methods depend on that. With a photo, the
 * overlay bitmap is drawn into a full-canvas temporary bitmap and the mesh-warped photo is
 * composited over it with SRC_IN. Without one, the overlay content is masked by the overlay bitmap
 * with DST_IN and drawn scaled at the area's top edge.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;

public class MeshMaskPreview extends NecklacePreview {

    /**
     * Bitmap whose alpha shapes where the warped image appears; its width also sets the drawing
     * scale.
     */
    private Bitmap overlayBitmap;

    public MeshMaskPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        if (page == null) {
            return;
        }
        maskBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.mask_v2_2_bw);
        overlayBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.mask_v2_1_bw);

        invalidate();
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        PointF topLeft = new PointF();
        PointF topRight = new PointF();
        PointF bottomLeft = new PointF();
        PointF bottomRight = new PointF();
        computePoints(topLeft, topRight, bottomLeft, bottomRight);

        RectF rectF = new RectF(
                0, 0,
                maskBitmap.getWidth(),
                maskBitmap.getHeight()
        );
        fitMatrix.mapRect(rectF);

        // Ten mesh cells per side give 11 x 11 vertices, which is 242 floats of x,y pairs, the
        // count drawBitmapMesh needs for a 10 x 10 mesh.
        int dst01 = 10;
        float[] verts = new float[2 * (dst01 + 1) * (dst01 + 1)];
        int i = 0;
        // The outer loop walks down the left and right edges and the inner loop goes across each
        // row, so vertices are stored row by row as drawBitmapMesh expects; e.g. b = 5 gives row
        // end points halfway down each side edge.
        for (int b = 0; b < dst01 + 1; b++) {
            PointF left = new PointF(
                    topLeft.x + (bottomLeft.x - topLeft.x) / dst01 * b,
                    topLeft.y + (bottomLeft.y - topLeft.y) / dst01 * b);
            PointF right = new PointF(
                    topRight.x + (bottomRight.x - topRight.x) / dst01 * b,
                    topRight.y + (bottomRight.y - topRight.y) / dst01 * b);
            for (int a = 0; a < dst01 + 1; a++) {
                PointF point = new PointF(
                        left.x + (right.x - left.x) / dst01 * a,
                        left.y + (right.y - left.y) / dst01 * a);
                setPoint(verts, i++, point);
            }
        }

        Paint paint = new Paint();
        // The scale maps the overlay bitmap's width onto the length of the area's top edge, e.g. a
        // 290 px edge over a 580 px bitmap gives 0.5.
        float scale = (topRight.x - topLeft.x) / overlayBitmap.getWidth();
        if (photoBitmap != null) {
            Bitmap tmpBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tmpCanvas = new Canvas(tmpBitmap);
            tmpCanvas.save();
            // The overlay is placed at the top-left x and halfway between the two top-corner y
            // values, e.g. 462 and 433 give 447.5.
            tmpCanvas.translate(topLeft.x, topRight.y + (topLeft.y - topRight.y) / 2f);
            tmpCanvas.scale(scale, scale);
            tmpCanvas.drawBitmap(overlayBitmap, 0, 0, paint);
            tmpCanvas.restore();

            // SRC_IN keeps the photo only where the overlay bitmap has already drawn
            // non-transparent pixels.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            tmpCanvas.drawBitmapMesh(photoBitmap, dst01, dst01, verts, 0, null, 0, paint);

            canvas.drawBitmap(tmpBitmap, 0, 0, null);
        } else {
            // DST_IN keeps the overlay content drawn into extraBitmap only where the overlay
            // bitmap is opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // extraBitmap is created once at the overlay bitmap's size and reused on later draws.
            extraBitmap = extraBitmap != null ? extraBitmap :
                    Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas extraCanvas = new Canvas(extraBitmap);
            overlay.draw(extraCanvas);
            extraCanvas.drawBitmap(overlayBitmap, 0, 0, paint);

            canvas.translate(topLeft.x, topRight.y + (topLeft.y - topRight.y) / 2f);
            canvas.scale(scale, scale);
            canvas.drawBitmap(extraBitmap, 0, 0, null);
        }
    }

    @Override
    protected void computePoints(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        // Corners use the mask rect mapped by fitMatrix when present, otherwise raw bitmap pixels;
        // for a 1000 x 1000 rect they are (370,462), (660,433), (370,900) and (660,860).
        RectF maskRectF = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        if (fitMatrix != null) fitMatrix.mapRect(maskRectF);
        topLeft.set(maskRectF.left + maskRectF.width() * 0.37f, maskRectF.top + maskRectF.height() * 0.462f);
        topRight.set(maskRectF.right - maskRectF.width() * 0.34f, maskRectF.top + maskRectF.height() * 0.433f);
        bottomLeft.set(maskRectF.left + maskRectF.width() * 0.37f, maskRectF.bottom - maskRectF.height() * 0.1f);
        bottomRight.set(maskRectF.right - maskRectF.width() * 0.34f, maskRectF.bottom - maskRectF.height() * 0.14f);
    }

}
