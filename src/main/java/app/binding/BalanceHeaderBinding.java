/*
 * Binds a balance header layout to typed references. bind looks up seven child views by id in a
 * fixed order, keeps four text views plus the root, and returns them in a holder whose fields are
 * final. The first lookup that returns null ends the search, and a NullPointerException carrying
 * that view's resource name is thrown, so later ids are never checked. getRoot returns the same
 * root that bind cast to ConstraintLayout.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalanceHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paymentChapterPrice;

  @NonNull
  public final AppCompatTextView tvCoinValue;

  @NonNull
  public final AppCompatTextView tvGemsValue;

  @NonNull
  public final AppCompatTextView tvVoucherValue;

  /**
   * Stores the given views without any check; bind is the path that verifies each one exists
   * before calling here.
   */
  public BalanceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paymentChapterPrice, @NonNull AppCompatTextView tvCoinValue,
      @NonNull AppCompatTextView tvGemsValue, @NonNull AppCompatTextView tvVoucherValue) {
    this.rootView = rootView;
    this.paymentChapterPrice = paymentChapterPrice;
    this.tvCoinValue = tvCoinValue;
    this.tvGemsValue = tvGemsValue;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Found but never stored: cl_balance, iv_wallet_help and the origin price view must exist
      // for bind to succeed, yet no field exposes them.
      id = R.id.cl_balance;
      ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.payment_chapter_price;
      AppCompatTextView paymentChapterPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentChapterPrice == null) {
        break missingId;
      }

      id = R.id.payment_chapter_price_origin;
      TextView paymentChapterPriceOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentChapterPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      AppCompatTextView tvGemsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      AppCompatTextView tvVoucherValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; the @NonNull annotation does not guard against that.
      return new BalanceHeaderBinding((ConstraintLayout) rootView, paymentChapterPrice, tvCoinValue,
          tvGemsValue, tvVoucherValue);
    }
    // id still holds the last value assigned before the break. If tv_gems_value is absent, for
    // example, the message names tv_gems_value and tv_voucher_value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
