package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterFetchResult
import app.chapter.state.ChapterItem
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterReady
import timber.log.Timber

/**
 * Maps a [ChapterFetchResult] object into a [ChapterItem] object.
 *
 * @param it The [ChapterFetchResult] object to map.
 * @return The mapped [ChapterItem] object.
 */
internal class GetChapterMapper(
        private val viewModel: BookReaderViewModel,
        private val chapterId: Int
) : (ChapterFetchResult) -> ChapterItem {
    override fun invoke(it: ChapterFetchResult) = it.chapter.let { d ->
        val id = d.id
        // Without a next chapter in the response, the chapterId from loadingSubject.value is
        // parsed instead; null if absent or not numeric.
        val nextChapterId = d.nextChapter?.id ?: viewModel.loadingSubject.value?.chapterId?.toIntOrNull()
        // In both branches a missing previous chapter becomes -1.
        if (it.isReady) ChapterReady(
                bookId = viewModel.bookId.toString(),
                chapterId = id,
                unlockPrice = it.unlockPrice,
                actualUnlock = it.actualUnlock,
                content = d,
                preChapterId = d.prevChapter?.id ?: -1,
                nextChapterId = nextChapterId
        ).also {
            Timber.tag(viewModel.logTag).d("newChapter:${d.id}")
            // Both branches cache under the response's id, not the constructor's chapterId.
            viewModel.chapterCache.put(id, it)
            // Only auto-unlocked chapters reach readLogSubject and get a status update.
            if (it.actualUnlock) {
                viewModel.readLogSubject.onNext(it)
                viewModel.run {
                    // This update uses the constructor's chapterId, which may differ from the
                    // cached id.
                    bookshelfRepository.updateChapterStatus(
                            bookId,
                            chapterId
                    )
                }
            }
        }
        else ChapterNeedAction(
                bookId = viewModel.bookId.toString(),
                chapterId = id,
                code = it.code,
                desc = it.desc,
                chapter = d,
                hint = it.hint,
                balance = it.balance,
                preChapterId = d.prevChapter?.id ?: -1,
                nextChapterId = nextChapterId
        ).also { viewModel.chapterCache.put(id, it) }

    }
}
