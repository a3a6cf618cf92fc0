/*
 * Binds a login screen's five views under a ConstraintLayout root: a background view, two text
 * buttons, a TailorView layer and a title. bind checks the ids in a fixed order and stops at the
 * first one not found, throwing a NullPointerException with that resource name. Every view it
 * finds is kept, so all five fields are non-null once bind returns.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.reader_group.widgets.TailorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View loginBg;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginFacebookBtn;

  @NonNull
  public final TailorView loginMarkBg;

  @NonNull
  public final TextView loginTitle;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull View loginBg,
      @NonNull TextView loginBtn, @NonNull TextView loginFacebookBtn,
      @NonNull TailorView loginMarkBg, @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginBg = loginBg;
    this.loginBtn = loginBtn;
    this.loginFacebookBtn = loginFacebookBtn;
    this.loginMarkBg = loginMarkBg;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.login_bg;
      // Looked up as a plain View with no cast, so a view of any type with this id is accepted;
      // each later lookup casts and fails on a type mismatch.
      View loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_facebook_btn;
      TextView loginFacebookBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookBtn == null) {
        break missingId;
      }

      id = R.id.login_mark_bg;
      TailorView loginMarkBg = (TailorView) ViewBindings.findChildViewById(rootView, id);
      if (loginMarkBg == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // Arguments match the constructor's parameters one to one. The TextView slots would accept
      // one another, so reordering them compiles and silently mislabels the fields.
      return new LoginBinding((ConstraintLayout) rootView, loginBg, loginBtn, loginFacebookBtn,
          loginMarkBg, loginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
