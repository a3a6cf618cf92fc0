/*
 * Takes the folder list and hands the owner dialog's adapter every folder whose name differs from
 * currentFolderName, so the current folder is not listed.
 */
package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ExtendBookShelfFolder

internal class EnsureSubscribeBookshelfAction(private val owner: BookMoveToFolderDialog) : Function1<MutableList<ExtendBookShelfFolder>, Unit> {
    override fun invoke(list: MutableList<ExtendBookShelfFolder>) = list
            .filter { it.folderName != owner.currentFolderName }
            .run { owner.adapter.setNewData(this) }
}
