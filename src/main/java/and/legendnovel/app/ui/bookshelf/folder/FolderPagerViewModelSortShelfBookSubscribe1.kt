/*
 * Computes a sort key for the book dragged from fromPosition to toPosition in viewModel.items and
 * sends it, with the dragged book's tId, to updateBookOrder. The key comes from the target and one
 * of its neighbours.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderPagerViewModelSortShelfBookSubscribe1(private val viewModel: FolderViewModel, private val fromPosition: Int, private val toPosition: Int) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        viewModel.repository.updateBookOrder(viewModel.items.let { items ->
            val source = items[fromPosition]
            val dest = items[toPosition]
            // A target with top == 1 keeps the source key.
            if (dest.top != 1) {
                val sourceOrderNum = source.sortKey
                val destOrderNum = dest.sortKey
                val movingUp = sourceOrderNum > destOrderNum

                // new sort key derived from the target item and its neighbour
                var orderNum = sourceOrderNum
                // If no item matches dest.tId, the source key is sent unchanged.
                for ((index, item) in items.withIndex()) {
                    if (item.tId != dest.tId) continue
                    val dNum = item.sortKey
                    // With unpinned keys 30, 20, 10, dragging 30 onto 20 gives (20 + 10) / 2 = 15,
                    // and dragging 10 onto 20 gives (30 + 20) / 2 = 25.
                    orderNum = when {
                        // A last-place target halves its own key.
                        movingUp -> (if (index == items.size - 1)
                            items[items.size - 1].sortKey
                        else items[index + 1].sortKey + dNum) / 2
                        // A first-place target gets its key plus one, as does a target whose
                        // previous item has top >= 1.
                        index == 0 -> destOrderNum + 1
                        else -> items[index - 1].let { if (it.top >= 1) dNum + 1 else (it.sortKey + dNum) / 2 }
                    }
                    break
                }
                orderNum
            } else {
                source.sortKey
            }
        }, viewModel.items[fromPosition].tId)
    }
}
