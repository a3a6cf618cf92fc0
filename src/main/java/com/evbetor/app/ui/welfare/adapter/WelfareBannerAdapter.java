/*
 * A single-row vlayout section that shows one banner image and hides itself when no banner is set.
 * The row's container takes its aspect ratio from the image URL's w and h query parameters,
 * falling back to 750 by 240. Glide loads the image at that size with rounded corners and a
 * cross-fade. Clicking the row passes the banner's link to clickListener. banner and clickListener
 * are public fields set by the caller, and the adapter calls no notify method when they change.
 */
package com.evbetor.app.ui.welfare.adapter;

import and.legendnovel.app.R;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.bookstore.model.Banner;

import elritix.io.component.graphic.GlideRequests;
import elritix.io.component.utils.DensityUtils;
import elritix.io.component.widget.AspectRatioLayout;

public final class WelfareBannerAdapter extends DelegateAdapter.Adapter {

  /**
   * Must be assigned before the row is clicked, since onBannerClick calls it directly.
   */
  public BannerClickListener clickListener;
  public Banner banner;

  @Override public final LayoutHelper onCreateLayoutHelper() {
    return new LinearLayoutHelper();
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.cqsc_item_welfare_banner, parent, false);
    return new BannerHolder(view);
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BannerHolder itemHolder = (BannerHolder) holder;
    Context context = itemHolder.itemView.getContext();
    // The row still counts as one item when there is no banner; it is only hidden.
    if (banner == null) {
      itemHolder.itemView.setVisibility(View.GONE);
      return;
    }
    itemHolder.itemView.setVisibility(View.VISIBLE);

    AspectRatioLayout headerRatio = itemHolder.headerRatio;
    ImageView headerImage = itemHolder.headerImage;

    // The handler reads banner at click time, so it uses whatever banner is set then.
    itemHolder.itemView.setOnClickListener(this::onBannerClick);
    // The image size is read from the "w" and "h" query parameters of the image URL.
    Uri uri = Uri.parse(banner.imageUrl);
    // For example, a URL ending in ?w=690&h=300 gives a 690:300 ratio, while one with no w
    // parameter uses 750. A non-numeric value makes Integer.valueOf throw a NumberFormatException.
    int w = uri.getQueryParameter("w") == null ? 750 : Integer.valueOf(uri.getQueryParameter("w"));
    int h = uri.getQueryParameter("h") == null ? 240 : Integer.valueOf(uri.getQueryParameter("h"));
    headerRatio.setAspectRatio(w, h);
    // The corner radius is 4 dp converted to pixels, and override makes Glide size the image to
    // the same w by h used for the ratio.
    RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
        DensityUtils.dpToPx(4)))
        .override(w, h);

    ((GlideRequests) Glide.with(context)).load(banner.imageUrl).apply(options)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(headerImage);
  }

  @Override public int getItemViewType(int position) {
    // The type is fixed at 2 for this section's only row, which differs from the 3 returned by
    // WelfareBenefitsAdapter.
    return 2;
  }

  @Override public int getItemCount() {
    // Exactly one row, whether or not a banner is present.
    return 1;
  }

  static class BannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_benefits_header_layout) AspectRatioLayout headerRatio;
    @BindView(R.id.item_benefits_header_image) ImageView headerImage;

    BannerHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void onBannerClick(View v) {
    // Passes the link of the banner current at click time.
    clickListener.listener(v, banner.link);
  }

  public interface BannerClickListener {
    void listener(View v, String url);
  }
}
