/*
 * Handles the report dialog's buttons. Action 0 only dismisses the dialog. Any other action needs
 * a checked radio button, looks its id up in _issueType, falling back to 100, hands the result to
 * onIssueSelected and then dismisses.
 */
package com.evbetor.app.ui.comment.dialog

import android.view.View
import com.evbetor.app.util.AppUtils

class CommentReportClickListener(
    val dialog: CommentReportDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) {
            dialog.dismiss()
            return
        }
        // RadioGroup reports -1 when nothing is checked, so this check keeps the dialog open until
        // an issue is picked.
        if (dialog.mBinding.rgTypes.checkedRadioButtonId <= 0) {
            AppUtils.showToast(dialog.requireContext(), "Please select your issue")
            return
        }
        dialog.onIssueSelected?.invoke(
            dialog._issueType[dialog.mBinding.rgTypes.checkedRadioButtonId] ?: 100
        )
        dialog.dismiss()

    }
}
