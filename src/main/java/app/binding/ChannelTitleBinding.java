/*
 * Binds a title bar laid out in a ConstraintLayout. bind finds a close image and the title text
 * and throws with the missing id's name if either is absent; the instance exposes both plus the
 * root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView channelTitleClose;

  /**
   * Filled from tv_title, whose id name does not follow the field name.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ChannelTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView channelTitleClose, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.channelTitleClose = channelTitleClose;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_title_close;
      AppCompatImageView channelTitleClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.channel_title_close);
      if (channelTitleClose == null) {
        break missingId;
      }

      // The root is cast between the two lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown after the close view is found and before tv_title is checked.
      ConstraintLayout channelTitle = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new ChannelTitleBinding(channelTitle, channelTitleClose, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
