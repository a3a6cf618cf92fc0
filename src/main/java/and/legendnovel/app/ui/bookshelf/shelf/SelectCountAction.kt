/*
 * Enables both delete controls unless the selected count is 0, then passes the count to the parent
 * fragment's select-all text.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal class SelectCountAction(
    private val fragment: BookShelfFolderFragment
) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        fragment.mViewShelfDeleteFolderGroup.isEnabled = (integer == null || integer != 0)
        fragment.mViewShelfDeleteFolder.isEnabled = (integer == null || integer != 0)
        (fragment.requireParentFragment() as BookShelfFragment).updateSelectAllText(integer!!)
    }
}
