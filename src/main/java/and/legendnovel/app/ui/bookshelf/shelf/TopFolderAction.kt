/*
 * Whatever result arrives, sets hasLoaded, so the next non-empty list update scrolls to the top.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal class TopFolderAction(
    private val fragment: BookShelfFolderFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.hasLoaded = true
    }
}
