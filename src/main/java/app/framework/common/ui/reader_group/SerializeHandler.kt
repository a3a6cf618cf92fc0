/*
 * Records reading progress: it stores the chapter id as lastChapterId, sets that id as the next
 * chapter of the cached pending chapter, then emits the progress to loadingSubject.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ReadingProgress
import app.chapter.state.ChapterItem

/**
 * Handles the serialization of the reading progress into a Chapter.
 */
internal class SerializeHandler(
        private val viewModel: BookReaderViewModel
) : (ReadingProgress) -> Unit {
    override fun invoke(progress: ReadingProgress) = viewModel.run {
        // Empty ids skip everything; a non-numeric id makes toInt throw.
        if (progress.chapterId.isNotEmpty()) {
            viewModel.lastChapterId = progress.chapterId.toInt()
            pendingChapterId?.let {
                val current = chapterCache[it.toInt()] as ChapterItem?
                    current?.nextChapterId = lastChapterId
            }
            loadingSubject.onNext(progress) //缓存
        }
    }
}
