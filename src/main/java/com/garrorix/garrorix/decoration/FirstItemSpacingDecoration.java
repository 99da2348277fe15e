/*
 * Reserves a gap of spacing pixels above only the item at adapter position 0, leaving every other
 * item without offsets, while keeping the divider painting inherited from SpacingItemDecoration.
 */
package com.garrorix.garrorix.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FirstItemSpacingDecoration extends SpacingItemDecoration {

    public FirstItemSpacingDecoration(Context context, int spacing, @ColorRes int colorId) {
        super(context, spacing, colorId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any other position falls to setEmpty, including the -1 that RecyclerView reports for a
        // view with no adapter position.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, spacing, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
