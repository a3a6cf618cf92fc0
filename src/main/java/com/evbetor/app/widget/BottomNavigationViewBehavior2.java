/*
 * Second child-view behavior built the same way as BottomNavigationViewBehavior. Every overridden
 * layout, child-acceptance, scroll, update and window-inset hook throws ClassCastException, so any
 * of these callbacks fails as soon as a parent calls it.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class BottomNavigationViewBehavior2 extends behavior.ChildViewBehavior {

  public BottomNavigationViewBehavior2() {}

  /**
   * Constructor used for inflation from layout attributes; the touch slop it reads is not stored
   * anywhere.
   */
  public BottomNavigationViewBehavior2(Context context, AttributeSet attrs) {
    super();
    ViewConfiguration configuration = ViewConfiguration.get(context);
    configuration.getScaledTouchSlop();
  }

  /**
   * Callers get an exception instead of a boolean result.
   */
  @Override public final boolean layoutChild(int layoutDirection, View child) {
    throw new ClassCastException();
  }

  @Override public final boolean acceptsChild(View child) {
    throw new ClassCastException();
  }

  @Override public final void scrollChild(CoordinatorLayout coordinatorLayout, View v, int dx, int dy) {
    throw new ClassCastException();
  }

  @Override public final void updateChild(View child) {
    throw new ClassCastException();
  }

  @Override public final boolean startScroll(CoordinatorLayout coordinatorLayout, View directTargetChild,
      int nestedScrollAxes) {
    throw new ClassCastException();
  }

  @Override public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
    throw new ClassCastException();
  }
}
