package app.framework.common.ui.reader_group

internal class EnsureSubscribeIds(private val fragment: WelvaNoFragment) :
    (IntArray) -> Unit {
    override fun invoke(ids: IntArray) {
        val viewModel = fragment.readerViewModel()
        viewModel.loadedChapterIds.addAll(ids.toList())
        viewModel.preloadSubject.onNext(Unit)
        refreshCatalog()
        with(fragment.readerViewModel()) {
            // Both caches are emptied before reloading so the current chapter is fetched afresh.
            chapterCache.evictAll()
            downloadCache.evictAll()
            fragment.jumpToChapter(fragment.readerViewModel().currentChapter.chapterId)
        }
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
