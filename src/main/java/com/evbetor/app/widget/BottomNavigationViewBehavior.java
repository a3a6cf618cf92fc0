/*
 * Child-view behavior that can be created in code or from layout attributes, but whose layout,
 * child-acceptance, scroll, update and window-inset hooks each throw ClassCastException when
 * called. Attaching it therefore makes any of those callbacks fail at once.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class BottomNavigationViewBehavior extends behavior.ChildViewBehavior {

  public BottomNavigationViewBehavior() {}

  /**
   * Constructor used for inflation from layout attributes; it keeps no state from the context or
   * the attributes.
   */
  public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
    super();

    ViewConfiguration.get(context).getScaledTouchSlop();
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

  @Override
  public final void scrollChild(CoordinatorLayout coordinatorLayout, View bottomNavigationView, int dx, int dy) {
    throw new ClassCastException();
  }

  @Override public final void updateChild(View target) {
    throw new ClassCastException();
  }

  @Override public final boolean startScroll(CoordinatorLayout coordinatorLayout, View abl,
      int axes) {
    throw new ClassCastException();
  }

  @Override public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
    throw new ClassCastException();
  }
}
