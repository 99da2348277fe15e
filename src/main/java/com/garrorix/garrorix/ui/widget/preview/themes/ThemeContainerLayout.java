/*
 * Places a small tap target beside each EditText named in a list of TextControl entries, and
 * tapping a target focuses its EditText. setTextControls stores the list and rebuilds: it removes
 * every target added before and creates new ones. Each target's position comes from the EditText's
 * offset within this layout, found by summing x and y up the parent chain, plus its measured size,
 * so the EditTexts need to be measured and laid out when the list is set. Each control's cursor
 * position picks the side the target sits on, its drawable and its size.
 */
package com.garrorix.garrorix.ui.widget.preview.themes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrorix.garrorix.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ThemeContainerLayout extends ConstraintLayout {

    /**
     * Text controls whose EditTexts get a tap target next to them
     */
    List<TextControl> textControls;

    /**
     * Control views built next to every EditText; tapping one focuses its EditText
     */
    List<View> controlViews;

    public ThemeContainerLayout(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public ThemeContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is created here so the first refresh has an empty list to remove from.
        createControlViewList();
    }

    private void addControlViews() {
        // A null list builds nothing; since refreshControls removes first, setting null just
        // clears the targets.
        if (textControls == null){
            return;
        }
        for (final TextControl control : textControls) {
            final EditText frame = control.getEditText();

            Timber.d("Create control for frame %s", frame.getTag());

            // measure positions in layout of the EditText that we are building for
            float textLeft = getRelativeX(frame) - getPaddingLeft();
            float textRight = textLeft + frame.getMeasuredWidth();
            // The center is the midpoint; for example left 100 and width 200 give right 300 and
            // center 200.
            float textCenterX = textLeft + ((textRight - textLeft) / 2f);

            // The vertical bounds mirror the horizontal ones, using the top padding and measured
            // height.
            float textTop = getRelativeY(frame) - getPaddingTop();
            float textBottom = textTop + frame.getMeasuredHeight();
            float textCenterY = textTop + ((textBottom - textTop) / 2f);

            Timber.d("textLeft = %.0f, textRight = %.0f, textCenterX = %.0f", textLeft, textRight, textCenterX);
            Timber.d("textTop = %.0f, textBottom = %.0f, textCenterY = %.0f", textTop, textBottom, textCenterY);

            // building control view
            View controlView = new View(getContext());

            int cursorWidth;
            int cursorHeight;
            float cursorX;
            float cursorY;
            Drawable cursorDrawable;

            // Top and Bottom make a 34x42 dp target centered horizontally above or below the text,
            // Left and Right a 42x34 dp target centered vertically beside it; default catches Left
            // and any other value. For example, Top with text top at 300 px and density 2 gives
            // height 84 and cursorY 216.
            switch (control.getCursorPosition()) {
                case Top: {
                    cursorWidth = dpToPx(34);
                    cursorHeight = dpToPx(42);
                    cursorX = textCenterX - cursorWidth / 2f;
                    cursorY = textTop - cursorHeight;
                    cursorDrawable = getResources().getDrawable(R.drawable.ic_control_top, null);
                    break;
                }
                case Bottom: {
                    cursorWidth = dpToPx(34);
                    cursorHeight = dpToPx(42);
                    cursorX = textCenterX - cursorWidth / 2f;
                    cursorY = textBottom;
                    cursorDrawable = getResources().getDrawable(R.drawable.ic_control_bottom, null);
                    break;
                }
                default: {
                    cursorWidth = dpToPx(42);
                    cursorHeight = dpToPx(34);
                    cursorX = textLeft - cursorWidth;
                    cursorY = textCenterY - cursorHeight / 2f;
                    cursorDrawable = getResources().getDrawable(R.drawable.ic_control_left, null);
                    break;
                }
                case Right: {
                    cursorWidth = dpToPx(42);
                    cursorHeight = dpToPx(34);
                    cursorX = textRight;
                    cursorY = textCenterY - cursorHeight / 2f;
                    cursorDrawable = getResources().getDrawable(R.drawable.ic_control_right, null);
                    break;
                }
            }

            // No constraints are set on these params, so the on-screen place comes from the setX
            // and setY calls.
            controlView.setLayoutParams(new LayoutParams(cursorWidth, cursorHeight));
            controlView.setX(cursorX);
            controlView.setY(cursorY);

            controlView.setBackground(cursorDrawable);
            // Each lambda captures its own EditText, so a target always focuses the field it was
            // built for.
            controlView.setOnClickListener(controlView1 -> frame.requestFocus());

            // Tracked so the next refresh can remove exactly the views added here.
            controlViews.add(controlView);
            addView(controlView);
        }
    }

    private int dpToPx(int dp) {
        // Converts with the display density and truncates; for example 34 dp at density 2.625 is
        // 89.25, giving 89 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float getRelativeX(View view) {
        Timber.d("getRelativeX %s, x = %.0f", view.toString(), view.getX());
        // Climbs parents until it reaches this layout, summing offsets; an EditText at x 20 inside
        // a child at x 50 gives 70. The view must lie inside this layout, as reaching this layout
        // is the only stop.
        return view.getParent() == this ? view.getX() : view.getX() + getRelativeX((View) view.getParent());
    }

    private float getRelativeY(View view) {
        Timber.d("getRelativeY %s, y = %.0f", view.toString(), view.getY());
        return view.getParent() == this ? view.getY() : view.getY() + getRelativeY((View) view.getParent());
    }

    private void createControlViewList() {
        controlViews = new ArrayList<>();
    }

    private void removeControlViews() {
        // Only views this class added are removed, leaving the layout's own children in place.
        for (View controlView : controlViews) {
            removeView(controlView);
        }
        controlViews.clear();
    }

    private void refreshControls() {
        removeControlViews();
        addControlViews();
    }

    /**
     * Synchronized on this instance, so removal and rebuild for one list happen together in one
     * call.
     */
    public synchronized void setTextControls(List<TextControl> textControls) {
        Timber.d("setTextControls size = %d, textControls = %s",
                textControls != null ? textControls.size() : 0,
                textControls);
        this.textControls = textControls;
        refreshControls();
    }

}
