/*
 * CoordinatorLayout behavior that slides its child up out of view when a vertical nested scroll
 * turns one way, and back into place when it turns the other. It records the child's height on
 * each layout and remembers the last direction in scrollState, so only a change of direction
 * starts a 300 ms translation.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.BaseBehavior;

@SuppressWarnings("unused")
public class HeaderScrollBehavior<V extends View> extends BaseBehavior {

    public int childHeight;
    /**
     * Is 0 until the first scroll, then 1 or 2, matching the direction codes below.
     */
    public int scrollState;

    public HeaderScrollBehavior() {
    }

    public HeaderScrollBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean isHeaderDraggable(View child) {
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    /**
     * Returning false leaves the actual layout to CoordinatorLayout. The height read here is the
     * last laid-out height, which is 0 before the first layout.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // 子View的高度
        childHeight = child.getHeight();
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
    }

    /**
     * 2 is the vertical scroll axis flag. An axes value that also has the horizontal flag set is
     * not accepted.
     */
    @Override
    public boolean onStartNestedScroll(int nestedScrollAxes, View child) {
        // 处理垂直滚动
        return nestedScrollAxes == 2;
    }

    @Override
    public void onScrollDirectionChanged(CoordinatorLayout parent, View child,
            int directionTop, int directionBottom) {

        // 1: 向下, 2: 向上, 3: 无滚动
        int scrollDirection = directionTop > 0 ? 2
                : directionTop < 0 ? 1
                        : 3;

        // 不处理不发生滚动或方向未变的情况
        if (scrollDirection == 3
                || scrollDirection == scrollState) {
            return;
        }

        switch (scrollDirection) {
            case 1:
                scrollState = 1;
                child.clearAnimation();
                child.animate().translationY(0).setDuration(300);
                break;
            // Example: a 150 px child with directionTop 12 gets code 2 and moves to translationY
            // -150; code 1 moves it back to 0.
            case 2:
                scrollState = 2;
                child.clearAnimation();
                child.animate().translationY(-childHeight).setDuration(300);
                break;
            default:
                break;
        }
    }
}
