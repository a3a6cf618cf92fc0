/*
 * Starts a login from a LoginDialog button: mode 0 Google, 1 Facebook, and any other mode the
 * separate login screen.
 */
package com.evbetor.app.view

import android.view.View
import com.evbetor.app.ui.authorization.LoginActivity
import app.dispatch.SocialLoginManager

class LoginDialogClickListener(
  val owner: LoginDialog,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        // The spinner replaces the icon, and the other provider stays disabled until
        // resetLoginState undoes both.
        owner.mBinding.loginGoogleProgress.visibility = View.VISIBLE
        owner.mBinding.loginGoogle.visibility = View.GONE
        owner.mBinding.loginFacebookGroup.isEnabled = false
        owner.presenter?.signInWithGoogle(
          owner.requireContext().applicationContext, owner
        )
      }
      1 -> {
        owner.mBinding.loginFacebookProgress.visibility = View.VISIBLE
        owner.mBinding.loginFacebook.visibility = View.GONE
        owner.mBinding.loginGoogleGroup.isEnabled = false
        if (owner.presenter != null) {
          // Facebook login is started only when the dialog has a presenter.
          SocialLoginManager.loginWithFacebook(owner)
        }
      }
      else -> {
        if (owner.useActivityResult) {
          // With request code 666, the result goes to the host activity's onActivityResult, not
          // the dialog's.
          owner.requireActivity().startActivityForResult(
            LoginActivity.createIntent(owner.requireActivity()), 666
          )
        } else {
          LoginActivity.start(owner.requireContext())
        }
        owner.dismiss()
      }
    }
  }
}
