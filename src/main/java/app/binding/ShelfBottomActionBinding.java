package app.binding;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of shelf_bottom_action.xml. */
public final class ShelfBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionMove;

  private ShelfBottomActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar, @NonNull TextView actionDelete, @NonNull TextView actionMove) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionDelete = actionDelete;
    this.actionMove = actionMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfBottomActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_move;
      TextView actionMove = ViewBindings.findChildViewById(rootView, id);
      if (actionMove == null) {
        break missingId;
      }

      return new ShelfBottomActionBinding((LinearLayout) rootView, actionBar, actionDelete, actionMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
