/*
 * Shows a list of NavigationItem entries as icon-and-label cells in a RecyclerView. The owner
 * replaces the items list and notifies the adapter. onCreateViewHolder inflates a clickable cell,
 * and onBindViewHolder sets that cell's text and loads its icon through Glide, using the cell's
 * context.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.bookstore.model.NavigationItem;
import elritix.io.component.graphic.GlideRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for navigator item
 */

final class NavigatorAdapter extends RecyclerView.Adapter {
  /**
   * Package-visible so the owner can swap in its own list. The capacity of six only sizes the
   * empty default list.
   */
  List<NavigationItem> items = new ArrayList<>(6);

  public NavigatorAdapter() {
  }

  /**
   * Position must be within items; the list's get throws for anything outside 0 to size minus one.
   */
  public NavigationItem getItem(int position) {
    return items.get(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * The unchecked cast holds because onCreateViewHolder only ever creates NavigatorHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NavigatorHolder navHolder = (NavigatorHolder) holder;
    Context ctx = navHolder.itemView.getContext();

    NavigationItem item = getItem(position);
    navHolder.name.setText(item.name);
    ((GlideRequests) Glide.with(ctx)).load(item.icon).into(navHolder.icon);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.store_item_navigation, parent, false);
    view.setClickable(true);
    return new NavigatorHolder(view);
  }

  class NavigatorHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.store_item_navigation_icon) ImageView icon;
    @BindView(R.id.store_item_navigation_name) TextView name;

    NavigatorHolder(View itemView) {
      super(itemView);
      // Fills icon and name from itemView, so both are set as soon as the holder exists.
      ButterKnife.bind(this, itemView);
    }
  }
}
