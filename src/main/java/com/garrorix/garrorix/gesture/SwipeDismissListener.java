/*
 * A touch listener that lets a view be dragged downward. Past half its height, or on a fast enough
 * downward fling, the view slides down by its height, its layout height collapses to 1 pixel,
 * onDismiss is reported, and then alpha, translation and height are restored. A gesture is tracked
 * only if canDismiss allows it on ACTION_DOWN, which is when the VelocityTracker is obtained;
 * MOVE, UP and CANCEL do nothing without it. The transient fields hold the state of one gesture
 * and are reset on UP and CANCEL. A drag that does not qualify animates back to rest.
 */
package com.garrorix.garrorix.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Swipe-down gesture handler for a View. When a swipe is detected, the view is animated out and
 * collapsed, and the SwipeCallback is notified.
 */
public class SwipeDismissListener implements View.OnTouchListener {

    // Fixed properties
    private long animDuration;
    /**
     * Starts at 1 so that onTouch reads the real height on the first event; it keeps being re-read
     * while below 2, for example while the view still reports 0 before layout.
     */
    private int viewHeight = 1;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private View view;
    private Object token;
    private SwipeCallback callback;

    // Transient properties
    private float downRawX;
    private float downRawY;
    private float translationX;
    private float translationY;
    private boolean swiping;
    private int swipeSign;
    private VelocityTracker velocityTracker;

    public SwipeDismissListener(View view, Object token, SwipeCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the platform minimum, so only a fast fling counts as a dismiss without
        // covering the half-height distance.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources()
                           .getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    private void applyAnimatedHeight(ViewGroup.LayoutParams lp, ValueAnimator animation) {
        // Called on each frame of the animator in animateDismiss, whose ofInt range yields Integer
        // heights.
        lp.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(lp);
    }

    private void animateDismiss() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();

        // Animates down to 1 rather than 0; onAnimationEnd puts the original height back after the
        // callback.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback sees the view still collapsed and translated; its properties are
                // restored right after it returns.
                callback.onDismiss(view, token);

                // Restore original props
                view.setAlpha(1f);
                view.setTranslationY(0);
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });

        animator.addUpdateListener(
                valueAnimator -> applyAnimatedHeight(lp, valueAnimator));

        animator.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float translateX;
        // Shifts the event by the current drag offset, which the MOVE branch stores in
        // translationY.
        event.offsetLocation(0, translationY);

        if (viewHeight < 2) {
            viewHeight = view.getHeight();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Without a tracker, every later action of this gesture falls through, so a view
                // that cannot be dismissed keeps its normal touch behaviour.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Returning false leaves ACTION_DOWN to the view itself, so its press handling
                // starts until a swipe is detected.
                return false;

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) {
                    break;
                }

                // Animates any partial drag back to rest before the gesture state is cleared
                // below.
                view.animate()
                    .translationX(0)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(animDuration)
                    .setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                translationY = 0;
                downRawX = downRawY = 0;
                swiping = false;
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }

                float translateY = event.getRawY() - downRawY;
                velocityTracker.addMovement(event);
                // The unit of 1000 gives velocities in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityY);
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance is checked first: with viewHeight 400 (integer half 200), an UP at
                // translateY 250 after swiping dismisses downward even if the release is slow.
                if (Math.abs(translateY) > viewHeight / 2 && swiping) {
                    dismiss = true;
                    dismissRight = translateY > 0;
                } else if (minFlingVelocity <= absVelocityY && absVelocityY <= maxFlingVelocity
                        && absVelocityX < absVelocityY && absVelocityX < absVelocityY
                        && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityY < 0) == (translateY < 0);
                    // dismissRight is true for a downward fling, and only then does the end
                    // listener below run animateDismiss.
                    dismissRight = velocityTracker.getYVelocity() > 0;
                }
                if (dismiss) {
                    final boolean animateOut = dismissRight;
                    ViewPropertyAnimator animator = view.animate();
                    // A downward dismiss slides the view by its full height; otherwise the view
                    // settles at 0 and nothing is reported.
                    animator.translationY(dismissRight ? viewHeight : 0)
                        .setDuration(animDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (animateOut) {
                                    animateDismiss();
                                }
                            }
                        });
                } else if (swiping) {
                    // cancel
                    view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(animDuration)
                        .setListener(null);
                }
                // Reset on every tracked UP, dismissed or not, so the next ACTION_DOWN starts from
                // a clean state.
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                translationY = 0;
                downRawX = downRawY = 0;
                swiping = false;
                if (dismiss) {
                    // UP is consumed only when a dismiss starts; otherwise it falls through to
                    // return false.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    break;
                }

                translateX = event.getRawX() - downRawX;
                float deltaY = event.getRawY() - downRawY;
                // A point above the down position leaves this event unhandled, without resetting
                // swiping or the stored translation.
                if (deltaY < 0) {
                    return false;   // no swiping up
                }

                velocityTracker.addMovement(event);
                // A swipe starts once the downward distance passes touch slop and the horizontal
                // drift is under half of that distance; with slop 16 and deltaY 40, translateX 15
                // qualifies and 25 does not.
                if (Math.abs(deltaY) > touchSlop && Math.abs(translateX) < Math.abs(deltaY) / 2) {
                    swiping = true;
                    // deltaY is positive here, so swipeSign equals touchSlop; subtracting it makes
                    // the view start moving from 0 at the slop threshold, so deltaY 40 gives a
                    // translation of 24.
                    swipeSign = deltaY > 0 ? touchSlop : -touchSlop;
                    // Stops the parent, such as a scrolling container, from taking over the rest
                    // of the gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // The pointer index is folded into the action, so the cancel event matches the
                    // event it copies.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    // Translation can only move down
                    translationX = translateX;
                    // The stored translationY also feeds offsetLocation at the top of onTouch on
                    // the next event.
                    translationY = deltaY;
                    view.setTranslationY(translationY - swipeSign);
                    // Consuming MOVE while swiping keeps the view from acting on the drag itself.
                    return true;
                }
                break;
        }
        return false;
    }

    public interface SwipeCallback {

        /** Method to call on dismiss. */
        void onDismiss(View view, final Object token);

        /** Check if the view passed in as argument can be dismissed. */
        boolean canDismiss(Object token);
    }
}
