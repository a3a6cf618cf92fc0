/*
 * Click handler for ReaderProgressDialog's buttons. Id 0 only dismisses the dialog, and any other
 * id reloads the reader at the saved position and then dismisses.
 */
package com.evbetor.app.ui.reader.dialog

import android.view.View
import app.framework.common.ui.reader_group.WelvaNoFragment
import app.bookstore.model.ReadLog

class ReaderProgressClickListener(
    private val `$this`: ReaderProgressDialog,
    private val `$id`: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (`$id`) {
            0 -> `$this`.dismiss()
            else -> {
                // Without a pending request the dialog still closes, but no chapter is loaded.
                val pendingRequest = `$this`.pendingRequest
                if (pendingRequest != null) {
                    val fragment = pendingRequest.screen as WelvaNoFragment
                    fragment.mLoadingDialog.show()
                    val viewModel = fragment.viewModel
                    val readLog = pendingRequest.readLog as ReadLog
                    // Resumes at the read log's chapter and position; the position is widened to
                    // Long for loadChapter.
                    viewModel.loadChapter(readLog.chapterId, readLog.chapterPosition.toLong(), false)
                }
                `$this`.dismiss()
            }
        }
    }
}
