/*
 * Binds one item card that holds an image and a title text, with a CardView as root. bind looks up
 * the image and then the title beneath the card, and throws a NullPointerException naming
 * whichever it first finds missing. When both exist, it returns the holder.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WelfareActivityItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView welfareActImg;

  @NonNull
  public final TextView welfareActTitle;

  /**
   * Stores the references without checking them; bind is what makes sure each one is non-null.
   */
  public WelfareActivityItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView welfareActImg, @NonNull TextView welfareActTitle) {
    this.rootView = rootView;
    this.welfareActImg = welfareActImg;
    this.welfareActTitle = welfareActTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareActivityItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // If both views are absent, only the image id appears in the message, because its failed
    // lookup breaks out before the title is tried.
    missingId: {
      id = R.id.welfare_act_img;
      AppCompatImageView welfareActImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (welfareActImg == null) {
        break missingId;
      }

      id = R.id.welfare_act_title;
      TextView welfareActTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welfareActTitle == null) {
        break missingId;
      }

      return new WelfareActivityItemBinding((CardView) rootView, welfareActImg, welfareActTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
