/*
 * Deletes the bookmark at the captured adapter position by its id. The position must still be in
 * range and that item's id non-null, or the call throws.
 */
package app.framework.common.ui.reader_group

internal class BookmarkDeleteAction(private val fragment: WelvaNoFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.deleteBookmark(fragment.mBookmarkAdapter.getData()[position].id!!)
    }
}
