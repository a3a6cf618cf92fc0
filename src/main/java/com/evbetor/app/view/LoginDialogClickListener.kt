package com.evbetor.app.view

import android.view.View
import com.google.android.gms.measurement.internal.u_2
import app.dispatch.SocialLoginManager

class LoginDialogClickListener(
  val owner: CommonHintDialog,
  val mode: Int
) : View.OnClickListener {

  /**
   * Mode 0 is Google, 1 is Facebook, and any other mode takes the other route and closes the
   * dialog.
   */
  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        // A spinner replaces the button and the other provider is disabled, so one sign-in runs at
        // a time.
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
          SocialLoginManager.loginWithFacebook(owner)
        }
      }
      else -> {
        // Request code 666 is sent to the activity, since this dialog is dismissed right after.
        if (owner.useActivityResult) {
          owner.requireActivity().startActivityForResult(
            u_2.f(owner.requireActivity()), 666
          )
        } else {
          u_2.m(owner.requireContext())
        }
        owner.dismiss()
      }
    }
  }
}
