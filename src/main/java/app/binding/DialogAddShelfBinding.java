/*
 * Binds an add-to-shelf dialog whose root is a CardView, with cancel, confirm, value and view text
 * views. bind checks five ids in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. Only when all five are present does it build the holder, whose
 * root and four child fields are final.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogAddShelfBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogAddShelfCancel;

  @NonNull
  public final AppCompatTextView dialogAddShelfConfirm;

  @NonNull
  public final AppCompatTextView dialogAddShelfValue;

  @NonNull
  public final AppCompatTextView dialogAddShelfView;

  /**
   * Stores each reference as given without checking it, so only a holder built by bind is sure to
   * have every field non-null.
   */
  public DialogAddShelfBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogAddShelfCancel,
      @NonNull AppCompatTextView dialogAddShelfConfirm,
      @NonNull AppCompatTextView dialogAddShelfValue,
      @NonNull AppCompatTextView dialogAddShelfView) {
    this.rootView = rootView;
    this.dialogAddShelfCancel = dialogAddShelfCancel;
    this.dialogAddShelfConfirm = dialogAddShelfConfirm;
    this.dialogAddShelfValue = dialogAddShelfValue;
    this.dialogAddShelfView = dialogAddShelfView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShelfBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in the order below, so when several ids are absent the message names the
    // earliest; for example, with both confirm and value missing, it names the confirm id.
    missingId: {
      id = R.id.dialog_add_shelf_cancel;
      AppCompatTextView dialogAddShelfCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAddShelfCancel == null) {
        break missingId;
      }

      id = R.id.dialog_add_shelf_confirm;
      AppCompatTextView dialogAddShelfConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAddShelfConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_add_shelf_value;
      AppCompatTextView dialogAddShelfValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAddShelfValue == null) {
        break missingId;
      }

      id = R.id.dialog_add_shelf_view;
      AppCompatTextView dialogAddShelfView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAddShelfView == null) {
        break missingId;
      }

      id = R.id.dialog_add_shelf_view_title;
      AppCompatTextView dialogAddShelfViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAddShelfViewTitle == null) {
        break missingId;
      }

      return new DialogAddShelfBinding((CardView) rootView, dialogAddShelfCancel,
          dialogAddShelfConfirm, dialogAddShelfValue, dialogAddShelfView);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
