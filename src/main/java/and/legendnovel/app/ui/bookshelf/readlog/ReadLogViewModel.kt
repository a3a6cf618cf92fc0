package and.legendnovel.app.ui.bookshelf.readlog

import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper

/**
 * View model for the reading history screen; it exposes the recent history and the default folder
 * through the subjects below.
 */
class ReadLogViewModel(
    val repository: BookDataRepository,
    val mBookShelfRepository: BookShelfDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val readLogListSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val folderNameSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val loadingSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    /**
     * Starts two separate loads. An error on the history stream is swallowed, so
     * readLogListSubject gets no value. RequestMax requests an unbounded number of items.
     */
    fun requestReadLogList() {
        J(
            repository.getRecentHistory()
                .subscribe(
                    { readLogListSubject.onNext(it) },
                    { },
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
        J(
            mBookShelfRepository.getDefaultFolder().doOnNext({ folderNameSubject.onNext(it) }).subscribe()
        )
    }
}
