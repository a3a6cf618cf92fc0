/*
 * Binds a dialog laid out inside a CardView: cancel and confirm texts, an error message text, an
 * editable field and a clear icon. bind walks six IDs in order and returns only once every one
 * resolves; the title view is checked but not kept. Any missing ID stops the walk and raises a
 * NullPointerException naming it, so callers get either a fully populated binding or none.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView errorMsg;

  /**
   * The lookup result is cast to this type when assigned, so a view of another class under this ID
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final AppCompatEditText folderView;

  @NonNull
  public final AppCompatImageView folderViewClear;

  public FolderDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView errorMsg,
      @NonNull AppCompatEditText folderView, @NonNull AppCompatImageView folderViewClear) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.errorMsg = errorMsg;
    this.folderView = folderView;
    this.folderViewClear = folderViewClear;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets all six null checks share one error path below instead of repeating
    // the throw.
    missingId: {
      id = R.id.dialog_folder_cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_folder_confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_folder_error_msg;
      AppCompatTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view;
      AppCompatEditText folderView = ViewBindings.findChildViewById(rootView, id);
      if (folderView == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_clear;
      AppCompatImageView folderViewClear = ViewBindings.findChildViewById(rootView, id);
      if (folderViewClear == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_title;
      AppCompatTextView folderViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderViewTitle == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a CardView.
      return new FolderDialogBinding((CardView) rootView, cancel, confirm, errorMsg, folderView,
          folderViewClear);
    }
    // Converts the ID that failed into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
