/*
 * Handles every click on the email login screen, with the integer action choosing the behaviour.
 * Action 0 is the main button: it branches on fragment.mAllState.currentPage (1 email, 2 password,
 * 3 email code, 4 nickname and password), checks the input locally, then calls the matching
 * view-model request. Other actions toggle password masking, run the current step's back action,
 * open email binding, clear a field or resend the code. State is shared through
 * fragment.mAllState: page 1 stores the email in keyword, and later pages and actions send that
 * value.
 */
package com.evbetor.app.ui.authorization.email

import and.legendnovel.app.R
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evbetor.app.ui.account.email.EmailBindActivity
import com.evbetor.app.util.AppUtils
import java.util.regex.Pattern

class EmailClickListener(val fragment: EmailLoginFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(
        view: View?
    ) {
        when (action) {
            0 -> {
                // The progress bar is shown before any check, so each local failure branch below
                // sets it back to GONE itself.
                fragment.loadingProgress.visibility = View.VISIBLE
                when (fragment.mAllState.currentPage) {
                    2 -> {
                        // email with password
                        val len = fragment.passwordEdit.text.toString().trim().length
                        // Length is counted after trimming, with inclusive bounds: 6 and 18 pass,
                        // while 5 or 19 shows the password hint.
                        if (len in 6..18) {
                            fragment.mViewModel.emailLogin(
                                fragment.mAllState.keyword,
                                fragment.passwordEdit.text.toString().trim()
                            )
                        } else {
                            fragment.loadingProgress.visibility = View.GONE
                            AppUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_set_pass_hint)
                            )
                        }
                    }
                    3 -> {
                        // email with email code
                        val code = fragment.codeInput.getEmailCode()!!
                        // Keeps the entered code in shared state next to the email held in
                        // keyword.
                        fragment.mAllState.sortKey = code
                        fragment.mViewModel.checkRegisterCode(fragment.mAllState.keyword, code)
                    }
                    4 -> {
                        // register with nick and password
                        val len = fragment.nickEdit.text.toString().trim().length
                        // The nickname is checked first, so if both fields are bad only the
                        // nickname hint shows. Limits after trimming are 2..16 for the nickname
                        // and 6..18 for the password.
                        if (len in 2..16) {
                            val passwordLen = fragment.setPassEdit.text.toString().trim().length
                            if (passwordLen in 6..18) {
                                fragment.mViewModel.registerEmail(
                                    fragment.mAllState.keyword,
                                    fragment.setPassEdit.text.toString().trim(),
                                    fragment.nickEdit.text.toString().trim()
                                )
                            } else {
                                fragment.loadingProgress.visibility = View.GONE
                                AppUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.email_set_pass_hint)
                                )
                            }
                        } else {
                            fragment.loadingProgress.visibility = View.GONE
                            AppUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_set_nick_hint)
                            )
                        }
                    }
                    1 -> {
                        // email input, next
                        fragment.mAllState.keyword = fragment.emailEdit.text.toString().trim()
                        val email = fragment.emailEdit.text.toString().trim()
                        val p =
                            Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                        val emailMatcher = p.matcher(email)
                        if (emailMatcher.matches()) {
                            fragment.mViewModel.checkEmail(fragment.mAllState.keyword)
                        } else {
                            AppUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_email_check_failed)
                            )
                            fragment.loadingProgress.visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                // toggle password visibility
                if (fragment.isPasswordVisible) {
                    fragment.setPassEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.binding!!.fragEmailSetPassEditVisibleIndicator.setImageResource(R.drawable.img_pass_invisible_indicator)
                } else {
                    fragment.setPassEdit.transformationMethod = null
                    fragment.binding!!.fragEmailSetPassEditVisibleIndicator.setImageResource(R.drawable.img_pass_visible_indicator)
                }
                fragment.isPasswordVisible = !fragment.isPasswordVisible
            }
            2 -> {
                // back arrow
                (fragment.mAllState.state.c as Runnable).run()
            }
            3 -> {
                // open email binding
                EmailBindActivity.start(fragment.requireContext(), fragment.mAllState.keyword)
            }
            4 -> {
                // Hides the clear icon because the field is now empty.
                fragment.emailEdit.setText("")
                fragment.emailClearView.visibility = View.GONE
            }
            5 -> {
                fragment.passwordEdit.setText("")
                fragment.passwordClearView.visibility = View.GONE
            }
            else -> {
                // resend the email code
                val hasCode = fragment.codeInput.codes.size > 0
                if (hasCode) {
                    fragment.codeInput.codes.clear()
                    fragment.codeInput.codeInput.setText("")
                    fragment.codeInput.refreshCodeViews()
                }
                fragment.loadingProgress.visibility = View.VISIBLE
                fragment.mViewModel.sendRegisterCode(fragment.mAllState.keyword)
            }
        }
    }
}
