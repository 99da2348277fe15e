// Stand-in for Spotlight 1.x's CustomTarget and its Builder (com.takusemba.spotlight, not served
// here): what one step of the spotlight shows: a point on screen, the shape lit around it and a
// view laid over the whole overlay.
package com.takusemba.spotlight.target;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.shape.RoundedRectangle;

public class CustomTarget {

    private final PointF point;
    private final RoundedRectangle shape;
    private final View overlay;

    private CustomTarget(PointF point, RoundedRectangle shape, View overlay) {
        this.point = point;
        this.shape = shape;
        this.overlay = overlay;
    }

    /** In screen coordinates. */
    public PointF getPoint() {
        return point;
    }

    public RoundedRectangle getShape() {
        return shape;
    }

    public View getOverlay() {
        return overlay;
    }

    public static class Builder {
        private final PointF point = new PointF();
        private RoundedRectangle shape;
        private View overlay;

        public Builder(Activity activity) {
        }

        public Builder setPoint(float x, float y) {
            point.set(x, y);
            return this;
        }

        public Builder setShape(RoundedRectangle shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public CustomTarget build() {
            return new CustomTarget(point, shape, overlay);
        }
    }
}
