/*
 * Binds the views of the login dialog. bind checks that a fixed list of child ids exists under the
 * root, casts each view to its expected class and builds the binding from some of them. The first
 * null lookup stops the method with an exception naming that id. Four of the checked views, the
 * Google loading progress, the hint, the general loading progress and the loading text, are
 * required but not kept. The binding therefore exposes only the Facebook and Google controls, the
 * other-login text and the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.IconTextView;

public final class LoginDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView dialogLoginOther;
  public final IconTextView loginFacebook;
  public final ConstraintLayout loginFacebookGroup;
  public final RelativeLayout loginFacebookProgress;
  public final IconTextView loginGoogle;
  public final ConstraintLayout loginGoogleGroup;
  public final RelativeLayout loginGoogleProgress;

  /**
   * Stores its arguments without checks. bind is the path that ensures they are non-null.
   */
  public LoginDialogBinding(ConstraintLayout rootView, TextView dialogLoginOther,
      IconTextView loginFacebook, ConstraintLayout loginFacebookGroup,
      RelativeLayout loginFacebookProgress, IconTextView loginGoogle,
      ConstraintLayout loginGoogleGroup, RelativeLayout loginGoogleProgress) {
    this.rootView = rootView;
    this.dialogLoginOther = dialogLoginOther;
    this.loginFacebook = loginFacebook;
    this.loginFacebookGroup = loginFacebookGroup;
    this.loginFacebookProgress = loginFacebookProgress;
    this.loginGoogle = loginGoogle;
    this.loginGoogleGroup = loginGoogleGroup;
    this.loginGoogleProgress = loginGoogleProgress;
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View view) {
    // Shared by all the checks. After a break it holds the id whose lookup returned null, for
    // example dialog_hint when only that view is absent.
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      // This view and the next three are only checked for presence and type. Their locals go out
      // of scope when the method returns, so code that needs them must look them up again from
      // getRoot.
      id = R.id.dialog_google_loading_progress;
      ProgressBar dialogGoogleLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (dialogGoogleLoadingProgress == null) {
        break missingId;
      }

      id = R.id.dialog_hint;
      TextView dialogHint = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogHint == null) {
        break missingId;
      }

      id = R.id.dialog_loading_progress;
      ProgressBar dialogLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (dialogLoadingProgress == null) {
        break missingId;
      }

      id = R.id.dialog_loading_text;
      TextView dialogLoadingText = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogLoadingText == null) {
        break missingId;
      }

      id = R.id.dialog_login_other;
      TextView dialogLoginOther = (TextView) ViewBindings.findChildViewById(view, id);
      if (dialogLoginOther == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      IconTextView loginFacebook = (IconTextView) ViewBindings.findChildViewById(view, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_facebook_group;
      ConstraintLayout loginFacebookGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (loginFacebookGroup == null) {
        break missingId;
      }

      id = R.id.login_facebook_progress;
      RelativeLayout loginFacebookProgress = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (loginFacebookProgress == null) {
        break missingId;
      }

      id = R.id.login_google;
      IconTextView loginGoogle = (IconTextView) ViewBindings.findChildViewById(view, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_google_group;
      ConstraintLayout loginGoogleGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (loginGoogleGroup == null) {
        break missingId;
      }

      id = R.id.login_google_progress;
      RelativeLayout loginGoogleProgress = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (loginGoogleProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a wrong root
      // type shows up as ClassCastException only once all children are found.
      return new LoginDialogBinding((ConstraintLayout) view, dialogLoginOther, loginFacebook,
          loginFacebookGroup, loginFacebookProgress, loginGoogle, loginGoogleGroup,
          loginGoogleProgress);
    }
    String missingId = view.getResources().getResourceName(id);
    // Resources.getResourceName turns the int id back into its full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
