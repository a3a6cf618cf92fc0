/*
 * Whatever the Boolean result, clears the selection, leaves edit mode, hides the loading dialog
 * and ends the parent's manager mode.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal class DeleteResultAction(
    private val fragment: BookShelfFolderFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.onSelectionCleared()
        fragment.setEditMode(false)
        fragment.loadingDialog.dismiss()
        (fragment.requireParentFragment() as BookShelfFragment).setManagerMode(false)
    }
}
