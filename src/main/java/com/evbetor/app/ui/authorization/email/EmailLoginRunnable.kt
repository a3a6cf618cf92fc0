/*
 * Runs one navigation step of the email flow, with the action number choosing it: show the
 * password, email or code input, finish the activity, or lay out the nickname and password page
 * directly. Steps are stored in fragment.mAllState.state as EmailStep pairs of these runnables.
 * Action 8 installs actions 10 and 11, which finish with RESULT_OK or return to code input.
 * Branching decisions read emailExists, mAllState.lastPage and totalCount.
 */
package com.evbetor.app.ui.authorization.email

import and.legendnovel.app.R
import android.app.Activity
import android.content.Intent
import android.view.View
import app.work.state.EmailStep

class EmailLoginRunnable(val fragment: EmailLoginFragment, val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // password input
                fragment.showPasswordInput()
            }
            1 -> {
                // close
                fragment.requireActivity().finish()
            }
            2 -> {
                // email input
                fragment.showEmailInput()
            }
            3 -> {
                // close
                fragment.requireActivity().finish()
            }
            4 -> {
                // password input for a known email, otherwise code input
                if (fragment.emailExists) {
                    // lastPage 2 marks the password route, and action 6 reads it to finish with
                    // RESULT_OK instead of showing code input.
                    fragment.mAllState.lastPage = 2
                    fragment.showPasswordInput()
                } else {
                    fragment.showCodeInput()
                }

            }
            5 -> {
                // close
                fragment.requireActivity().finish()
            }
            6 -> {
                // finish with result or go to code input
                if (fragment.mAllState.lastPage == 2) {
                    fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                    fragment.requireActivity().finish()
                } else {
                    fragment.showCodeInput()
                }
            }
            7 -> {
                // close or go back to email input
                if (fragment.mAllState.totalCount == 2) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showEmailInput()
                }
            }
            8 -> {
                // setup pass
                fragment.hideAllGroups()
                fragment.binding!!.fragEmailSetPass.visibility = View.VISIBLE
                fragment.actionGroup.visibility = View.VISIBLE
                fragment.actionText.visibility = View.VISIBLE
                fragment.actionButton.visibility = View.VISIBLE
                fragment.loadingProgress.visibility = View.GONE
                fragment.actionAgainText.visibility = View.GONE
                fragment.nickEdit.requestFocus()
                fragment.actionButton.apply {
                    // The button is enabled only when both fields are non-empty; untrimmed text
                    // counts, so spaces enable it. Length limits are checked later in
                    // EmailClickListener page 4.
                    isEnabled = !fragment.nickEdit.text.toString().isNullOrEmpty()
                            && !fragment.setPassEdit.text.toString().isNullOrEmpty()
                    setBackgroundResource(if (!fragment.nickEdit.text.toString().isNullOrEmpty()
                        && !fragment.setPassEdit.text.toString().isNullOrEmpty()
                    ) R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow)
                }
                fragment.toolbar.setTitle(fragment.getString(R.string.email_setup_pass))
                fragment.actionText.text = fragment.getString(R.string.email_finish_register)
                // Page 4 sends the next action-button click to the registration branch of
                // EmailClickListener.
                fragment.mAllState.currentPage = 4
                fragment.mAllState.state = EmailStep(
                    EmailLoginRunnable(fragment, 10),
                    EmailLoginRunnable(fragment, 11)
                )
            }
            9 -> {
                // back to input email
                fragment.showEmailInput()
            }
            10 -> {
                // finish with an OK result
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                fragment.requireActivity().finish()
            }
            else -> {
                // back to input code
                fragment.showCodeInput()
            }
        }
    }
}
