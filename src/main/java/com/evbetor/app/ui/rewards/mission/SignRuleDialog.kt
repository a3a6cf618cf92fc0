/*
 * Shows the sign-in rules in a cancelable dialog fragment using a full-screen loading theme. Its
 * close button dismisses it through DialogDismissListener with action 0.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RuleDialogBinding
import com.evbetor.app.BaseBindingDialogFragment

class SignRuleDialog : BaseBindingDialogFragment<RuleDialogBinding>() {

    override fun initViews() {
        // The non-null assertion throws if initViews runs before the binding exists.
        val binding = binding!!
        binding.dialogRuleClose.setOnClickListener(DialogDismissListener(this, 0))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            RuleDialogBinding.bind(inflater.inflate(R.layout.dialog_sign_rule, container, false))

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCancelable(true)
        }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().resources.displayMetrics
        // Sets the width to 75 percent of the screen and the height to -2, which is wrap content;
        // for example, a screen 1080 px wide gives 810 px.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.75).toInt(), -2)
    }
}
