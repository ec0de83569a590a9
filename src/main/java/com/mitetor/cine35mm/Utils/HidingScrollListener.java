/*
 * Turns vertical RecyclerView scroll deltas into onHide and onShow callbacks for subclasses. Hide
 * fires after more than 500 pixels of downward travel while visible, and show fires after more
 * than 500 pixels of upward travel while hidden.
 */
package com.mitetor.cine35mm.Utils;

import android.support.v7.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int SCROLL_THRESHOLD = 500;

    private int scrolledDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before the new dy is added, so a callback fires one scroll event after
        // the threshold is passed. For example, 300 then 250 reaches 550, and hide fires on the
        // event after that.
        if (scrolledDistance > SCROLL_THRESHOLD && visible) {
            onHide();
            visible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -SCROLL_THRESHOLD && !visible) {
            onShow();
            visible = true;
            scrolledDistance = 0;
        }

        // Only movement toward the opposite state accumulates. Movement the other way is ignored,
        // not subtracted.
        if (visible && dy > 0 || !visible && dy < 0) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();


}
