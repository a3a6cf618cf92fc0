/*
 * Supplies a single banner row as one section of a vlayout DelegateAdapter list. The row holds a
 * BannerView that is handed the public banners list on every bind. Tapping a banner either opens
 * its url in the in-app web activity, or, for book banners, records an analytics event and opens
 * that book's detail screen.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.ui.bookdetail.BookDetailActivity;
import com.evbetor.app.ui.common.ActWebActivity;
import app.bookstore.model.BannerItem;
import analytics.Analytics;
import elritix.io.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import elritix.io.component.widget.BannerView;

/**
 * Adapter for header: banner
 */
public final class StoreHeaderAdapter extends DelegateAdapter.Adapter {
  /**
   * Set by the owner before the row is bound; each onBindViewHolder passes this same list to the
   * banner.
   */
  public List<BannerItem> banners = new ArrayList<>();

  @Override public LayoutHelper onCreateLayoutHelper() {
    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    // Places 8dp, converted to pixels, between rows of this section.
    layoutHelper.setDividerHeight(DensityUtils.dpToPx(8));
    return layoutHelper;
  }

  @Override public int getItemViewType(int position) {
    // Every position reports type 6, since the section has only one row.
    return 6;
  }

  @Override public long getItemId(int position) {
    // Fixed id for the single row; it matters only if stable ids are enabled.
    return 1073741823L;
  }

  @Override public int getItemCount() {
    // Always exactly one row, even when banners is empty; the banner is then given an empty list.
    return 1;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    final Context ctx = parent.getContext();
    View view = LayoutInflater.from(ctx).inflate(R.layout.book_store_header, parent, false);
    final HeaderHolder holder = new HeaderHolder(view);

    // The listener is set once, at creation, and captures the parent's context. Later binds only
    // change the banner data.
    holder.bannerView.setOnItemClickListener((v, pos, data) -> onBannerItemClick(ctx, v, pos, data));

    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((HeaderHolder) holder).bannerView.setData(banners);
  }

  static class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.book_store_banner) BannerView bannerView;

    public HeaderHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The type is matched case-insensitively by upper-casing it with Locale.ROOT, so "link" and
   * "Link" both reach LINK. Any other type makes the tap do nothing.
   */
  private static void onBannerItemClick(Context ctx, View view, int pos, Object data) {
    BannerItem item = (BannerItem) data;
    switch (item.type.toUpperCase(Locale.ROOT)) {
      case "LINK":
        ActWebActivity.launch(ctx, item.url);
        break;
      case "BOOK":
        Map<String, String> map = new HashMap<>();
        // The book id is sent as a string under book_id, and the event is tracked before the
        // detail screen is launched.
        map.put("book_id",String.valueOf(item.bookId));
        Analytics.track("banner_book", AppInjector.getAnalytics(), map);
        BookDetailActivity.Companion.launch(ctx, item.bookId);
        break;
      default:
        break;
    }
  }
}
