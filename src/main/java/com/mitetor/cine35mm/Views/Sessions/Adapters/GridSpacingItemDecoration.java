/*
 * Computes per-item offsets so a grid RecyclerView gets even gaps. Each item's column is its
 * adapter position modulo spanCount, and the spacing is split between its left and right sides so
 * that the facing offsets of two neighbours add up to spacing.
 */
package com.mitetor.cine35mm.Views.Sessions.Adapters;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Multiplying before dividing keeps integer precision. With spanCount 5 and spacing
            // 20, column 0 gets left 20 and right 4, and column 1 gets left 16, so the gap between
            // them is 4 + 16 = 20.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Without edges, only rows after the first get a top offset, so spacing appears
            // between rows but not above the first one.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
