/*
 * Reserves a top gap of spacing pixels for only the last adapter item, unless that item is also
 * the first, and keeps SpacingItemDecoration's divider painting.
 */
package com.garrorix.garrorix.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemSpacingDecoration extends SpacingItemDecoration {

    public LastItemSpacingDecoration(Context context, int spacing, @ColorRes int colorId) {
        super(context, spacing, colorId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // This local spacing holds the adapter position and shadows the field; the gap itself
        // comes from this.spacing.
        int spacing = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();

        // --count turns the item count into the last index: with 5 items only position 4 matches,
        // and with a single item position 0 is excluded by the first check.
        if(spacing != 0 && spacing == --count) {
            outRect.set(0, this.spacing, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
