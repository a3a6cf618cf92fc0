/*
 * Applies a loaded BookDetail to the reader. It stores the detail on WelvaNoFragment, fills the
 * shared ReadAloudInfo, builds the shelf dialog and sets the titles. It also records the start
 * time and read-start event, sets whether the buy button is visible and settles chapterCount.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.shelf.AddToBookShelfDialog
import android.view.View
import android.widget.TextView
import com.evbetor.app.tts.ReadAloudInfo
import com.evbetor.app.widget.NewStatusLayout
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.BookDetail

class BookLoadedHandler(
    private val fragment: WelvaNoFragment
) : Function1<BookDetail, Unit> {

    override fun invoke(value: BookDetail) {
        fragment.bookDetail = value
        ReadAloudInfo.book = fragment.bookDetail.book
        ReadAloudInfo.cover = fragment.bookDetail.book.cover?.vert
        val name = fragment.bookDetail.book.name
        ReadAloudInfo.bookName = name
        // This is reset to null each time a book is applied, so no earlier chapter stays attached
        // to the new book.
        ReadAloudInfo.chapter = null
        fragment.shelfDialog = AddToBookShelfDialog(fragment.bookDetail.book.name)
        fragment.shelfDialog.setFolderName(fragment.viewModel.bookTitle)
        val title = fragment.binding.readerController.rootView.findViewById<TextView>(R.id.reader_controller_title)
        title.text = fragment.bookDetail.book.name
        fragment.startTime = System.currentTimeMillis()
        SensorsAnalytics.trackReadStart(
            fragment.bookId.toString(),
            fragment.sourcePage,
            fragment.referrer,
            fragment.viewModel.isPreloading
        )
        // The buy button is hidden while a free-time window is active or the book itself is free,
        // and shown otherwise.
        if (fragment.viewModel.isFreeTimeActive() || fragment.bookDetail.book.isFree) {
            fragment.binding.readerController.rootView.findViewById<TextView>(R.id.reader_buy).visibility = View.GONE
        } else {
            fragment.binding.readerController.rootView.findViewById<TextView>(R.id.reader_buy).visibility = View.VISIBLE
        }
        val hint_content = fragment.getString(R.string.hint_request_content)
        var tv_desc: TextView? = null
        val statusLayout = fragment.stateHelper.statusLayout
        // When statusLayout is null, the loading hint text is not set.
        if (statusLayout != null) {
            tv_desc = statusLayout.getStateView(NewStatusLayout.State.LOADING, R.id.state_loading_desc) as TextView?
        }
        tv_desc?.text = hint_content
        fragment.binding.readerTitle.text = name
        // Uses chapterCountLazy when it is positive and otherwise falls back to
        // chapterInfo.chapterCount. For example, a lazy value of 0 with an info count of 120 gives
        // 120.
        fragment.chapterCount = if (fragment.chapterCountLazy.value <= 0) fragment.bookDetail.chapterInfo.chapterCount else fragment.chapterCountLazy.value
    }
}
