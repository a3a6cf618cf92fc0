package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterList

/**
 * This class is responsible for handling the subscription of new chapter IDs.
 * It updates the viewModel's loadedChapterIds with the new chapter IDs,
 * sets the viewModel's isFreeReading flag if all chapters are subscribed,
 * and sends a signal to the preloadSubject.
 */
internal class SubscribeIdsHandler(
        private val viewModel: BookReaderViewModel
) : (ChapterList) -> Unit {
    override fun invoke(chapterList: ChapterList) {
        viewModel.run {
            loadedChapterIds.addAll(chapterList.chapters)
            // This handler only sets the flag, never clears it.
            if (chapterList.allSubscribed) isFreeReading = true
            // preloadSubject fires for every list, whatever its subscription state.
            preloadSubject.onNext(Unit)
        }
    }

    /**
     * Takes the bought ids and the time-limited free reading (freeEndTime, isFreeReading) as the
     * list gives them.
     */
    fun applyFreeReading(chapterList: ChapterList) {
        viewModel.loadedChapterIds.addAll(chapterList.subscribedIds.toList())
        // Ids are added before the preload signal, so a synchronous listener already sees them.
        viewModel.preloadSubject.onNext(Unit)
        viewModel.freeEndTime = chapterList.freeEndTime
        viewModel.isFreeReading = chapterList.isFreeReading
    }
}
