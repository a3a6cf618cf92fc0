/*
 * Holds the name, chronometer and hint views of a book-store title row, bound by ButterKnife from
 * the layout that getLayoutResId names.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

/**
 * View holder for book store item title
 */

public class TitleHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.store_item_title_name) TextView name;
  @BindView(R.id.store_item_title_chronometer) LimitChronometer chronometer;
  @BindView(R.id.store_item_title_hint) View hint;

  TitleHolder(View itemView) {
    super(itemView);
    // Binding in the constructor means every field is set once the holder exists; a missing id
    // fails here.
    ButterKnife.bind(this, itemView);
  }

  /**
   * The layout to inflate for this holder, kept next to it so the bound ids and the layout stay
   * matched.
   */
  static int getLayoutResId() {
    return R.layout.store_item_title;
  }
}
