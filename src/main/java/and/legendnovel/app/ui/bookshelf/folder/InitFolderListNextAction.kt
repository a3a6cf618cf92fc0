/*
 * Passes each folder list it receives into the view model's pageSubject, unchanged, through
 * onNext.
 */
package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ExtendBookShelfFolder

internal class InitFolderListNextAction(private val viewModel: BookMoveToViewModel) : Function1<MutableList<ExtendBookShelfFolder>, Unit> {
    override fun invoke(list: MutableList<ExtendBookShelfFolder>) = viewModel.pageSubject.onNext(list)
}
