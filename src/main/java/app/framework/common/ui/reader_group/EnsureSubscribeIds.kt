package app.framework.common.ui.reader_group

internal class EnsureSubscribeIds(private val fragment: WelvaNoFragment) :
    (IntArray) -> Unit {
    override fun invoke(ids: IntArray) {
        val viewModel = fragment.mViewModel
        viewModel.loadedChapterIds.addAll(ids.toList())
        viewModel.preloadSubject.onNext(Unit)
        refreshCatalog()
        // The chapter cache is emptied before reloading so the current chapter is fetched afresh.
        viewModel.reloadChapter(0, false)
    }

    /** Marks the bought chapters in the catalog; free books hide the VIP icon. */
    fun refreshCatalog() {
        val viewModel = fragment.mViewModel
        val (ids, isFree) = Pair(viewModel.loadedChapterIds, viewModel.isBookFree())
        fragment.mAdapter.apply {
            // Adds to the existing selection without clearing it.
            selectedIds.addAll(ids)
            hideVipIcon = isFree
            notifyDataSetChanged()
        }
    }
}
