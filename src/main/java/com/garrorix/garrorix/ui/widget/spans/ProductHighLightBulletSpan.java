/*
 * Draws a hollow ring in the leading margin on the first line of a span, and reserves bulletSize
 * plus gapWidth pixels of margin on every line so wrapped text stays aligned.
 */
package com.garrorix.garrorix.ui.widget.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

/**
 * A bullet drawn as a ring of the given size, stroke and colour, set off from the text by gap.
 */
public class ProductHighLightBulletSpan implements LeadingMarginSpan {
    private final int gapWidth;
    @ColorInt
    private final int color;
    private final int bulletSize;
    private final int strokeWidth;

    public ProductHighLightBulletSpan(@Px int gapWidth, @ColorInt int color, @Px int bulletSize, @Px int strokeWidth) {
        this.gapWidth = gapWidth;
        this.color = color;
        this.bulletSize = bulletSize;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is the same for first and later lines: size 12 and gap 8 give 20 px.
        return bulletSize + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the first line of the bulleted paragraph gets the ring.
        if (((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        // The paint is shared with the text, so its style, colour and stroke width are saved here
        // and restored after drawing.
        Paint.Style style = paint.getStyle();
        int oldColor = paint.getColor();
        float oldStrokeWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // A stroke straddles the circle's path, so taking it off keeps the ring inside bulletSize:
        // size 12 and stroke 2 give radius 5 and an outer edge at 6.
        float radius = (bulletSize - strokeWidth) / 2f;
        // dir is -1 for right-to-left text, so the centre moves half a bullet from x toward the
        // text; vertically it sits in the line's middle.
        canvas.drawCircle(x + dir * bulletSize / 2f, (top + bottom) / 2f, radius, paint);
        paint.setStyle(style);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStrokeWidth);
    }
}
