/*
 * Binds one product SKU item. bind looks up the required children of a LinearLayout root by id,
 * stops with an exception that names the first id not found, and passes the views it keeps to the
 * constructor. The root itself fills two fields, rootView and contentLayout. Two image views,
 * tv_sku_title_iv and tv_sku_vouchers_prize_icon, must be present but are not stored. getRoot
 * returns the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductSkuItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView itemProductBadge;
  public final FrameLayout itemProductLayout;
  public final TextView itemProductLocalPrice;
  /**
   * Not a child view: bind assigns the root here, so contentLayout and rootView are the same
   * object.
   */
  public final LinearLayout contentLayout;
  public final ConstraintLayout limitTimeGroup;
  public final AppCompatTextView tvSkuTitle;
  public final AppCompatTextView tvSkuVouchers;
  public final AppCompatTextView tvSkuVouchersPrize;
  public final ConstraintLayout tvSkuVouchersPrizeGroup;

  public ProductSkuItemBinding(LinearLayout rootView, TextView itemProductBadge,
      FrameLayout itemProductLayout, TextView itemProductLocalPrice, LinearLayout contentLayout,
      ConstraintLayout limitTimeGroup, AppCompatTextView tvSkuTitle,
      AppCompatTextView tvSkuVouchers, AppCompatTextView tvSkuVouchersPrize,
      ConstraintLayout tvSkuVouchersPrizeGroup) {
    this.rootView = rootView;
    this.itemProductBadge = itemProductBadge;
    this.itemProductLayout = itemProductLayout;
    this.itemProductLocalPrice = itemProductLocalPrice;
    this.contentLayout = contentLayout;
    this.limitTimeGroup = limitTimeGroup;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSkuVouchers = tvSkuVouchers;
    this.tvSkuVouchersPrize = tvSkuVouchersPrize;
    this.tvSkuVouchersPrizeGroup = tvSkuVouchersPrizeGroup;
  }

  @NonNull
  public static ProductSkuItemBinding bind(@NonNull View view) {
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_layout;
      FrameLayout itemProductLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (itemProductLayout == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView itemProductLocalPrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemProductLocalPrice == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. If those succeed and the root is not a
      // LinearLayout, bind throws ClassCastException here, before it checks limit_time_group.
      LinearLayout contentLayout = (LinearLayout) view;

      id = R.id.limit_time_group;
      ConstraintLayout limitTimeGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (limitTimeGroup == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView tvSkuTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // Checked for presence and cast to AppCompatImageView, then dropped. A layout without this
      // view makes bind fail even though no field uses it.
      id = R.id.tv_sku_title_iv;
      AppCompatImageView tvSkuTitleIv = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (tvSkuTitleIv == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView tvSkuVouchers = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView tvSkuVouchersPrize = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvSkuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      ConstraintLayout tvSkuVouchersPrizeGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (tvSkuVouchersPrizeGroup == null) {
        break missingId;
      }

      // The last check works the same way as tv_sku_title_iv: the view is required but not stored.
      // If only this view is missing, the message names tv_sku_vouchers_prize_icon after all the
      // kept views were found.
      id = R.id.tv_sku_vouchers_prize_icon;
      AppCompatImageView tvSkuVouchersPrizeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (tvSkuVouchersPrizeIcon == null) {
        break missingId;
      }

      // view is cast again here and becomes rootView; contentLayout is the earlier cast of that
      // same object.
      return new ProductSkuItemBinding((LinearLayout) view, itemProductBadge, itemProductLayout,
          itemProductLocalPrice, contentLayout, limitTimeGroup, tvSkuTitle, tvSkuVouchers,
          tvSkuVouchersPrize, tvSkuVouchersPrizeGroup);
    }
    String missingId = view.getResources().getResourceName(id);
    // Reached only by a break; id is the value set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Returns the LinearLayout root, which is the same object as contentLayout when the binding
    // was built by bind.
    return rootView;
  }
}
