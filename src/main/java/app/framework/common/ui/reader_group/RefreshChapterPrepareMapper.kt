/*
 * Chooses which chapter to open for a library item and starts it through viewModel.requestChapter,
 * returning that request's SingleSource.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.LibraryItem
import io.reactivex.SingleSource

internal class RefreshChapterPrepareMapper(
    private val viewModel: BookReaderViewModel,
    private val autoSub: Boolean,
    private val unlockSelected: Int
) : Function1<LibraryItem, SingleSource<*>> {
    override fun invoke(it: LibraryItem): SingleSource<*> {
        // mCurrentChapter is lateinit; while it is unset the saved chapter ids are used
        val currentChapter = try {
            viewModel.mCurrentChapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // The first match wins: current chapter, then a positive chapterIndex, then a positive
        // lastChapterId, then firstChapterId; a result of 0 becomes -1. E.g. no current chapter,
        // chapterIndex 0 and lastChapterId 57 give 57.
        val chapterId =
            when {
                currentChapter != null -> currentChapter.chapterId
                viewModel.chapterIndex > 0 -> viewModel.chapterIndex
                it.lastChapterId > 0 -> it.lastChapterId
                else -> it.firstChapterId
            }.takeIf { it != 0 } ?: -1

        return viewModel.requestChapter(
            chapterId,
            autoSub || it.autoSubscribe,
            it.readPosition,
            0,
            false,
            unlockSelected
        )
    }
}
