// Stand-in for Spotlight 1.x's RoundedRectangle shape (com.takusemba.spotlight, not served here):
// the rounded hole cut in the overlay around a target's point.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class RoundedRectangle {

    private final float height;
    private final float width;
    private final float radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    /** Draws the shape centred on the point. */
    public void draw(Canvas canvas, PointF point, Paint paint) {
        RectF rect = new RectF(point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
