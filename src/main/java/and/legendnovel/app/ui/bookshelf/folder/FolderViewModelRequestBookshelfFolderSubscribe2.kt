package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ExtendBookShelfFolder

/**
 * A stateless object, so one instance serves every subscription.
 */
internal object FolderViewModelRequestBookshelfFolderSubscribe2 : (List<ExtendBookShelfFolder>) -> Unit {
    override fun invoke(p0: List<ExtendBookShelfFolder>) {
        // the folders are already published by the mapping step
    }
}
