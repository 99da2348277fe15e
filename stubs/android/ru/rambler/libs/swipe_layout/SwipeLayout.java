// Stand-in for swipe-layout's SwipeLayout (ru.rambler.libs.swipe_layout, not served here). The
// topmost child is the surface that a horizontal drag moves; the children behind it are what the
// drag uncovers. A child with start/left gravity is uncovered by a drag to the right, any other by
// a drag to the left, and the surface stops (clamps) at the widest such child's width.
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        /** moveToRight tells which side was reached: true when the surface moved to the right. */
        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private final int touchSlop;
    private OnSwipeListener swipeListener;
    private boolean swipeEnabled = true;
    private int offset;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** The surface's horizontal shift in pixels: positive when moved to the right. */
    public int getOffset() {
        return offset;
    }

    /** Moves the surface at once, within the clamps. */
    public void setOffset(int offset) {
        cancelAnimation();
        moveTo(offset);
    }

    /** Slides the surface back to its resting place. */
    public void animateReset() {
        animateTo(0);
    }

    private View getSurface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The widest child behind the surface on the given side, 0 when there is none. */
    private int getClamp(boolean moveToRight) {
        int clamp = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            boolean onLeft = gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
            if (onLeft == moveToRight) {
                clamp = Math.max(clamp, child.getMeasuredWidth());
            }
        }
        return clamp;
    }

    private void moveTo(int newOffset) {
        int clamped = Math.max(-getClamp(false), Math.min(getClamp(true), newOffset));
        if (clamped == offset) {
            return;
        }
        offset = clamped;
        View surface = getSurface();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (offset != 0 && Math.abs(offset) == getClamp(offset > 0) && swipeListener != null) {
            swipeListener.onSwipeClampReached(this, offset > 0);
        }
    }

    private void animateTo(int target) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(offset, target);
        animator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurface();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(downOffset + (int) (event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the clamp the surface settles open, otherwise it goes back.
                int clamp = getClamp(offset > 0);
                animateTo(clamp != 0 && Math.abs(offset) * 2 >= clamp ? (offset > 0 ? clamp : -clamp) : 0);
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent event) {
        cancelAnimation();
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
    }
}
