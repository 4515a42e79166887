package com.zendetor.mbitvideo.storage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing on the leading sides of every item and on the trailing side only at the end, so
 * gaps between neighbours are one spacing wide, not two.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    // 0 or 1 = linear layouts, 2 = Grid, -1 = Auto-detect
    private int layoutType;

    // Constructor with auto-detection by default
    public GridSpacingDecoration(int spacing) {
        this(spacing, -1);
    }

    // Constructor allowing you to specify the layout type:
    // 0 or 1 for linear layouts, 2 for Grid, -1 for auto-detect.
    public GridSpacingDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    // Determines the type of layout based on the LayoutManager.
    // Returns 2 for a grid, otherwise 0 or 1 depending on the layout manager's canScrollHorizontally().
    private int resolveLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager)
            return 2;
        if (layoutManager.canScrollHorizontally())
            return 0;
        return 1;
    }

    // Applies offsets based on the given layout type and parameters.
    private void applyOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        // If layoutType is not set, auto-detect it.
        if (layoutType == -1) {
            // Detected once and then cached. Swapping the layout manager later keeps the first
            // result.
            layoutType = resolveLayoutType(layoutManager);
        }

        // Any layoutType other than 0, 1 or 2 leaves outRect untouched.
        switch (layoutType) {
            case 0: // Linear layout, end spacing on the right
                outRect.left = spacing;
                // Add spacing to the right of the last item
                outRect.right = (position == itemCount - 1) ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case 1: // Linear layout, end spacing at the bottom
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                // Add spacing to the bottom of the last item
                outRect.bottom = (position == itemCount - 1) ? spacing : 0;
                break;
            case 2: // Grid layout
                // A grid type with a non-grid layout manager gets no offsets.
                if (layoutManager instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    // Rounded up, so a partial last row counts. For example, 7 items in 3 spans
                    // gives 3 rows, so bottom spacing goes to position 6 only.
                    int rows = (itemCount + spanCount - 1) / spanCount; // Number of rows in the grid

                    outRect.left = spacing;
                    // Add spacing to the right of the last column
                    outRect.right = (position % spanCount == spanCount - 1) ? spacing : 0;
                    outRect.top = spacing;
                    // Add spacing to the bottom of the last row
                    outRect.bottom = (position / spanCount == rows - 1) ? spacing : 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        applyOffsets(outRect, layoutManager, position, itemCount);
    }
}
