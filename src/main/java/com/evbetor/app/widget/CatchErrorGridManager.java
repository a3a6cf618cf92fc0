/*
 * Grid layout manager that catches any IndexOutOfBoundsException thrown while laying out children,
 * prints it and ends that layout pass instead of crashing; it is built only from layout
 * attributes.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchErrorGridManager extends GridLayoutManager {

  public CatchErrorGridManager(Context context, AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public final void onLayoutChildren(RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    try {
      super.onLayoutChildren(recycler, state);
    } catch (IndexOutOfBoundsException exception) {
      exception.printStackTrace();
    }
  }
}
