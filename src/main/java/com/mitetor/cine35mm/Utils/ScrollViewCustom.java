/*
 * Extends ScrollView to forward every scroll change to one optional listener and to signal when
 * content should hide or show. Near the top it always requests show. Elsewhere it accumulates
 * travel against a 500-pixel threshold, like HidingScrollListener: hide after downward travel
 * while visible, show after upward travel while hidden. With no listener set, the visibility state
 * still updates silently.
 */
package com.mitetor.cine35mm.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewCustom extends ScrollView {

    private static final int SCROLL_THRESHOLD = 500;

    private int scrolledDistance = 0;
    private boolean visible = true;
    /**
     * Null until setScrollViewListener is called, so every callback below is guarded by a null
     * check.
     */
    private ScrollViewListener scrollViewListener = null;

    /**
     * onScrollChanged receives every raw change, while onHide and onShow receive only the
     * threshold and near-top decisions.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ScrollViewCustom scrollView,
                             int x, int y, int oldx, int oldy);
        void onHide();
        void onShow();
    }

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }


        // Any y under 100 calls onShow on every scroll event there, not only on a state change. It
        // also resets the distance, so hiding needs a fresh 500-plus pixels of travel after
        // leaving this zone.
        if (y < 100) {
            if(scrollViewListener != null) {
                scrollViewListener.onShow();
            }
            visible = true;
            scrolledDistance = 0;
        } else {
            // Positive when scrolling down toward larger y, negative when scrolling up.
            int dy = y - oldy;
            // Tested before dy is added, so the toggle happens one event after the threshold is
            // passed. For example, while visible, moving from y 400 to 700 and then to 950
            // accumulates 550, and hide fires on the next change.
            if (scrolledDistance > SCROLL_THRESHOLD && visible) {
                if(scrollViewListener != null) {
                    scrollViewListener.onHide();
                }
                visible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -SCROLL_THRESHOLD && !visible) {
                if(scrollViewListener != null) {
                    scrollViewListener.onShow();
                }
                visible = true;
                scrolledDistance = 0;
            }

            // && binds tighter than ||, so this reads as (visible and moving down) or (hidden and
            // moving up). Movement the other way neither adds nor subtracts.
            if (visible && dy > 0 || !visible && dy < 0) {
                scrolledDistance += dy;
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
