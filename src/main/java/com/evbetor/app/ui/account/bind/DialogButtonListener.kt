/*
 * Handles clicks in BindConfirmDialog. Kinds 0 and 1 only close it. Any other kind reaches the
 * BindFragment through the dialog's listener and checks its bound accounts. It then opens a new
 * failure dialog or asks the view model to unbind dialog.sns. The clicked dialog closes afterwards
 * in every case.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.R
import android.view.View

class DialogButtonListener(
    private val dialog: BindConfirmDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> {
                dialog.dismiss()
            }
            else -> {
                // Throws ClassCastException if the listener's target is not a BindFragment.
                val bindFragment = dialog.listener.target as BindFragment
                val bindDialog = BindConfirmDialog()
                val bindData = bindFragment.bindData
                if (bindData != null) {
                    // If bindData is null, nothing is shown or unbound and only the dismiss below
                    // runs.
                    when (bindData.accounts.size) {
                        1 -> {
                            // 只有一个第三方账号不能解绑
                            bindDialog.failMessage = bindFragment.getString(R.string.bind_fail_only_one_hint)
                            bindDialog.showFailure = true
                            bindDialog.show(bindFragment.childFragmentManager, "BindDialog")
                        }
                        2 -> {
                            // The sns check does not depend on the account. For example, with
                            // accounts [wechat, apple], unbinding "wechat" fails, while unbinding
                            // "apple" goes ahead.
                            val hasApple = bindData.accounts.any { it.platform == "apple" && dialog.sns != "apple" }
                            if (hasApple) {
                                // 有苹果同时不是要解绑苹果
                                bindDialog.failMessage = bindFragment.getString(R.string.bind_fail_apple_hint)
                                bindDialog.showFailure = true
                                bindDialog.show(bindFragment.childFragmentManager, "BindDialog")
                            } else {
                                bindFragment.viewModel.unbindPlatform(dialog.sns)
                            }
                        }
                        else -> {
                            // 其他情况
                            bindFragment.viewModel.unbindPlatform(dialog.sns)
                        }
                    }
                }
                // Runs after a failure dialog is shown, after an unbind request, and when bindData
                // is null.
                dialog.dismiss()
            }
        }
    }
}
