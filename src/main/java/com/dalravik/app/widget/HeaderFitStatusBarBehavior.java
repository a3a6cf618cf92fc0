/*
 * CoordinatorLayout behavior that makes a header taller by the status bar height when the theme
 * has a translucent status bar. The constructor reads the theme flag and stores the inset, and
 * onMeasureChild measures twice: once for the child's natural height and once at that height plus
 * the inset.
 */
package com.dalravik.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import util.ScreenUtils;

/** Behavior that fits a layout to a status bar height. */
public class HeaderFitStatusBarBehavior<V extends ViewGroup> extends CoordinatorLayout.Behavior<V> {

  public HeaderFitStatusBarBehavior() {}

  /** Adds the status bar height when the theme uses a translucent status bar. */
  public HeaderFitStatusBarBehavior(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray a =
        context.obtainStyledAttributes(new int[] {android.R.attr.windowTranslucentStatus});
    boolean fitStatusBar = a.getBoolean(0, false);
    if (fitStatusBar) {
      statusBarInset = ScreenUtils.statusBarHeight();
    }
    // The TypedArray must be recycled once its value has been read.
    a.recycle();
  }

  /**
   * Status bar height in pixels, or 0. The no-argument constructor leaves it at 0, and then
   * measuring is left to the parent.
   */
  public int statusBarInset;

  @Override
  public final boolean onMeasureChild(
      CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
      int parentHeightMeasureSpec, int heightUsed) {
    if (statusBarInset == 0) {
      // Returning false lets CoordinatorLayout measure the child in its usual way.
      return false;
    }

    int parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
    // First pass: the parent's height is read as a size only and the mode is UNSPECIFIED, so the
    // child reports the height it wants.
    child.measure(
        parentWidthMeasureSpec,
        View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.UNSPECIFIED));

    // Second pass fixes the height exactly. For example, a natural height of 56 px with a 24 px
    // inset gives 80 px.
    int newChildHeightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(
            child.getMeasuredHeight() + statusBarInset, View.MeasureSpec.EXACTLY);

    child.measure(parentWidthMeasureSpec, newChildHeightMeasureSpec);
    return true;
  }
}
