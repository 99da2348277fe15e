/*
 * Warps the photo, or the inherited overlay content when there is no photo, onto a four-cornered
 * area placed as fractions of the mask bitmap's on-screen rectangle, using a 10 x 10
 * drawBitmapMesh grid drawn straight onto the canvas. initViews decodes the mask only once page is
 * set, and computePoints reads its size, so drawing depends on that.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;

public class MeshPreview extends NecklacePreview {

    public MeshPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Without a page the mask stays undecoded and nothing is invalidated.
        if (page == null) {
            return;
        }
        maskBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.mask_mesh_1_2);
        invalidate();
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        PointF topLeft = new PointF();
        PointF topRight = new PointF();
        PointF bottomLeft = new PointF();
        PointF bottomRight = new PointF();
        computePoints(topLeft, topRight, bottomLeft, bottomRight);

        int dst01 = 10;

        float[] verts = new float[2 * (dst01 + 1) * (dst01 + 1)];
        int i = 0;
        // The outer index steps down the side edges and the inner index goes across each row,
        // filling 121 vertices in the row-by-row order drawBitmapMesh requires.
        for (int c = 0; c < dst01 + 1; c++) {
            PointF left = new PointF(
                    topLeft.x + (bottomLeft.x - topLeft.x) / dst01 * c,
                    topLeft.y + (bottomLeft.y - topLeft.y) / dst01 * c);
            PointF right = new PointF(
                    topRight.x + (bottomRight.x - topRight.x) / dst01 * c,
                    topRight.y + (bottomRight.y - topRight.y) / dst01 * c);
            for (int r = 0; r < dst01 + 1; r++) {
                PointF point = new PointF(
                        left.x + (right.x - left.x) / dst01 * r,
                        left.y + (right.y - left.y) / dst01 * r);
                setPoint(verts, i++, point);
            }
        }
        if (photoBitmap != null) {
            canvas.drawBitmapMesh(photoBitmap, dst01, dst01,
                    verts, 0, null,
                    0, null);
        } else {
            // The overlay is rendered into a bitmap created once at the overlay's size, then
            // warped with the same grid as the photo.
            extraBitmap = extraBitmap != null ? extraBitmap :
                    Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas extraCanvas = new Canvas(extraBitmap);
            overlay.draw(extraCanvas);
            canvas.drawBitmapMesh(extraBitmap, dst01, dst01,
                    verts, 0, null,
                    0, null);
        }
    }

    @Override
    protected void computePoints(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        // Corners come from the mask rect mapped by fitMatrix; for a 1000 x 1000 rect they are
        // (375,465), (640,436), (387,860) and (655,820).
        RectF maskRectF = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        if (fitMatrix != null) fitMatrix.mapRect(maskRectF);
        topLeft.set(maskRectF.left + maskRectF.width() * 0.375f, maskRectF.top + maskRectF.height() * 0.465f);
        topRight.set(maskRectF.right - maskRectF.width() * 0.36f, maskRectF.top + maskRectF.height() * 0.436f);
        bottomLeft.set(maskRectF.left + maskRectF.width() * 0.387f, maskRectF.bottom - maskRectF.height() * 0.14f);
        bottomRight.set(maskRectF.right - maskRectF.width() * 0.345f, maskRectF.bottom - maskRectF.height() * 0.18f);
    }
}
