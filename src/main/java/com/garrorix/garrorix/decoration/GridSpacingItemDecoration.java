package com.garrorix.garrorix.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean rowStartFlag = false;
    private boolean includeEdge;
    private final boolean edgeDoubled;

    public GridSpacingItemDecoration(int spacing, int spanCount, boolean includeEdge,
                                     boolean edgeDoubled) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        this.edgeDoubled = edgeDoubled;
    }

    /**
     * Example: width 1000, spacing 10, spanCount 3 gives 20 for the gaps and childExpectedSize
     * (1000 - 20) / 3 = 326, truncated. topBottomPadding is then 1000 / 3 - 326 = 7.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float totalChildLeftRightDividerExpectedSize = spacing * (spanCount - 1);
        int childExpectedSize = (int) ((parent.getWidth() - totalChildLeftRightDividerExpectedSize) / spanCount);
        // This is leftRightMultiplier * divider - topOrBottomMultiplier * divider
        int topBottomPadding = parent.getWidth() / spanCount - childExpectedSize;

        // With includeEdge, lastItem counts only the grid items after the header.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        int lastItem = includeEdge ? parent.getAdapter().getItemCount() - 1 : parent.getAdapter().getItemCount();
        // The header at position 0 returns early, so outRect keeps whatever it was given.
        if (includeEdge && position == 0)
            // With the edge
            return;
        else if (includeEdge) {
            // We suppose our grid starts right after our edge item (the header).
            position -= 1;
        }

        outRect.top = spacing;
        // Example with spanCount 2: lastItem 5 gives bottom spacing to positions 4 and up. lastItem 6 gives it to
        // positions 4 and 5.
        if (position < (lastItem - 1) / spanCount * spanCount
        ) {
            // Not the last row, so no need for the bottom padding.
            outRect.bottom = 0;
        }
        else {
            outRect.bottom = spacing;
        }

        if (position % spanCount == 0) {
            // Starting column's left padding is the edge spacing, doubled when requested
            outRect.left = spacing * (edgeDoubled ? 2 : 1);
            outRect.right = topBottomPadding;
            // rowStartFlag carries state between calls. The middle-column branches use the
            // item's column within its row.
            rowStartFlag = true;
        } else if ((position + 1) % spanCount == 0) {
            rowStartFlag = false;
            // Ending column's right padding is the edge spacing, doubled when requested
            outRect.right = spacing * (edgeDoubled ? 2 : 1);
            outRect.left = topBottomPadding;
        } else if (position % spanCount == 1) {
            rowStartFlag = false;
            // Example with the values above: the second column gets left 10 - 7 = 3.
            outRect.left = spacing - topBottomPadding;
            if ((position + 2) % spanCount == 0) {
                // The next one will be the end of the row as well.
                outRect.right = spacing - topBottomPadding;
            } else {
                // The next one will NOT be the end of the row, so half the spacing goes to the right padding.
                outRect.right = spacing / 2;
            }
        } else if ((position + 2) % spanCount == 0) {
            rowStartFlag = false;
            // The next one will be the end of the row
            outRect.left = spacing / 2;
            outRect.right = spacing - topBottomPadding;
        } else {
            rowStartFlag = false;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
