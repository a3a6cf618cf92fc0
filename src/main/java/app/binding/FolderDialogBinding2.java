package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import i2.a_2;
import u4.i_2;

/**
 * Binds a folder dialog with a CardView root. Only the confirm view is kept.
 */
public final class FolderDialogBinding2 implements a_2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogFolderConfirm;

  public FolderDialogBinding2(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogFolderConfirm) {
    this.rootView = rootView;
    this.dialogFolderConfirm = dialogFolderConfirm;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static FolderDialogBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_folder_confirm;
      AppCompatTextView dialogFolderConfirm = (AppCompatTextView) i_2.f(id, rootView);
      if (dialogFolderConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_folder_error_msg;
      AppCompatTextView dialogFolderErrorMsg = (AppCompatTextView) i_2.f(id, rootView);
      if (dialogFolderErrorMsg == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_title;
      AppCompatTextView dialogFolderViewTitle = (AppCompatTextView) i_2.f(id, rootView);
      if (dialogFolderViewTitle == null) {
        break missingId;
      }

      return new FolderDialogBinding2((CardView) rootView, dialogFolderConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
