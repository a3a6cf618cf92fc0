/*
 * Runs one step of the email flow on an EmailBindFragment, chosen by kind. Each kind either shows
 * another step of the fragment or finishes the hosting activity. Kinds 11, 14 and 16 and the else
 * branch read the fragment's mAllState, so their result depends on that state at the moment run()
 * is called, not when the runnable was built.
 */
package com.evbetor.app.ui.account.email

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

class EmailBindRunnable(private val owner: EmailBindFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run {
                owner.showEmailInputStep()
            }
            1 -> run {
                owner.requireActivity().finish()
            }
            2 -> run {
                owner.showSendCodeStep()
            }
            3 -> run {
                owner.requireActivity().finish()
            }
            4 -> run {
                owner.showPassCodeStep()
            }
            5 -> run {
                owner.requireActivity().finish()
            }
            6 -> run {
                owner.showPassCodeStep()
            }
            7 -> run {
                owner.requireActivity().finish()
            }
            8 -> run {
                owner.showSendCodeStep()
            }
            9 -> run {
                owner.requireActivity().finish()
            }
            10 -> run {
                owner.showEmailCodeStep()
            }
            11 -> run {
                // Kind 11: in state 1 it returns to the email input step; any other state ends the
                // activity.
                if (owner.mAllState.currentState == 1) {
                    owner.showEmailInputStep()
                } else {
                    owner.requireActivity().finish()
                }
            }
            12 -> run {
                owner.showSendCodeStep()
            }
            13 -> run {
                owner.requireActivity().finish()
            }
            14 -> run {
                // Kind 14: mode 3 counts as a completed email change and shows a toast before
                // finishing; any other mode moves to the send-code step.
                if (owner.mAllState.mode != 3) {
                    owner.showSendCodeStep()
                } else {
                    AppUtils.showToast(owner.requireContext(), owner.getString(R.string.email_change_success))
                    owner.requireActivity().finish()
                }
            }
            15 -> run {
                owner.showSendCodeStep()
            }
            16 -> run {
                // Kind 16 picks the toast by tag: "bind_email" gets the bind-success text, null
                // gets no toast, and any other tag gets the password-change text; the activity
                // finishes in every case.
                when (owner.mAllState.tag) {
                    "bind_email" -> {
                        AppUtils.showToast(owner.requireContext(), owner.getString(R.string.email_email_bind_success))
                    }
                    null -> {}
                    else -> AppUtils.showToast(owner.requireContext(), owner.getString(R.string.email_change_pass_success))
                }
                owner.requireActivity().finish()
            }
            else -> run {
                // Any kind outside 0 to 16, negatives included, lands here: state 11 shows the
                // pass-code step, and any other state shows the email-code step.
                if (owner.mAllState.currentState == 11) {
                    owner.showPassCodeStep()
                } else {
                    owner.showEmailCodeStep()
                }
            }
        }
    }
}
