/*
 * Binds a reading-mission layout rooted in a ConstraintLayout, exposing an image, a message text
 * and the ConstraintLayout that groups that message. bind resolves the three children in order and
 * passes them, with the cast root, to the constructor. If any of them is missing, a
 * NullPointerException reports the resource name of the first absent id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ReadMissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView readMissionImage;

  @NonNull
  public final TextView readMissionMessage;

  @NonNull
  public final ConstraintLayout readMissionMessageGroup;

  public ReadMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView readMissionImage, @NonNull TextView readMissionMessage,
      @NonNull ConstraintLayout readMissionMessageGroup) {
    this.rootView = rootView;
    this.readMissionImage = readMissionImage;
    this.readMissionMessage = readMissionMessage;
    this.readMissionMessageGroup = readMissionMessageGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMissionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it pointing at the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.read_mission_image;
      AppCompatImageView readMissionImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.read_mission_image);
      if (readMissionImage == null) {
        break missingId;
      }

      id = R.id.read_mission_message;
      TextView readMissionMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.read_mission_message);
      if (readMissionMessage == null) {
        break missingId;
      }

      id = R.id.read_mission_message_group;
      // Both the root and the message group are ConstraintLayouts, but the group is found by id
      // beneath the root rather than taken from it, so the two fields hold different views.
      ConstraintLayout readMissionMessageGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.read_mission_message_group);
      if (readMissionMessageGroup == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new ReadMissionBinding((ConstraintLayout) rootView, readMissionImage,
          readMissionMessage, readMissionMessageGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
