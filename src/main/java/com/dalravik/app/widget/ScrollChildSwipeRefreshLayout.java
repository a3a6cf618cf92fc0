package com.dalravik.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.w0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.WeakHashMap;

import app.resources.Colors;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

  public View scrollChild;

  public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColorSchemeResources(Colors.audio_colorAccent);
  }

  /**
   * Passing null restores the default check in super.a().
   */
  public void setScollUpChild(View scrollChild) {
    this.scrollChild = scrollChild;
  }

  @Override
  public final boolean a() {
    if (scrollChild != null) {
      // Reads the compat helper's static map; the value is not used.
      WeakHashMap viewMap = w0_2.a;
      // canScrollVertically(-1) is true while the child can still scroll up. The answer reflects
      // the child, not this layout.
      return scrollChild.canScrollVertically(-1);
    } else {
      return super.a();
    }
  }
}
