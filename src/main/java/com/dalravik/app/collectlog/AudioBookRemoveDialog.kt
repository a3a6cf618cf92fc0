/*
 * A confirmation dialog that removes a book when confirmed. The first button runs the optional
 * onConfirm callback and then closes the dialog, and the second button only closes it.
 */
package com.dalravik.app.collectlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.AudioDialogBinding
import com.evbetor.app.BaseDialogFragment
import app.resources.LayoutResource

class AudioBookRemoveDialog: BaseDialogFragment<AudioDialogBinding>() {

    /**
     * Set by the caller before showing the dialog. If it is left null, the first button just
     * dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AudioDialogBinding {
        val view = inflater.inflate(LayoutResource.audio_book_remove_dialog, parent, false)
        val binding = AudioDialogBinding.bind(view)
        return binding
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().resources.displayMetrics
        // The window is sized once the dialog exists. On a 1080 px wide screen the width is (1080
        // × 0.768).toInt() = 829 px, and the height wraps its content.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.768f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.secondButton.setOnClickListener { dismiss() }
        binding!!.firstButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
