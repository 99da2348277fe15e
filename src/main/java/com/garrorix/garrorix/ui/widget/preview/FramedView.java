/*
 * Draws a rounded-rectangle outline over the FrameLayout's children, blue by default, whose inset,
 * stroke width and corner radius all equal frameSize.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FramedView extends FrameLayout {

    private int frameColor;
    private float frameSize;
    private Paint framePaint;

    public FramedView(@NonNull Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frameColor = Color.BLUE;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The stroke is centered on the rect, so with frameSize 4 it covers 2 to 6 pixels in from
        // each edge. At the default of 0, the stroke is a hairline.
        RectF frame = new RectF(frameSize, frameSize, getWidth() - frameSize, getHeight() - frameSize);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(frameSize);
        framePaint.setColor(frameColor);
        canvas.drawRoundRect(frame, frameSize, frameSize, framePaint);
    }

    /**
     * Neither setter invalidates the view, so a change shows on the next draw.
     */
    public void setFrameColor(int color) {
        frameColor = color;
    }

    public void setFrameSize(float size) {
        frameSize = size;
    }
}
