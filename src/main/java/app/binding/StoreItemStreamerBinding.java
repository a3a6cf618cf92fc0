/*
 * Binds a store streamer item layout whose root is a ConstraintLayout, and exposes only that root
 * as a field. bind requires a ShapeableImageView under the streamer image id to exist. If it is
 * absent, bind throws a NullPointerException naming that id; otherwise it wraps the cast root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemStreamerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes just the root, so any child view is reached through getRoot.
   */
  public StoreItemStreamerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemStreamerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      id = R.id.store_item_streamer_img;
      // A view of a different type at this id fails the cast with ClassCastException rather than
      // the missing-view error.
      ShapeableImageView streamerImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (streamerImg == null) {
        break missingId;
      }

      return new StoreItemStreamerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
