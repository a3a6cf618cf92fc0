/*
 * Shows a payment-channel picker whose choice leaves through platformCallback as a platform
 * string, while the close button fires dismissCallback instead. The caller sets both callbacks,
 * and every button closes the dialog after invoking them. The binding lives only between
 * onCreateView and onDestroyView, and onStart pins the window to the bottom at full width.
 */
package com.evbetor.app.ui.payment

import and.legendnovel.app.R

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import novel.reader.app.databinding.PayChannelChoseBinding

import and.legendnovel.app.BuildConfig

class PaymentChooseDialog : DialogFragment() {
    /**
     * Copied from BuildConfig.PLATFORMS on first access, which is the first Huawei tap.
     */
    private val _platforms by lazy {
        BuildConfig.PLATFORMS.toList()
    }

    var binding: PayChannelChoseBinding? = null
    var platformCallback: ((String) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelation is turned off here and on the Dialog itself, so back presses and outside
        // taps do nothing and only the buttons close it.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayChannelChoseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.payGoogleView.setOnClickListener {
            // Sent even when "googleplay" is absent from _platforms.
            platformCallback?.invoke("googleplay")
            dismiss()
        }

        // Huawei entry: report every matching Huawei platform configured in the build
        binding!!.payHuaweiView.setOnClickListener {
            val p = _platforms.firstOrNull {
                it == "huawei"
            }
            if (p != null) {
                platformCallback?.invoke(p)
            }
            // Checked separately from "huawei", so a build listing both gets two callbacks,
            // "huawei" then "google_huawei"; a build listing neither gets none.
            val p2 = _platforms.firstOrNull {
                it == "google_huawei"
            }
            if (p2 != null) {
                platformCallback?.invoke(p2)
            }
            dismiss()
        }

        binding!!.payChannelChoseClose.setOnClickListener {
            // Only this button calls dismissCallback.
            dismissCallback?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            dialog!!.window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)

                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }
}
