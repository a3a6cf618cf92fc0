/*
 * Shows a dialog for reporting a comment. The user picks one of four issue radio buttons and
 * presses report, and the matching issue type is handed to onIssueSelected before the dialog
 * closes. mBinding is inflated in onCreateView, and the listeners that read it are attached in
 * onViewCreated, so the binding always exists before any of them can fire. onStart sizes the
 * window to two thirds of the screen width.
 */
package com.evbetor.app.ui.comment.dialog

import and.legendnovel.app.R
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.CommentReportBinding
import com.evbetor.app.ui.comment.CommentRadioListener

class CommentReportDialog : DialogFragment() {

    lateinit var mBinding: CommentReportBinding

    /**
     * Maps each radio button id to the report type passed to onIssueSelected. The fourth option
     * uses 100, the same value the click listener falls back to for an unmapped id.
     */
    val _issueType by lazy {
        mapOf(
            R.id.comment_report_type1 to 1,
            R.id.comment_report_type2 to 2,
            R.id.comment_report_type3 to 3,
            R.id.comment_report_type4 to 100
        )
    }

    var onIssueSelected: ((type: Int) -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading
        ).apply {
            setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        mBinding = CommentReportBinding.bind(
            inflater.inflate(
                R.layout.book_comment_report_dialog, null,
                false
            )
        )

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        //设置dialog宽度
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.67f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置dialog背景为透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置dialog显示的位置
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnClose.setOnClickListener(CommentReportClickListener(this, 0))

        mBinding.rgTypes.setOnCheckedChangeListener(CommentRadioListener(this, 1))

        mBinding.btnReport.setOnClickListener(CommentReportClickListener(this, 1))

    }
}
