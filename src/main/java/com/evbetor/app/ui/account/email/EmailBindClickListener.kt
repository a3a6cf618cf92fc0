/*
 * Handles the taps on the email screens for binding an email, changing an email, and changing or
 * recovering a password. The constructor's type picks the button's behaviour. Type 0 is the main
 * action: it looks at the shared fragment.mAllState page and tag, checks the input, and calls one
 * view-model method. The other types resend a code, open the mail app, clear a field, or run the
 * state's own action. The page 2 step writes keyword and the page 3 or 11 step writes sortKey into
 * mAllState, and page 4 reads both later, so those pages must run in that order.
 */
package com.evbetor.app.ui.account.email

import and.legendnovel.app.R
import android.view.View
import com.evbetor.app.util.AppUtils
import java.util.regex.Pattern
import navigation.Navigator

/**
 * Each listener keeps one type: 0 to 4 are handled below and any other value runs the current
 * state's action. Every branch reads fragment.binding with !!, so a tap must arrive while the
 * fragment's view binding is set.
 */
class EmailBindClickListener(private val fragment: EmailBindFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The spinner is shown before any check. Each failed check below hides it again,
                // but after a request is sent this code leaves it visible.
                fragment.binding!!.emailLoadingProgress.visibility = View.VISIBLE
                val emailGroupState = fragment.mAllState
                // Pages other than 1, 2, 3, 4 and 11 send nothing and leave the spinner showing.
                when (emailGroupState.currentPage) {
                    1 -> {
                        val pass = fragment.binding!!.emailPwEdit
                            .text.toString().trim()
                        // The range is inclusive and applies after trimming: a 5-character
                        // password is refused, while 6 to 18 characters are sent.
                        if (pass.length in 6..18) {
                            fragment.viewModel.getPassCode(pass)
                        } else {
                            fragment.binding!!.emailLoadingProgress.visibility = View.GONE
                            AppUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_set_pass_hint)
                            )
                        }
                    }
                    2 -> {
                        // The label changes before the address is checked, so it also changes when
                        // the check fails.
                        fragment.binding!!.emailActionText.text =
                            fragment.getString(R.string.email_step_be_sending)
                        val email = fragment.binding!!.emailEdit
                            .text.toString().trim()
                        if (Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matcher(email)
                                .matches()
                        ) {
                            // The trimmed address is saved so the later code and password pages,
                            // and the resend button, can reuse it.
                            emailGroupState.keyword = fragment.binding!!.emailEdit
                                .text.toString().trim()
                            // Tags other than these two still save the keyword but send no code.
                            when (emailGroupState.tag) {
                                "change_email" -> {
                                    // The last argument is false here, and the resend branch (type
                                    // 2) passes true for the same call.
                                    fragment.viewModel
                                        .sendChangeEmailCode(
                                            emailGroupState.keyword,
                                            emailGroupState.category.toString(),
                                            false
                                        )
                                }
                                "bind_email" -> {
                                    fragment.viewModel
                                        .sendBindEmailCode(
                                            emailGroupState.keyword,
                                            false
                                        )
                                }
                            }
                        } else {
                            AppUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_email_check_failed)
                            )
                            fragment.binding!!.emailLoadingProgress.visibility =
                                View.GONE
                        }
                    }
                    3 -> {
                        // The code typed so far is saved as sortKey so page 4 can send it again
                        // with the new password.
                        val code = fragment.binding!!.emailCodeEdit
                            .emailCode
                        emailGroupState.sortKey = code
                        when (emailGroupState.tag) {
                            "change_email" -> {
                                // 验证码检测
                                fragment.viewModel
                                    .checkChangeEmailCode(
                                        emailGroupState.keyword,
                                        emailGroupState.sortKey
                                    )
                            }
                            "bind_email" -> {
                                fragment.viewModel
                                    .checkBindEmailCode(
                                        emailGroupState.keyword,
                                        emailGroupState.sortKey
                                    )
                            }
                        }
                    }
                    4 -> {
                        // The checks run in order and the first one that matches wins: empty
                        // fields, then mismatch, then length. For example, "abc" typed twice
                        // passes the first two checks and fails on length.
                        when {
                            fragment.binding!!.emailSetPassEdit
                                .text.toString().trim().isEmpty() ||
                                    fragment.binding!!.emailSetPassEditAgain
                                        .text.toString().trim().isEmpty() -> {
                                fragment.binding!!.emailLoadingProgress.visibility =
                                    View.GONE
                                AppUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.email_set_pass_hint)
                                )
                            }
                            // Both sides are trimmed first, so "secret1 " and "secret1" count as
                            // the same.
                            fragment.binding!!.emailSetPassEdit
                                .text.toString().trim() != fragment.binding!!.emailSetPassEditAgain
                                .text.toString().trim() -> {
                                AppUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.email_bind_check_pass_accordance)
                                )
                                fragment.binding!!.emailLoadingProgress.visibility =
                                    View.GONE
                            }
                            // When this check runs the two trimmed values are equal, so their
                            // lengths are the same too.
                            fragment.binding!!.emailSetPassEdit
                                .text.toString().trim().length !in 6..18 ||
                                    fragment.binding!!.emailSetPassEditAgain
                                        .text.toString().trim().length !in 6..18 -> {

                                fragment.binding!!.emailLoadingProgress.visibility = View.GONE
                                AppUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.email_set_pass_hint)
                                )
                            }
                            else -> {
                                // All three calls get the saved keyword, the saved code and the
                                // new password. A tag with no branch here, such as change_email,
                                // sends nothing and keeps the spinner showing.
                                when (emailGroupState.tag) {
                                    "bind_email" -> {
                                        fragment.viewModel
                                            .setEmailPass(
                                                emailGroupState.keyword,
                                                emailGroupState.sortKey,
                                                fragment.binding!!.emailSetPassEdit
                                                    .text.toString().trim()
                                            )
                                    }
                                    "change_pass" -> {
                                        fragment.viewModel
                                            .resetEmailPass(
                                                emailGroupState.keyword,
                                                emailGroupState.sortKey,
                                                fragment.binding!!.emailSetPassEdit
                                                    .text.toString().trim()
                                            )
                                    }
                                    "retrieve_pass" -> {
                                        fragment.viewModel
                                            .retrieveEmailPass(
                                                emailGroupState.keyword,
                                                emailGroupState.sortKey,
                                                fragment.binding!!.emailSetPassEdit
                                                    .text.toString().trim()
                                            )
                                    }
                                }
                            }
                        }
                    }
                    11 -> {
                        // This page checks the code for the two password flows the same way page 3
                        // does for the email flows, and saves it in sortKey for page 4.
                        val emailCode = fragment.binding!!.emailCodeEdit
                            .emailCode
                        emailGroupState.sortKey = emailCode
                        when (emailGroupState.tag) {
                            "change_pass" -> {
                                fragment.viewModel
                                    .checkChangePassCode(
                                        emailGroupState.keyword,
                                        emailGroupState.sortKey
                                    )
                            }
                            "retrieve_pass" -> {
                                fragment.viewModel
                                    .checkRetrievePassCode(
                                        emailGroupState.keyword,
                                        emailGroupState.sortKey
                                    )
                            }
                        }
                    }
                }
            }
            1 -> {
                // The subject's current value is read at the moment of the tap. If it or its email
                // is null, the mail app is not opened.
                val user = fragment.viewModel.codeSentSubject.value
                if (user != null) {
                    val email = user.email
                    if (email != null) {
                        Navigator.openEmail(fragment.requireContext(), email)
                    }
                }
                // The activity closes whether or not the mail app was opened.
                fragment.requireActivity().finish()
            }
            2 -> {
                // Any digits typed earlier are cleared from both the list and the input text
                // before the views are refreshed, so the boxes show empty for the new code.
                val codes = fragment.binding!!.emailCodeEdit
                    .codes
                if (codes.size > 0) {
                    codes.clear()
                    fragment.binding!!.emailCodeEdit
                        .codeInput.setText("")
                    fragment.binding!!.emailCodeEdit
                        .refreshCodeViews()
                }
                fragment.binding!!.emailLoadingProgress.visibility = View.VISIBLE
                val groupState = fragment.mAllState
                // All four flows can resend. The email sends pass true as the last argument,
                // unlike the first send on page 2.
                when (groupState.tag) {
                    "change_pass" -> {
                        fragment.viewModel.sendChangePassCode(
                            groupState.keyword
                        )
                    }
                    "change_email" -> {
                        fragment.viewModel.sendChangeEmailCode(
                            groupState.keyword,
                            groupState.category.toString(),
                            true
                        )
                    }
                    "bind_email" -> {
                        fragment.viewModel.sendBindEmailCode(
                            groupState.keyword,
                            true
                        )
                    }
                    "retrieve_pass" -> {
                        fragment.viewModel.sendRetrievePassCode(
                            groupState.keyword
                        )
                    }
                }
            }
            3 -> {
                // The clear button is hidden because the field is now empty.
                fragment.binding!!.emailEdit.setText("")
                fragment.binding!!.emailEditClear.visibility = View.GONE
            }
            4 -> {
                // This mirrors type 3 but for the password field on page 1.
                fragment.binding!!.emailPwEdit.setText("")
                fragment.binding!!.emailPwClear.visibility = View.GONE
            }
            else -> {
                val emailGroupState = fragment.mAllState
                // The state object decides what happens, so this listener sets no spinner and does
                // no checks for these types.
                emailGroupState.state.action.run()
            }
        }
    }
}
