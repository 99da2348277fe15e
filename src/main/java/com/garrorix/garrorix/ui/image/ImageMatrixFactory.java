/*
 * Builds a matrix that scales by the larger of the original-to-displayed size ratios. It then
 * shifts along the other axis so the face center, or the middle when no face is given, lines up
 * with the middle of the original extent.
 */
package com.garrorix.garrorix.ui.image;

import android.graphics.Matrix;

import com.garrorix.garrorix.data.model.common.FacePosition;

public class ImageMatrixFactory {
    public static Matrix createCenteredMatrix(int originalImageWidth, int originalImageHeight, int displayedImageWidth, int displayedImageHeigt,
                                              FacePosition facePosition) {
        Matrix matrix = new Matrix();
        float scaleX = (float) originalImageWidth / (float) displayedImageWidth;
        float scaleY = (float) originalImageHeight / (float) displayedImageHeigt;


        float centerXPosPercent = 0.5f, centerYPosPercent = 0.5f;

        if (facePosition != null) {
            centerXPosPercent = facePosition.getCenterXPosPercent();
            centerYPosPercent = facePosition.getCenterYPosPercent();
        }

        float scale;
        float offsetX = 0f, offsetY = 0f;
        // scale by the larger ratio and shift along the cropped axis toward the face center
        if (scaleY > scaleX) {
            scale = scaleY;
            float _displayImageWidth = (displayedImageWidth * scale);
            offsetX = (originalImageWidth * 0.5f - centerXPosPercent * _displayImageWidth);
            offsetX = Math.min(offsetX, 0f);
            offsetX = Math.max(offsetX, originalImageWidth - _displayImageWidth);
        } else {
            scale = scaleX;
            float _displayImageHeight = (displayedImageHeigt * scale);
            // The clamp keeps the offset between original minus scaled size and 0. For example,
            // original 1000x500 and displayed 200x200 give scale 5 and scaled height 1000, so
            // offsetY is 250 − 0.5·1000 = −250, within [−500, 0]. A face at 0.1 gives 150, which
            // is clamped to 0.
            offsetY = (originalImageHeight * 0.5f - centerYPosPercent * _displayImageHeight);
            offsetY = Math.min(offsetY, 0f);
            offsetY = Math.max(offsetY, originalImageHeight - _displayImageHeight);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (offsetX + 0.5f), (int) (offsetY + 0.5f));
        return matrix;
    }
}
