/*
 * Toasts the message from a chapter report result, whatever its state, and null data gives a null
 * message.
 */
package app.framework.common.ui.reader_group

import loadstate.LoadResult
import app.bookstore.model.ChapterResult

internal class ReportChapterResultHandler(private val fragment: WelvaNoFragment) : (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        com.evbetor.app.util.AppUtils.showToast(
            fragment.requireContext(),
            (result.data as ChapterResult?)?.message
        )
    }
}
