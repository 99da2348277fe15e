/*
 * Puts a spacing-pixel gap above every item except the one at adapter position 0 and paints a
 * colored band of the same height under each visible child. The band color is resolved once from a
 * color resource in the constructor and kept in dividerPaint. FirstItemSpacingDecoration and
 * LastItemSpacingDecoration reuse this paint and the protected spacing field, and change only
 * which items get offsets.
 */
package com.garrorix.garrorix.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    /**
     * Height in pixels of both the reserved gap and the painted band; it is protected so
     * subclasses can read it.
     */
    protected int spacing;

    public SpacingItemDecoration(Context context, int spacing, @ColorRes int colorId) {
        this.spacing = spacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, spacing, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The band spans the parent's width minus its left and right padding, and this span is the
        // same for every child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The band starts just past the child's bottom margin: with spacing 24 and a child
            // ending at y 300 with no margin, it fills y 300 to 324.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            Rect rect = new Rect(left, top, right, bottom);
            c.drawRect(rect, dividerPaint);
        }
    }
}
