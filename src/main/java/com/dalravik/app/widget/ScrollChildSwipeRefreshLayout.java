/*
 * SwipeRefreshLayout in the accent colour that can ask a chosen view, rather than its direct
 * child, whether the content can still scroll up.
 */
package com.dalravik.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import and.legendnovel.app.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

  public View scrollChild;

  public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only the XML-attribute constructor exists, so the layout is created by inflation.
    setColorSchemeResources(R.color.colorAccent);
  }

  /**
   * Passing null restores the default check in super.canChildScrollUp().
   */
  public void setScollUpChild(View scrollChild) {
    this.scrollChild = scrollChild;
  }

  @Override
  public final boolean canChildScrollUp() {
    if (scrollChild != null) {
      // Direction -1 asks about scrolling up. While this returns true, SwipeRefreshLayout lets the
      // child scroll instead of starting a refresh pull.
      return scrollChild.canScrollVertically(-1);
    } else {
      return super.canChildScrollUp();
    }
  }
}
