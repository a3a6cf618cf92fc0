package app.framework.common.ui.reader_group

internal class EnsureSubscribeIds(private val fragment: WelvaNoFragment) :
    (IntArray) -> Unit {
    override fun invoke(ids: IntArray) {
        val viewModel = fragment.readerViewModel()
        viewModel.loadedChapterIds.addAll(ids.toList())
        viewModel.preloadSubject.onNext(Unit)
        fragment.refreshChapters(true)
        with(fragment.readerViewModel()) {
            // Both caches are emptied before reloading so the current chapter is fetched afresh.
            chapterCache.evictAll()
            downloadCache.evictAll()
            fragment.loadChapter(fragment.readerViewModel().currentChapter.index)
        }
    }
}
