/*
 * Binds a single-title row whose root is a ConstraintLayout and exposes one text view. bind looks
 * up that one id and either builds the binding or throws a NullPointerException naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

public final class ItemStoreTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storeItemTitleName;

  public ItemStoreTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeItemTitleName) {
    this.rootView = rootView;
    this.storeItemTitleName = storeItemTitleName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTitleBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the break below is the only route to the error code, and id then
    // always equals store_item_title_name.
    missingId: {
      id = AppResource.ViewIds.store_item_title_name;
      TextView storeItemTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws ClassCastException.
      return new ItemStoreTitleBinding((ConstraintLayout) rootView, storeItemTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
