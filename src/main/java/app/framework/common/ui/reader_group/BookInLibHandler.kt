/*
 * Takes whether the book is already on the shelf, adds it and logs the add when it is not and
 * subscribeEnabled is on, then updates the controller's added state.
 */
package app.framework.common.ui.reader_group

import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.BookDetail

class BookInLibHandler(
    private val fragment: WelvaNoFragment
) : Function1<Boolean, Unit> {

    override fun invoke(contains: Boolean) {
        if (!contains && fragment.subscribeEnabled.value) {
            fragment.viewModel.addToBookshelf()
            val bId = fragment.bookId.toString()
            val bookDetail = fragment.viewModel.bookSubject.value as BookDetail?
            val cId = bookDetail?.book?.bookId?.toString() ?: "0"
            SensorsAnalytics.trackAddToLibrary(bId, cId, "6", false)
        }
        fragment.binding.readerController.setBookAdded(contains)
    }
}
