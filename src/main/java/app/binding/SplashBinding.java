/*
 * Binds the splash screen's views. bind looks up five required children of a ConstraintLayout
 * root, throws with the name of the first missing id, and the constructor stores the views in
 * public fields. Four getters return the same objects as those fields, for callers that prefer
 * methods.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout splashAdViewport;
  public final TextView splashChronometer;
  public final ImageView splashLogo;
  public final View splashNormalViewport;
  public final ImageView splashSubjectImage;

  public SplashBinding(ConstraintLayout rootView, FrameLayout splashAdViewport,
      TextView splashChronometer, ImageView splashLogo, View splashNormalViewport,
      ImageView splashSubjectImage) {
    this.rootView = rootView;
    this.splashAdViewport = splashAdViewport;
    this.splashChronometer = splashChronometer;
    this.splashLogo = splashLogo;
    this.splashNormalViewport = splashNormalViewport;
    this.splashSubjectImage = splashSubjectImage;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View view) {
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      id = R.id.splash_ad_viewport;
      FrameLayout splashAdViewport = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (splashAdViewport == null) {
        break missingId;
      }

      id = R.id.splash_chronometer;
      TextView splashChronometer = (TextView) ViewBindings.findChildViewById(view, id);
      if (splashChronometer == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_normal_viewport;
      // There is no cast here, so any View class is accepted for splash_normal_viewport; only its
      // absence makes bind fail.
      View splashNormalViewport = ViewBindings.findChildViewById(view, id);
      if (splashNormalViewport == null) {
        break missingId;
      }

      id = R.id.splash_subject_image;
      ImageView splashSubjectImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (splashSubjectImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all five lookups have passed.
      return new SplashBinding((ConstraintLayout) view, splashAdViewport, splashChronometer,
          splashLogo, splashNormalViewport, splashSubjectImage);
    }
    String missingId = view.getResources().getResourceName(id);
    // The message ends with the name getResourceName gives for the id assigned last, for example
    // splash_logo when the logo is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Typed as TextView because bind casts splash_chronometer only to TextView.
   */
  public TextView getChronometer() {
    return splashChronometer;
  }

  public ImageView getSubjectImage() {
    return splashSubjectImage;
  }

  /**
   * Returns a plain View, which matches the uncast lookup in bind.
   */
  public View getNormalViewport() {
    return splashNormalViewport;
  }

  public FrameLayout getAdViewport() {
    return splashAdViewport;
  }
}
