/*
 * SwipeRefreshLayout tinted with colorAccent whose pull-to-refresh check can follow a chosen
 * descendant instead of its direct child.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import and.legendnovel.app.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    public View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorAccent);
    }
    /**
     * canScrollVertically(-1) is true while the chosen view can still scroll up, and that blocks
     * the refresh gesture. With no view set, the default check applies.
     */
    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            return scrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    public void setScollUpChild(View child) {
        scrollUpChild = child;
    }
}
