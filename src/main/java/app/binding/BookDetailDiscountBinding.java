/*
 * Holds typed references to three views found under a FrameLayout root: the discount row, its
 * text, and the openVip text, so callers avoid repeated ID lookups. bind is the entry point. It
 * looks up each ID in turn and either returns a filled instance or throws naming the first ID it
 * could not find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookDetailDiscountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat discount;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView openVip;

  public BookDetailDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat discount, @NonNull TextView discountText,
      @NonNull TextView openVip) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountText = discountText;
    this.openVip = openVip;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break jumps out of this block,
    // id still names the view that was missing.
    missingId: {
      id = R.id.book_detail_discount;
      LinearLayoutCompat bookDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDiscount == null) {
        break missingId;
      }

      id = R.id.book_detail_discount_text;
      TextView bookDetailDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new BookDetailDiscountBinding((FrameLayout) rootView, bookDetailDiscount,
          bookDetailDiscountText, tvOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
