/*
 * A face Detector decorator: detect checks the incoming frame's size, may replace it with a
 * zero-padded copy built by padWidth or padHeight, and hands the result to the wrapped detector.
 * The padding helpers copy the grayscale bytes row by row into a larger buffer and rebuild a Frame
 * that keeps the source id, rotation and timestamp. The wrapped detector is fixed at construction
 * and receives each detect and release call.
 */
package com.garrorix.garrorix.util;

import android.graphics.ImageFormat;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Face;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Wraps another detector. Frames with a very thin side are padded with zero bytes before being
 * passed on, and release() is forwarded unchanged.
 */
public class PaddedImageDetector extends Detector<Face> {

    private Detector<Face> detector;

    public PaddedImageDetector(Detector<Face> detector) {
        this.detector = detector;
    }

    private com.google.android.gms.vision.Frame padHeight(com.google.android.gms.vision.Frame frame, int desiredHeight) {
        // Padding the bottom with black byte values (0s)
        com.google.android.gms.vision.Frame.Metadata metadata = frame.getMetadata();
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        timber.log.Timber.i("Padded image from: " + width + "x" + height + " to " + width + "x" + desiredHeight);
        ByteBuffer currentByteBuffer = frame.getGrayscaleImageData();
        int currentOffset = currentByteBuffer.arrayOffset();
        byte[] imagePixels = currentByteBuffer.array();
        ByteBuffer newByteBuffer = ByteBuffer.allocateDirect(width * desiredHeight);
        int newOffset = newByteBuffer.arrayOffset();
        byte[] newImagePixels = newByteBuffer.array();
        Arrays.fill(newImagePixels, (byte) 0); // Fill all the pixels as black (0s)
        // Each source row of width bytes lands on the same row of the taller buffer, so rows from
        // height to desiredHeight-1 stay zero; e.g. 1920x400 padded to 441 leaves 41 bottom rows
        // of zeros.
        for (int i = 0; i < height; i++) {
            System.arraycopy(imagePixels, currentOffset + i * width, newImagePixels, newOffset + i * width, width);
        }
        com.google.android.gms.vision.Frame.Builder frameBuilder = new com.google.android.gms.vision.Frame.Builder();
        frameBuilder.setImageData(newByteBuffer, width, desiredHeight, ImageFormat.NV21);
        // The new frame has the padded size, but its id, rotation and timestamp are copied from
        // the source metadata.
        frameBuilder.setId(metadata.getId());
        frameBuilder.setRotation(metadata.getRotation());
        frameBuilder.setTimestampMillis(metadata.getTimestampMillis());
        return frameBuilder.build();
    }

    private com.google.android.gms.vision.Frame padWidth(com.google.android.gms.vision.Frame frame, int desiredWidth) {
        // Padding each row on the right with black byte values (0s)
        com.google.android.gms.vision.Frame.Metadata metadata = frame.getMetadata();
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        timber.log.Timber.i("Padded image from: " + width + "x" + height + " to " + desiredWidth + "x" + height);
        ByteBuffer currentByteBuffer = frame.getGrayscaleImageData();
        int currentOffset = currentByteBuffer.arrayOffset();
        byte[] imagePixels = currentByteBuffer.array();
        ByteBuffer newByteBuffer = ByteBuffer.allocateDirect(desiredWidth * height);
        int newOffset = newByteBuffer.arrayOffset();
        byte[] newImagePixels = newByteBuffer.array();
        Arrays.fill(newImagePixels, (byte) 0); // Fill all the pixels as black (0s)
        for (int i = 0; i < height; i++) {
            // The destination stride is desiredWidth while the source stride is width, so each row
            // gains desiredWidth - width zero bytes on the right; e.g. 400 to 460 wide adds 60 per
            // row.
            System.arraycopy(imagePixels, currentOffset + i * width, newImagePixels, newOffset + i * desiredWidth, width);
        }
        com.google.android.gms.vision.Frame.Builder frameBuilder = new com.google.android.gms.vision.Frame.Builder();
        frameBuilder.setImageData(newByteBuffer, desiredWidth, height, ImageFormat.NV21);
        frameBuilder.setId(metadata.getId());
        frameBuilder.setRotation(metadata.getRotation());
        frameBuilder.setTimestampMillis(metadata.getTimestampMillis());
        return frameBuilder.build();
    }

    @Override
    public SparseArray<Face> detect(com.google.android.gms.vision.Frame frame) {
        int frameWidth = frame.getMetadata().getWidth();
        int frameHeight = frame.getMetadata().getHeight();

        // Pads frames whose short side would fall below 147 px once the long side is scaled to 640 px
        if (frameHeight > 1280) {
            // Example: 400x2000 gives ratio 3.125, so the scaled width is floor(128.0) = 128,
            // below 147, and desiredWidth = ceil(459.375) = 460, which scales back to 147.2.
            double ratio = frameHeight / 640.0;
            if (Math.floor(frameWidth / ratio) < 147.0) {
                int desiredWidth = (int) Math.ceil(ratio * 147.0);
                frame = padWidth(frame, desiredWidth);
            }
        } else if (frameWidth > 1280) {
            // Reached only when the height is 1280 or less, so a frame over 1280 on both sides is
            // judged by its height alone. Example: 1920x400 gives ratio 3.0 and floor(133.3) =
            // 133, so desiredHeight = ceil(441.0) = 441.
            double ratio = frameWidth / 640.0;
            if (Math.floor(frameHeight / ratio) < 147.0) {
                int desiredHeight = (int) Math.ceil(ratio * 147.0);
                frame = padHeight(frame, desiredHeight);
            }
        } else if (frameWidth < 147) {
            // Frames of at most 1280 on both sides are checked for width only: 100x500 becomes
            // 147x500, while a short height is left as is.
            frame = padWidth(frame, 147);
        }

        // Padding is added only on the right or bottom, so the original pixels keep their
        // coordinates in whichever frame is passed on.
        return detector.detect(frame);
    }

    @Override
    public void release() {
        detector.release();
    }
}
