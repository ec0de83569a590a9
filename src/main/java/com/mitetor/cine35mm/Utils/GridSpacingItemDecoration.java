/*
 * Gives every item in a RecyclerView the same fixed pixel offsets on each side, set once through
 * the constructor. RecyclerView calls getItemOffsets for each child during layout and insets the
 * item by the returned rect.
 */
package com.mitetor.cine35mm.Utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpacing, topSpacing, rightSpacing, bottomSpacing;

    public GridSpacingItemDecoration(int leftSpacing, int topSpacing, int rightSpacing, int bottomSpacing) {
        this.leftSpacing = leftSpacing;
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the super call put in outRect, so the four constructor values form
        // the whole offset. Gaps between neighbours add up: right 8 plus left 8 gives 16 pixels
        // between two items side by side.
        outRect.set(leftSpacing, topSpacing, rightSpacing, bottomSpacing);
    }
}
