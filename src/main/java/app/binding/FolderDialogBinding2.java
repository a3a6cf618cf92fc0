/*
 * Binds a folder dialog whose root is a CardView, checking three text views in order but keeping
 * only the confirm button. The error-message and title views must be present for bind to succeed,
 * yet callers reach them only through the root, not through fields. The first missing id aborts
 * binding with a NullPointerException that names it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderDialogBinding2 implements ViewBinding {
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_folder_confirm;
      AppCompatTextView dialogFolderConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderConfirm == null) {
        break missingId;
      }

      // Checked for presence only: the variable is dropped after the null test, so removing this
      // view from the layout makes every bind fail.
      id = R.id.dialog_folder_error_msg;
      AppCompatTextView dialogFolderErrorMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderErrorMsg == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_title;
      AppCompatTextView dialogFolderViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderViewTitle == null) {
        break missingId;
      }

      // The root cast to CardView throws ClassCastException if the layout's top view is of another
      // type.
      return new FolderDialogBinding2((CardView) rootView, dialogFolderConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
