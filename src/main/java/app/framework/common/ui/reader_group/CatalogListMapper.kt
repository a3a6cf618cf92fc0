package app.framework.common.ui.reader_group

import app.bookstore.model.CatalogItem
import app.chapter.state.ChapterItem
import result.LoadResult
import result.SuccessState

/**
 * Maps a list of [CatalogItem] objects to a [LoadResult].
 * It also iterates through the list of chapters to set the next and previous chapter ids for each cached chapter.
 * The chapter ids are added to the bookshelfChapterIds and the list is returned with a successful state.
 */
internal class CatalogListMapper(
        private val viewModel: BookReaderViewModel
) : (List<CatalogItem>) -> LoadResult<*> {
    override fun invoke(list: List<CatalogItem>): LoadResult<*> {
        val chapterCatalogList = list
        val listSize = chapterCatalogList.size
        // Add the ids of all catalog chapters to the existing chapter ids
        viewModel.bookshelfChapterIds.addAll(chapterCatalogList.mapIndexed { index, chapterCatalog ->

            // The chapter cached under id 0 only gets its next chapter id
            if (index == 0) {
                // Entry 0 is looked up on every item's first pass; it only gains a next id, never
                // a previous one.
                val chapterInfo = viewModel.chapterCache[0] as ChapterItem?
                if (chapterInfo != null) {
                    if (chapterInfo.nextChapterId == null && index + 1 < listSize) chapterInfo.nextChapterId = chapterCatalogList[index + 1].chapterId
                    viewModel.chapterCache[0] = chapterInfo
                    if (viewModel.mCurrentChapter.chapterId == 0) viewModel.mCurrentChapter = chapterInfo
                }
            }

            val lastChapterInfo = viewModel.chapterCache[chapterCatalog.chapterId] as ChapterItem?
            val chapterId = chapterCatalog.chapterId
            lastChapterInfo?.apply {
                // Links are filled only when missing, so ids already set are kept. Example: ids
                // [5, 7, 9] give chapter 7 previous 5 and next 9.
                if (nextChapterId == null && index < listSize - 1) nextChapterId = chapterCatalogList[index + 1].chapterId
                if (preChapterId == null && index > 0) preChapterId = chapterCatalogList[index - 1].chapterId
                viewModel.chapterCache[chapterId] = this
                // The current chapter is swapped for the updated cache entry when the ids match,
                // so it sees the new links.
                if (viewModel.mCurrentChapter.chapterId == lastChapterInfo.chapterId) {
                    viewModel.mCurrentChapter = lastChapterInfo
                }
            }

            // Every catalog id is added, whether or not that chapter was cached.
            chapterId
        })
        // The input list is returned as the success data.
        return LoadResult(SuccessState, chapterCatalogList)
    }
}
