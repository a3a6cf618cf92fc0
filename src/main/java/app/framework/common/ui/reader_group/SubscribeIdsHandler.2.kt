package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterList

internal class SubscribeIdsHandler(private val viewModel: BookReaderViewModel) : (ChapterList) -> Unit {
    override fun invoke(chapterList: ChapterList) {
        viewModel.loadedChapterIds.addAll(chapterList.subscribedIds.toList())
        // Ids are added before the preload signal, so a synchronous listener already sees them.
        viewModel.preloadSubject.onNext(Unit)
        viewModel.freeEndTime = chapterList.freeEndTime
        viewModel.isFreeReading = chapterList.isFreeReading
    }
}
