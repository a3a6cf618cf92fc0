/*
 * Bottom sheet that offers to jump to a saved reading position. The caller sets pendingRequest and
 * the arguments, and onViewCreated wires both buttons to ReaderProgressClickListener and builds a
 * highlighted hint. Dismissing the sheet also closes welvaNoDialog. The binding exists only
 * between onCreateView and onDestroyView, so its non-null assertions hold only within that window.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ui.reader_group.WelvaNoDialog
import bottomsheet.BaseBottomSheetFragment
import app.binding.ReaderProgressDialogBinding

class ReaderProgressDialog : BaseBottomSheetFragment() {

    /**
     * Read by ReaderProgressClickListener when the positive button is pressed; if it is null,
     * confirming only closes the sheet.
     */
    var pendingRequest: ReaderProgressRequest? = null
    var binding: ReaderProgressDialogBinding? = null
    var welvaNoDialog: WelvaNoDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflater.inflate(R.layout.dialog_reader_progress, container, false)
            .run { ReaderProgressDialogBinding.bind(this) }
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        welvaNoDialog?.dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            negativeButton.setOnClickListener(ReaderProgressClickListener(this@ReaderProgressDialog, 0))
            positiveButton.setOnClickListener(ReaderProgressClickListener(this@ReaderProgressDialog, 1))
            // Without arguments, progressText is null and the hint is cleared; a missing
            // "chapter_id" key puts an empty string into the formatted resource.
            val progressText = arguments?.run {
                SpannableString(getString(R.string.dialog_text_read_progress, getString("chapter_id", "")))
            }
            progressText?.let {
                // Colors the text from index 8 up to 11 characters before the end; for a
                // 40-character string, that covers indices 8 through 28.
                it.setSpan(ForegroundColorSpan(-12656), 8, it.length - 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            progressHintText.text = progressText
        }
    }
}
