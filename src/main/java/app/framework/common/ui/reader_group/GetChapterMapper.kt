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
        // Without a next chapter in the response, the next one in the catalog is taken; null at
        // the end of the book.
        val nextChapterId = d.nextChapter?.id ?: viewModel.nextChapterId(id)
        // Likewise the previous chapter; the first chapter has none.
        val preChapterId = d.prevChapter?.id ?: viewModel.previousChapterId(id)
        if (it.isReady) ChapterReady(
                bookId = viewModel.bookId.toString(),
                chapterId = id,
                unlockPrice = it.unlockPrice,
                actualUnlock = it.actualUnlock,
                content = d,
                preChapterId = preChapterId,
                nextChapterId = nextChapterId
        ).also {
            Timber.tag(viewModel.logTag).d("newChapter:${d.id}")
            // Both branches cache under the response's id, not the constructor's chapterId.
            viewModel.chapterCache.put(id, it)
            // Only auto-unlocked chapters reach readLogSubject and are marked bought.
            if (it.actualUnlock) {
                viewModel.readLogSubject.onNext(it)
                viewModel.loadedChapterIds.add(id)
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
                preChapterId = preChapterId,
                nextChapterId = nextChapterId
        ).also { viewModel.chapterCache.put(id, it) }

    }
}
