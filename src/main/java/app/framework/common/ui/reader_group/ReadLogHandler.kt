/*
 * Offers to move the reader to a reading position from a ReadLog. It shows ReaderProgressDialog
 * when the log points past or away from the book's saved progress and read-aloud is not running.
 */
package app.framework.common.ui.reader_group

import android.os.Bundle
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.ui.reader.dialog.ReaderProgressDialog
import com.evbetor.app.ui.reader.dialog.ReaderProgressRequest
import app.bookstore.model.ReadLog

internal class ReadLogHandler(private val fragment: WelvaNoFragment) : (ReadLog) -> Unit {

    override fun invoke(log: ReadLog) {
        val chapterIndex = log.chapterIndex
        // Chapter index 0 never prompts, and in the same chapter only a further position does.
        // With progress at chapter 3, position 200, a log at 500 prompts and one at 100 does not.
        if (chapterIndex != 0 &&
            (fragment.mBook.progress.chapterIndex != chapterIndex || log.position > fragment.mBook.progress.position) &&
            !BaseReadAloudService.isRunning
        ) {
            val progressDialog = ReaderProgressDialog()
            val bundle = Bundle()
            bundle.putString("chapter_id", log.chapterId)
            progressDialog.arguments = bundle
            // The request carries 2, the fragment and the log, and the dialog field is set to a
            // SystemDataRepository built on the fragment.
            progressDialog.pendingRequest = ReaderProgressRequest(2, fragment, log)
            progressDialog.dialog = app.framework.common.ui.reader_group.SystemDataRepository(fragment)
            progressDialog.show(fragment.childFragmentManager, "ReaderProgressFragment")
        }
    }
}
