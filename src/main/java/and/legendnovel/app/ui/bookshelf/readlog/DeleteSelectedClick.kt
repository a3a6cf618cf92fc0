/*
 * Deletes every selected read-log book through the view model, then clears the adapter's selection
 * and leaves edit mode.
 */
package and.legendnovel.app.ui.bookshelf.readlog

internal class DeleteSelectedClick(
  private val fragment: ReadLogFragment
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    val ids = fragment.adapter.selectedIds.toIntArray()
    fragment.mViewModel.deleteReadLogBook(*ids)
    fragment.adapter.clearSelection()
    fragment.exitEditMode()
  }
}
