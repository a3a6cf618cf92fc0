/*
 * Forwards each received read-log list unchanged to the view model's readLogListSubject.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import app.bookstore.model.BookDetail

internal class ReadLogListHandler(private val viewModel: ReadLogViewModel) : (List<BookDetail>) -> Unit {
    override fun invoke(list: List<BookDetail>) {
        viewModel.readLogListSubject.onNext(list)
    }
}
