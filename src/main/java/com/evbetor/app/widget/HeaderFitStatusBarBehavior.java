/*
 * CoordinatorLayout behavior that makes its child taller by the status bar height when the theme
 * has a translucent status bar. The height is fixed at construction. With the no-argument
 * constructor it stays 0, and measuring is left to the parent.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.BaseBehavior;
import util.ScreenUtils;

@SuppressWarnings("unused")
public class HeaderFitStatusBarBehavior<V extends ViewGroup> extends BaseBehavior {

    public int statusBarHeight;

    public HeaderFitStatusBarBehavior() {
    }

    public HeaderFitStatusBarBehavior(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(new int[] {
                android.R.attr.windowTranslucentStatus });
        // Index 0 refers to the single attribute requested above; the TypedArray is recycled once
        // it has been read.
        boolean translucentStatus = ta.getBoolean(0, false);
        if (translucentStatus) {
            statusBarHeight = ScreenUtils.statusBarHeight();
        }
        ta.recycle();
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child,
            int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        boolean handled = false;
        if (statusBarHeight != 0) {
            // 获取parent的测量高小
            final int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // Measures twice: first with no height limit to learn the child's natural height, then
            // exactly that height plus statusBarHeight. For example, 120 px plus 60 px gives 180
            // px. Returning true tells CoordinatorLayout not to measure the child itself.
            child.measure(parentWidthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.UNSPECIFIED));
            // 增加状态栏高度
            child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    child.getMeasuredHeight() + statusBarHeight, View.MeasureSpec.EXACTLY));
            handled = true;
        }
        return handled;
    }
}
