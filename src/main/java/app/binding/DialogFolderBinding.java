/*
 * Binds a CardView dialog for entering a folder name, with cancel and confirm text views, an error
 * message text view, an editable text field and a clear image. bind resolves six ids beneath the
 * root in turn and casts each to its widget type. It stops at the first missing id by throwing a
 * NullPointerException with that id's resource name. The returned holder keeps the root and five
 * children as final fields.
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

public final class DialogFolderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogFolderCancel;

  @NonNull
  public final AppCompatTextView dialogFolderConfirm;

  @NonNull
  public final AppCompatTextView dialogFolderErrorMsg;

  /**
   * Typed as an editable text view, so callers can read and change the entered text through this
   * field.
   */
  @NonNull
  public final AppCompatEditText dialogFolderView;

  @NonNull
  public final AppCompatImageView dialogFolderViewClear;

  public DialogFolderBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogFolderCancel,
      @NonNull AppCompatTextView dialogFolderConfirm,
      @NonNull AppCompatTextView dialogFolderErrorMsg,
      @NonNull AppCompatEditText dialogFolderView,
      @NonNull AppCompatImageView dialogFolderViewClear) {
    this.rootView = rootView;
    this.dialogFolderCancel = dialogFolderCancel;
    this.dialogFolderConfirm = dialogFolderConfirm;
    this.dialogFolderErrorMsg = dialogFolderErrorMsg;
    this.dialogFolderView = dialogFolderView;
    this.dialogFolderViewClear = dialogFolderViewClear;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Every lookup below must succeed before any holder exists, so a caller never sees a
    // half-filled binding; any failure ends in the throw after this block.
    missingId: {
      id = R.id.dialog_folder_cancel;
      AppCompatTextView dialogFolderCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderCancel == null) {
        break missingId;
      }

      id = R.id.dialog_folder_confirm;
      AppCompatTextView dialogFolderConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_folder_error_msg;
      AppCompatTextView dialogFolderErrorMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderErrorMsg == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view;
      // A view with this id that is not an AppCompatEditText makes this cast throw
      // ClassCastException instead of taking the missing-id path.
      AppCompatEditText dialogFolderView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderView == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_clear;
      AppCompatImageView dialogFolderViewClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderViewClear == null) {
        break missingId;
      }

      id = R.id.dialog_folder_view_title;
      AppCompatTextView dialogFolderViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderViewTitle == null) {
        break missingId;
      }

      // This cast is the only check that the root is a CardView.
      return new DialogFolderBinding((CardView) rootView, dialogFolderCancel, dialogFolderConfirm,
          dialogFolderErrorMsg, dialogFolderView, dialogFolderViewClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
