/*
 * Shows the check-in reminder rules as a frameless dialog three quarters of the screen wide, which
 * closes when its got-it button is tapped.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TipGotItBinding
import com.evbetor.app.BaseBindingDialogFragment

class SignNotifyRuleDialog : BaseBindingDialogFragment<TipGotItBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TipGotItBinding {
        return TipGotItBinding.bind(inflater.inflate(R.layout.dialog_sign_notify_rule, container, false))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        val resources = dialog?.context?.resources
        val widthPixels = resources!!.displayMetrics.widthPixels
        // On a 1080 px screen the window becomes 810 px wide, and its height wraps its content.
        dialog?.window?.setLayout((0.75 * widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        binding!!.tvIGotIt.setOnClickListener { dismiss() }
    }
}
