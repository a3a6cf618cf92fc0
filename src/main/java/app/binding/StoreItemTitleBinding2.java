/*
 * Holds typed references to a store item title row rooted in a ConstraintLayout: a countdown
 * chronometer, a hint, a more icon text and a name. bind looks up four ids in order and throws at
 * the first one missing. All four found views are stored. Unlike a labeled-block version, each
 * check builds and throws its own error right where it fails.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.IconTextView;

public final class StoreItemTitleBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from store_item_title_chronometer.
   */
  @NonNull
  public final LimitChronometer titleChronometer;

  @NonNull
  public final TextView titleHint;

  @NonNull
  public final IconTextView titleMore;

  @NonNull
  public final TextView titleName;

  /**
   * Assigns the views as given; bind is the path that verifies each one is present first.
   */
  public StoreItemTitleBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LimitChronometer titleChronometer, @NonNull TextView titleHint,
      @NonNull IconTextView titleMore, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleChronometer = titleChronometer;
    this.titleHint = titleHint;
    this.titleMore = titleMore;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTitleBinding2 bind(@NonNull View view) {
    // A missing chronometer throws here before the hint, more or name lookups run, so a layout
    // lacking several ids reports only the first of them in this order.
    int id = R.id.store_item_title_chronometer;
    LimitChronometer titleChronometer = ViewBindings.findChildViewById(view, id);
    if (titleChronometer == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.store_item_title_hint;
    TextView titleHint = ViewBindings.findChildViewById(view, id);
    if (titleHint == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.store_item_title_more;
    IconTextView titleMore = ViewBindings.findChildViewById(view, id);
    if (titleMore == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.store_item_title_name;
    TextView titleName = ViewBindings.findChildViewById(view, id);
    if (titleName == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // All four ids were found by this point. The cast throws ClassCastException if the root is not
    // a ConstraintLayout.
    return new StoreItemTitleBinding2((ConstraintLayout) view, titleChronometer, titleHint,
        titleMore, titleName);
  }
}
