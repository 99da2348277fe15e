/*
 * Paints a placeholder rounded rectangle for a host view and sweeps a white gradient band across
 * it. start builds a repeating ValueAnimator that moves shimmerOffset from one band width left of
 * the area to its right edge and invalidates the host view, which calls draw from its own drawing
 * code. Each draw fills the placeholder, renders the cached gradient into a full-size buffer with
 * SRC_OUT, and copies the buffer's band region onto the canvas. setSize must give a non-zero size
 * before start does anything, and draw relies on the band bounds that start computes; stop and
 * setSize discard the cached bitmaps.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;

public class ShimmerDrawer {

    /**
     * Duration of one sweep in milliseconds; the sweep repeats indefinitely.
     */
    private static final int DEFAULT_DURATION = 2000;
    private static final int DEFAULT_SHIMMER_ANGLE = 0;
    private static final int shimmerColor = Color.WHITE;
    private ValueAnimator animator;
    private int duration;
    /**
     * Band rectangle, computed lazily by createAnimator and cleared by setSize and
     * restartIfRunning so that it follows size or angle changes.
     */
    private Rect bounds;
    private Paint maskPaint;
    private int shimmerAngle;
    private View view;
    private Context context;
    private Paint placeholderPaint;
    private int width;
    private int height;
    private Bitmap gradientBitmap;
    private Bitmap frameBitmap;
    private Bitmap bufferBitmap;
    private Bitmap maskBitmap;
    private Canvas bufferCanvas;
    /**
     * Left x of the band in area pixels, updated on each animation frame.
     */
    private int shimmerOffset;
    private boolean running;


    public ShimmerDrawer(View view) {
        this.view = view;
        this.context = view.getContext();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setFilterBitmap(true);

        // SRC_OUT draws the gradient only where the buffer is still transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        placeholderPaint = new Paint();
        placeholderPaint.setAntiAlias(true);

        shimmerAngle = DEFAULT_SHIMMER_ANGLE;
        duration = DEFAULT_DURATION;

        // Validates the default angle; restartIfRunning does nothing here because the animator has
        // not started.
        setShimmerAngle(0);
    }

    /**
     * With angle 0 the band is the left half of the area, e.g. 400 x 300 gives (0,0,200,300).
     * Otherwise two points on the band's left side are rotated about (halfWidth/2, height/2), the
     * line through them is intersected with y = 0, and the band is shrunk horizontally and
     * vertically by the resulting offsets.
     */
    private Rect computeShimmerBounds() {
        int halfWidth = getWidth() / 2;
        if (shimmerAngle == 0) {
            return new Rect(
                    0,
                    0,
                    halfWidth,
                    getHeight());
        }

        int halfHeight = (int) (getHeight() * 0.5);
        int shift = (int) (halfWidth * 0.75);
        Point leftProjection = new Point(shift, 0);
        Point rightProjection = new Point(shift, halfHeight);
        float xCenter = halfWidth / 2;
        Point rFrameStart = rotatePoint(leftProjection, shimmerAngle, xCenter, getHeight() / 2);
        Point rFrameEnd = rotatePoint(rightProjection, shimmerAngle, xCenter, getHeight() / 2);
        Point clampedStart = intersectWithXAxis(rFrameStart, rFrameEnd);
        int top = distance(rFrameEnd, clampedStart);
        top = getHeight() / 2 - top;
        shift = halfWidth - clampedStart.x;
        return new Rect(
                shift,
                top,
                halfWidth - shift,
                getHeight() - top);
    }

    /**
     * Retries once after asking for garbage collection; a second OutOfMemoryError propagates to
     * the caller.
     */
    private Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            System.gc();
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Euclidean distance rounded up, e.g. (0,0) to (3,4) gives 5.
     */
    private int distance(Point start, Point end) {
        double d1 = Math.pow(start.x - end.x, 2);
        double d2 = Math.pow(start.y - end.y, 2);
        return (int) Math.ceil(Math.sqrt(d1 + d2));
    }

    /**
     * Fills the whole canvas with the background color, then draws the foreground rounded
     * rectangle inset on every side.
     */
    private void drawPlaceholder(Canvas canvas, float inset) {
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.background_image_placeholder));
        float radius = getContext().getResources().getDimension(R.dimen.placeholder_rect_corners_radius);
        RectF bounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        placeholderPaint.setColor(ContextCompat.getColor(getContext(), R.color.foreground_image_placeholder));
        canvas.drawRoundRect(bounds, radius, radius, placeholderPaint);
    }

    private void drawShimmerFrame(Canvas bufferCanvas) {
        // createGradientBitmap returns the cached gradient, so clearing frameBitmap afterwards
        // leaves that cache intact.
        frameBitmap = createGradientBitmap();
        if (frameBitmap == null) return;

        bufferCanvas.save();
        // Clipping to the band at shimmerOffset limits drawing to the gradient's width at that
        // position.
        bufferCanvas.clipRect(shimmerOffset, 0, shimmerOffset + frameBitmap.getWidth(), height);
        bufferCanvas.drawBitmap(frameBitmap, shimmerOffset, 0, maskPaint);
        bufferCanvas.restore();
        frameBitmap = null;
    }

    private void drawShimmerLayer(Canvas canvas) {
        maskBitmap = getBuffer();
        if (maskBitmap == null) return;

        // The canvas is kept alongside the buffer and dropped together with it in releaseBitmaps,
        // so it never wraps a recycled bitmap.
        if (bufferCanvas == null) {
            bufferCanvas = new Canvas(maskBitmap);
        }

        drawShimmerFrame(bufferCanvas);

        canvas.save();
        // Only the band region of the buffer reaches the target canvas.
        canvas.clipRect(shimmerOffset, 0, shimmerOffset + bounds.width(), height);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        canvas.restore();

        maskBitmap = null;
    }

    private Bitmap getBuffer() {
        if (bufferBitmap == null) {
            bufferBitmap = createBitmapSafely(getWidth(), getHeight());
        }
        return bufferBitmap;
    }

    private Animator createAnimator() {
        // stopAnimator clears animator, running and the cached bitmaps, so each start begins with
        // a fresh animator.
        stopAnimator();

        if (animator != null) {
            return animator;
        }

        if (bounds == null) {
            bounds = computeShimmerBounds();
        }

        // Offsets run from one band width left of the area to its right edge, so the band slides
        // fully in and out; e.g. width 400 and band 200 give -200 to 400, and fraction 0.5 gives
        // 100.
        int start = -bounds.width();
        int end = getWidth();

        final int startX = start;
        final int xDistance = end - start;

        animator = ValueAnimator.ofFloat(0, 1);

        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        final float[] fraction = new float[1];
        final int shimmerWidth = bounds.width();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                fraction[0] = (float) valueAnimator.getAnimatedValue();
                shimmerOffset = (int) (startX + (xDistance * fraction[0]));
                if (shimmerOffset + shimmerWidth >= 0) {
                    // Invalidating the host view makes its next draw repaint the band at the new
                    // offset.
                    view.invalidate();
                }
            }
        });

        return animator;
    }

    /**
     * Built once and reused until releaseBitmaps recycles it.
     */
    private Bitmap createGradientBitmap() {
        if (gradientBitmap != null) {
            return gradientBitmap;
        }

        int width = bounds.width();
        int height = getHeight();

        // Edges fade to the shimmer color at zero alpha rather than to transparent black, and the
        // middle 45 to 55 percent stays at full color.
        int transparentColor = transparentColor(shimmerColor);
        int edgeColor = Color.argb((int) (0.5f * Color.alpha(shimmerColor)),
                Color.red(shimmerColor),
                Color.green(shimmerColor),
                Color.blue(shimmerColor));

        int centerColor = shimmerColor;

        LinearGradient gradient = new LinearGradient(
                -bounds.left,
                0,
                bounds.left + width,
                0f,
                new int[]{
                        transparentColor,
                        edgeColor,
                        centerColor,
                        centerColor,
                        edgeColor,
                        transparentColor
                },
                new float[]{
                        0.0f,
                        0.20f,
                        0.45f,
                        0.55f,
                        0.80f,
                        1.0f
                },
                Shader.TileMode.CLAMP
        );
        Paint paint = new Paint();
        paint.setShader(gradient);
        gradientBitmap = createBitmapSafely(width, height);
        Canvas canvas = new Canvas(gradientBitmap);
        // The band is rotated by shimmerAngle about its center; with angle 0 the horizontal
        // gradient fills it unchanged.
        canvas.rotate(shimmerAngle, width / 2, height / 2);
        canvas.drawRect(-bounds.left, bounds.top, width + bounds.left, bounds.bottom, paint);

        return gradientBitmap;
    }

    /**
     * Compute intersection point of line (a,b) with X-Axis
     *
     * @param a {@link Point} on a line
     * @param b {@link Point} on a line
     * @return {@link Point} on X-Axis
     */
    private Point intersectWithXAxis(Point a, Point b) {
        // y values are negated to work in upward-positive coordinates; e.g. a (0,-10) and b
        // (10,10) give k = -2, intercept 10 and x = 5. Points with equal x or equal y give an
        // infinite or zero slope.
        double dX = b.x - a.x;
        double dY = -b.y - (-a.y);
        double k = dY / dX;
        double bC = -a.y - k * a.x;
        double x = (0 - bC) / k;
        return new Point((int) x, 0);
    }

    private int transparentColor(int color) {
        return Color.argb(0,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * The canvas is dropped with the buffer because it draws into that buffer.
     */
    private void releaseBitmaps() {
        if (gradientBitmap != null) {
            gradientBitmap.recycle();
            gradientBitmap = null;
        }
        if (bufferBitmap != null) {
            bufferBitmap.recycle();
            bufferBitmap = null;
        }
        bufferCanvas = null;
    }

    /**
     * Resetting bounds makes the next start recompute the band for the new angle.
     */
    private void restartIfRunning() {
        if (running) {
            stopAnimator();
            bounds = null;
            start();
        }
    }

    private void stopAnimator() {
        if (animator != null) {
            // end() before removing the listeners lets the final update run; running is cleared
            // and bitmaps are freed even when no animator existed.
            animator.end();
            animator.removeAllUpdateListeners();
        }
        animator = null;
        running = false;
        releaseBitmaps();
    }

    private Point rotatePoint(Point point, float angleDeg, float xCenter, float yCenter) {
        float[] coords = {point.x, point.y};
        Matrix matrix = new Matrix();
        matrix.setRotate(angleDeg, xCenter, yCenter);
        matrix.mapPoints(coords);
        return new Point((int) coords[0], (int) coords[1]);
    }

    //region public API

    public void stop() {
        stopAnimator();
    }

    public void draw(Canvas canvas) {
        // Draws nothing until setSize has given a non-zero size.
        if (width == 0 || height == 0) {
            return;
        }
        drawPlaceholder(canvas, 0);
        drawShimmerLayer(canvas);
    }

    public void draw(Canvas canvas, float inset) {
        // Unlike draw(Canvas), this has no size check, so callers must already have set a size and
        // started the shimmer.
        drawPlaceholder(canvas, inset);
        drawShimmerLayer(canvas);
    }

    public Context getContext() {
        return context;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setShimmerAngle(int value) {
        int minValue = 0;
        int maxValue = 30;

        // Accepts 0 to 30 degrees inclusive; any other value throws.
        if (value < minValue || maxValue < value) {
            throw new IllegalArgumentException(String.format("shimmerAngle value must be between %d and %d", minValue, maxValue));
        }

        shimmerAngle = value;
        restartIfRunning();
    }

    public void setSize(int width, int height) {
        // Stopping first releases bitmaps sized for the old dimensions; the shimmer stays stopped
        // until start is called again.
        stop();
        bounds = null;
        this.width = width;
        this.height = height;
    }

    public void start() {
        // Does nothing while already running or at zero size.
        if (running) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        createAnimator().start();
        running = true;
    }
    //endregion

}
