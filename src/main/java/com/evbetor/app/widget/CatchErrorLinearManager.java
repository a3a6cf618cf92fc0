/*
 * Linear layout manager, built from a context alone, that catches IndexOutOfBoundsException during
 * child layout, prints it and ends that layout pass instead of crashing.
 */
package com.evbetor.app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchErrorLinearManager extends LinearLayoutManager {

  public CatchErrorLinearManager(Context context) {
    super(context);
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
