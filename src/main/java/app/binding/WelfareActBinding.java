/*
 * Binds a ConstraintLayout-rooted view to an EpoxyRecyclerView and two text views. bind looks up
 * the three children in order and throws on the first missing one with its resource name.
 * Otherwise it stores all three together with the root, which getRoot returns.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WelfareActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView welfareActList;

  @NonNull
  public final TextView welfareActMore;

  @NonNull
  public final TextView welfareActTitle;

  public WelfareActBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView welfareActList, @NonNull TextView welfareActMore,
      @NonNull TextView welfareActTitle) {
    this.rootView = rootView;
    this.welfareActList = welfareActList;
    this.welfareActMore = welfareActMore;
    this.welfareActTitle = welfareActTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareActBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // The list is checked first, so a layout lacking every child reports welfare_act_list.
      id = R.id.welfare_act_list;
      EpoxyRecyclerView welfareActList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (welfareActList == null) {
        break missingId;
      }

      id = R.id.welfare_act_more;
      TextView welfareActMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welfareActMore == null) {
        break missingId;
      }

      id = R.id.welfare_act_title;
      TextView welfareActTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welfareActTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root of another type throws
      // ClassCastException.
      return new WelfareActBinding((ConstraintLayout) rootView, welfareActList, welfareActMore,
          welfareActTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
