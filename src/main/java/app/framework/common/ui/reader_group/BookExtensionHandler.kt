package app.framework.common.ui.reader_group

import app.bookstore.model.ShelfBookItem

/**
 * Handles the observed list of [ShelfBookItem] objects of the book extension.
 * It emits whether the list is non-empty to the folderSubject, and sets the isLoading flag to the same value.
 */
internal class BookExtensionHandler(
        private val viewModel: BookReaderViewModel
) : (List<ShelfBookItem>) -> Unit {
    override fun invoke(list: List<ShelfBookItem>) = viewModel.run {
        // Both values come from one emptiness check: a non-empty list gives true, an empty list
        // false.
        folderSubject.onNext(list.isNotEmpty())
        isLoading = list.isNotEmpty()
    }
}
