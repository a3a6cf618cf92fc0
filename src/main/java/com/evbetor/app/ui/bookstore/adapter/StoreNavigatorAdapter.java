/*
 * Supplies one row of a vlayout DelegateAdapter list that holds a nested four-column grid of
 * navigation entries. onCreateViewHolder builds the grid once per holder, with a NavigatorAdapter,
 * a spacing decoration and a click listener. onBindViewHolder hands the shared navigationItems
 * list to that inner adapter. Tapping an entry that has a path fires an in-app navigation intent
 * built from string resources; otherwise the tap opens the entry's url in the web activity.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evbetor.app.ui.bookstore.NavigatorClickListener;
import com.evbetor.app.ui.common.ActWebActivity;
import app.bookstore.model.NavigationItem;
import elritix.io.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for navigators
 */
public final class StoreNavigatorAdapter extends DelegateAdapter.Adapter {
  /**
   * Read by reference on each bind: the inner adapter receives this exact list, so changes show
   * only after the row is bound again.
   */
  public List<NavigationItem> navigationItems = new ArrayList<>();

  @Override public LayoutHelper onCreateLayoutHelper() {
    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    layoutHelper.setDividerHeight(DensityUtils.dpToPx(8));
    return layoutHelper;
  }

  @Override public int getItemViewType(int position) {
    return 8;
  }

  @Override public long getItemId(int position) {
    return 1073741824L;
  }

  @Override public int getItemCount() {
    // One row regardless of item count; an empty list yields an empty grid.
    return 1;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final Context ctx = parent.getContext();
    View view = LayoutInflater.from(ctx).inflate(R.layout.book_store_navigator, parent, false);
    final HeaderHolder holder = new HeaderHolder(view);

    final RecyclerView navigator = holder.navigator;
    GridLayoutManager layoutManager = new GridLayoutManager(ctx, 4);
    final NavigatorAdapter adapter = new NavigatorAdapter();
    navigator.setLayoutManager(layoutManager);
    adapter.setHasStableIds(false);

    // Repeats the grid's four columns. If this and the layout manager's span count differ, the
    // last-row check below picks the wrong cells.
    final int spanCount = 4;
    final int space = DensityUtils.dpToPx(8);

    navigator.addItemDecoration(new RecyclerView.ItemDecoration() {

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each cell gets top spacing, and only cells in the last row also get bottom spacing. With
        // 10 items, rowSize = (10-1)/4 = 2, so positions 8 and 9 (row 8/4 = 2) get bottom space
        // and position 7 (row 1) does not.
        int position = parent.getLayoutManager().getPosition(view);
        outRect.top = space;
        int rows = position / spanCount;
        // index of the last row
        int rowSize = (parent.getLayoutManager().getItemCount() - 1) / spanCount;
        if (rows == rowSize) {
          outRect.bottom = space;
        }
      }
    });
    navigator.setAdapter(adapter);
    navigator.addOnItemTouchListener(new NavigatorClickListener() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh, int pos) {
        // Runs the base listener's own handling before this navigation logic.
        super.onItemClick(vh, pos);
        // pos indexes the inner adapter's current items, which is the list set by the latest bind.
        NavigationItem item = adapter.getItem(pos);
        // A non-empty path takes precedence; url is used only when path is null or empty.
        if (!TextUtils.isEmpty(item.path)) {
          // Scheme and host come from string resources and the path from the item, so each entry
          // addresses a screen under one app-defined URI root.
          Uri uri = new Uri.Builder().scheme(ctx.getString(R.string.navigation_uri_scheme))
              .authority(ctx.getString(R.string.navigation_uri_host))
              .path(item.path)
              .build();
          Intent intent = new Intent("elritix.intent.action.NAVIGATION", uri);
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          // Limits resolution to this app's own package.
          intent.setPackage(ctx.getPackageName());
          PackageManager pm = ctx.getPackageManager();
          // If no activity in the package handles this action and URI, the tap is ignored, so
          // startActivity is never called without a target.
          List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
          if (resolves != null && !resolves.isEmpty()) {
            ctx.startActivity(intent);
          }
        } else {
          ActWebActivity.launch(ctx, item.url);
        }
      }
    });

    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast relies on onCreateViewHolder having set a NavigatorAdapter on every holder's grid.
    NavigatorAdapter adapter = (NavigatorAdapter) ((HeaderHolder) holder).navigator.getAdapter();
    adapter.items = navigationItems;
    // A full refresh, since the list is replaced wholesale with no diff.
    adapter.notifyDataSetChanged();
  }

  static class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.book_store_navigator) RecyclerView navigator;

    HeaderHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
