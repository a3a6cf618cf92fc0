/*
 * Smooth scroller that brings the target view to the center of its box; with instantScroll set,
 * the scroll takes zero time.
 */
package com.evbetor.app.ui.payment;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSnapScroller extends LinearSmoothScroller {
    public final boolean instantScroll;

    public CenterSnapScroller(Context context, boolean instantScroll) {
        super(context);
        this.instantScroll = instantScroll;
    }

    // Distance that puts the center of the view on the center of the box.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300. Integer division
        // drops odd halves, and snapPreference is not used.
        return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        if (this.instantScroll) {
            return 0;
        }
        return super.calculateTimeForScrolling(dx);
    }
}
