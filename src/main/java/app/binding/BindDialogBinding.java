/*
 * Holds direct references to the six child views of a confirmation dialog layout whose root is a
 * ConstraintLayout, so callers reach them through fields instead of repeated lookups. The static
 * bind method resolves each child by resource id in a fixed order and hands them all to the
 * constructor; getRoot returns the root it was given. A call to bind either yields a fully
 * populated object or fails with a NullPointerException naming the first id it could not find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class BindDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBindConfirm;

  @NonNull
  public final TextView dialogBindConfirmCancel;

  @NonNull
  public final LinearLayoutCompat dialogBindConfirmGroup;

  @NonNull
  public final TextView dialogBindDesc;

  @NonNull
  public final TextView dialogBindFail;

  @NonNull
  public final TextView dialogBindTitle;

  public BindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBindConfirm, @NonNull TextView dialogBindConfirmCancel,
      @NonNull LinearLayoutCompat dialogBindConfirmGroup, @NonNull TextView dialogBindDesc,
      @NonNull TextView dialogBindFail, @NonNull TextView dialogBindTitle) {
    this.rootView = rootView;
    this.dialogBindConfirm = dialogBindConfirm;
    this.dialogBindConfirmCancel = dialogBindConfirmCancel;
    this.dialogBindConfirmGroup = dialogBindConfirmGroup;
    this.dialogBindDesc = dialogBindDesc;
    this.dialogBindFail = dialogBindFail;
    this.dialogBindTitle = dialogBindTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDialogBinding bind(@NonNull View rootView) {
    // id always holds the resource id currently being looked up, so when a lookup fails and
    // control leaves the labeled block, the code after the block knows which view was missing.
    int id;
    // Each successful lookup falls through to the next one; any null breaks out of this block and
    // skips the return, so reaching the end of the block means all six views exist.
    missingId: {
      id = R.id.dialog_bind_confirm;
      TextView dialogBindConfirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_confirm);
      if (dialogBindConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_cancel;
      TextView dialogBindConfirmCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_confirm_cancel);
      if (dialogBindConfirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bind_confirm_group;
      LinearLayoutCompat dialogBindConfirmGroup = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_confirm_group);
      if (dialogBindConfirmGroup == null) {
        break missingId;
      }

      id = R.id.dialog_bind_desc;
      TextView dialogBindDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_desc);
      if (dialogBindDesc == null) {
        break missingId;
      }

      id = R.id.dialog_bind_fail;
      TextView dialogBindFail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_fail);
      if (dialogBindFail == null) {
        break missingId;
      }

      id = R.id.dialog_bind_title;
      TextView dialogBindTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_bind_title);
      if (dialogBindTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so if the layout's top view is not a ConstraintLayout
      // this throws ClassCastException even though every child was found.
      return new BindDialogBinding((ConstraintLayout) rootView, dialogBindConfirm,
          dialogBindConfirmCancel, dialogBindConfirmGroup, dialogBindDesc, dialogBindFail,
          dialogBindTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
