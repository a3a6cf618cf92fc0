/*
 * Binds a ConstraintLayout-rooted header with two AppCompatTextViews, a title and a read-all
 * label. bind finds both in order and returns a binding only when both exist; otherwise it throws
 * a NullPointerException naming the absent id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageTitle;

  @NonNull
  public final AppCompatTextView readAll;

  public MessageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageTitle, @NonNull AppCompatTextView readAll) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.readAll = readAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_title;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The readAll field is filled from read_all_message, so id and field name differ; an error
      // here names read_all_message.
      id = R.id.read_all_message;
      AppCompatTextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      return new MessageTitleBinding((ConstraintLayout) rootView, messageTitle, readAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
