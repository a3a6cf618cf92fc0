/*
 * Shows a confirmation or failure dialog for unbinding a linked account, picked by the public
 * fields a caller sets before showing it, because onViewCreated reads them only once. In confirm
 * mode the title and hint name accountName and the cancel and confirm buttons show. In failure
 * mode failMessage shows with a single dismiss text. Each click goes to a DialogButtonListener,
 * which is told which view it serves by kind 0, 1 or 2. The window is resized in onStart.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.R
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.BindDialogBinding
import app.dispatch.MultiDispatcher

class BindConfirmDialog : DialogFragment() {

    /**
     * Only the confirm click reads this, through listener.target cast to BindFragment, so it must
     * be set before that click or the access throws.
     */
    lateinit var listener: MultiDispatcher

    /**
     * An sns of "apple" picks a hint without the account name; any other value formats accountName
     * into the hint.
     */
    var sns = ""
    var accountName = ""
    var failMessage = ""
    var showFailure = false

    private var binding: BindDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    @Suppress("detekt.MagicNumber")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Swaps the window's default background for a bare ColorDrawable so the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        binding = BindDialogBinding.bind(inflater.inflate(R.layout.dialog_bind, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding is non-null only between onCreateView and
        // onDestroyView.
        this.binding = null
    }

    @Suppress("detekt.MagicNumber")
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Kind 0 and kind 1 only dismiss; kind 2 runs the unbind checks.
        binding.failText.setOnClickListener(DialogButtonListener(this, 0))
        binding.cancelButton.setOnClickListener(DialogButtonListener(this, 1))
        binding.confirmButton.setOnClickListener(DialogButtonListener(this, 2))

        if (showFailure) {
            binding.titleText.text = getString(R.string.bind_cancel_fail)
            binding.descText.text = failMessage
            // INVISIBLE rather than GONE keeps the buttons' space, so the dialog is the same
            // height in both modes.
            binding.buttonGroup.visibility = View.INVISIBLE
            binding.failText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = getString(R.string.bind_cancel_confirm_format).format(accountName)
            if (sns == "apple") {
                binding.descText.text = getString(R.string.bind_cancel_hint_apple)
            } else {
                binding.descText.text = getString(R.string.bind_cancel_hint).format(accountName)
            }
            binding.buttonGroup.visibility = View.VISIBLE
            binding.failText.visibility = View.INVISIBLE
        }
    }
}

// The dialog's views under the names this file uses.
private val BindDialogBinding.failText get() = dialogBindFail
private val BindDialogBinding.cancelButton get() = dialogBindConfirmCancel
private val BindDialogBinding.confirmButton get() = dialogBindConfirm
private val BindDialogBinding.titleText get() = dialogBindTitle
private val BindDialogBinding.descText get() = dialogBindDesc
private val BindDialogBinding.buttonGroup get() = dialogBindConfirmGroup
