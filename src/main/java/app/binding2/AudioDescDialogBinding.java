/*
 * Wraps an inflated audio-description dialog layout in a typed holder. bind looks up each required
 * child by resource id and casts it to its widget type. On success it keeps the root, the
 * description text and the close image in final fields. The content container and the title must
 * also exist, but they are not stored, and getRoot returns the root that bind cast from its
 * argument.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioDescDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Parameter order differs from field order: the root comes last here, so a positional caller
   * must pass the ConstraintLayout third.
   */
  public AudioDescDialogBinding(@NonNull TextView description, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.description = description;
    this.close = close;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AudioDescDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.audio_desc;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // before the null check runs, so no missing-id message is built.
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.audio_dialog_close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.audio_dialog_content;
      // The content container and the title are looked up only so that their absence makes binding
      // fail; neither is passed to the constructor.
      ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = ViewIds.audio_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AudioDescDialogBinding(description, close, (ConstraintLayout) rootView);
    }
    // Example: if audio_desc is found but audio_dialog_close is not, id still holds
    // audio_dialog_close, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
