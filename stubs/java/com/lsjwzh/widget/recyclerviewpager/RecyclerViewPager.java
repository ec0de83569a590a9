// Stand-in for the RecyclerViewPager widget (not served by any registry here): a RecyclerView
// that settles on one page after a fling or drag and tells which page it shows.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Snapping comes from PagerSnapHelper; the real widget has its own fling logic and
        // page-change listeners, absent here.
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * The adapter position of the page in view, or of the first item before any layout.
     */
    public int getCurrentPosition() {
        View page = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (page == null) {
            int first = getLayoutManager() != null && getLayoutManager().getChildCount() > 0
                    ? getChildAdapterPosition(getLayoutManager().getChildAt(0)) : NO_POSITION;
            return first == NO_POSITION ? 0 : first;
        }
        return getChildAdapterPosition(page);
    }
}
