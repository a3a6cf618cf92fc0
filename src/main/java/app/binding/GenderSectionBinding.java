/*
 * Binds a ConstraintLayout-rooted section holding a title TextView and two more TextViews, tvMan
 * and tvWomen, which are the only children the binding keeps. bind checks all three ids in order
 * and throws a NullPointerException on the first one not found.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenderSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWomen;

  public GenderSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMan,
      @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // section_title_name is required for bind to succeed but is held only in a local named
      // textView; no field exposes it.
      id = R.id.section_title_name;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      // Reached only when all three ids resolved; the title view found first is dropped at this
      // point.
      return new GenderSectionBinding((ConstraintLayout) rootView, tvMan, tvWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
