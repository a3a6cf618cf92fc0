/*
 * Wraps an inflated two-button audio dialog in a typed holder. bind finds both buttons and a text
 * view by id, then keeps the ConstraintLayout root and the two buttons. If any lookup returns
 * null, it throws a NullPointerException naming the id that was missing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  public AudioDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AudioDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.audio_dialog_button1;
      // A view with this id that is not an AppCompatButton fails the cast with ClassCastException
      // instead of the missing-view exception.
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.audio_dialog_button2;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.audio_dialog_text;
      // The text view must be present for bind to succeed, but it is dropped after the check and
      // no field holds it.
      TextView audioDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioDialogText == null) {
        break missingId;
      }

      return new AudioDialogBinding((ConstraintLayout) rootView, firstButton, secondButton);
    }
    // Example: if both buttons are found but audio_dialog_text is not, id was last set to
    // audio_dialog_text, so the resource name of that text view goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
