/*
 * Binds a banner row holder's aspect-ratio container and image view to its fields. Each is found
 * by id under the row's root view and cast to its expected class. unbind nulls both fields and
 * clears target first, so a repeated call throws instead of running twice.
 */
package com.evbetor.app.ui.welfare.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.AspectRatioLayout;

public class WelfareBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private WelfareBannerAdapter.BannerHolder target;

  public WelfareBannerAdapter$BannerHolder_ViewBinding(WelfareBannerAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Fails with the field name in its message if the id is absent or the view has another class.
    target.headerRatio = Utils.findRequiredViewAsType(source, R.id.item_benefits_header_layout, "field 'headerRatio'", AspectRatioLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.item_benefits_header_image, "field 'headerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelfareBannerAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.headerRatio = null;
    target.headerImage = null;
  }
}
