// Stand-in for Spotlight 1.x's Spotlight (com.takusemba.spotlight, not served here): lays a
// coloured overlay over the activity with each target's shape cut out around its point and the
// target's view on top, one target a tap; after the last tap it fades away.
package com.takusemba.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.takusemba.spotlight.target.CustomTarget;

public class Spotlight {

    /**
     * Every fade in and out takes this fixed time, where Spotlight lets the caller set it with
     * setDuration.
     */
    private static final long DURATION = 500;

    private final Activity activity;
    private int overlayColor = 0x99000000;
    /**
     * Left unset, this stays null and the fades run linearly, because a null interpolator gives a
     * linear animation; Spotlight falls back to an interpolator of its own instead.
     */
    private TimeInterpolator animation;
    private CustomTarget[] targets = new CustomTarget[0];
    private OnSpotlightStateChangedListener listener;

    private Spotlight(Activity activity) {
        this.activity = activity;
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    public Spotlight setOverlayColor(int colorRes) {
        overlayColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public Spotlight setAnimation(TimeInterpolator animation) {
        this.animation = animation;
        return this;
    }

    public Spotlight setTargets(CustomTarget... targets) {
        this.targets = targets;
        return this;
    }

    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SpotlightView view = new SpotlightView(activity);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.show(0);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION).setInterpolator(animation).setListener(null);
        if (listener != null) {
            listener.onStarted();
        }
    }

    private class SpotlightView extends FrameLayout {
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private int current;

        SpotlightView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            // The hole is cleared from the overlay, so the view needs a layer of its own.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> next());
        }

        void show(int index) {
            current = index;
            removeAllViews();
            if (index < targets.length && targets[index].getOverlay() != null) {
                addView(targets[index].getOverlay(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            invalidate();
        }

        private void next() {
            if (current + 1 < targets.length) {
                show(current + 1);
                return;
            }
            setOnClickListener(null);
            animate().alpha(0f).setDuration(DURATION).setInterpolator(animation).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    ((ViewGroup) getParent()).removeView(SpotlightView.this);
                    if (listener != null) {
                        listener.onEnded();
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(overlayColor);
            if (current < targets.length && targets[current].getShape() != null) {
                getLocationOnScreen(location);
                PointF point = targets[current].getPoint();
                targets[current].getShape().draw(canvas, new PointF(point.x - location[0], point.y - location[1]), holePaint);
            }
        }
    }
}
