package and.legendnovel.app.ui.bookshelf.readlog

import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.r_2

/**
 * View model for the reading history screen; it exposes the recent history and the default folder
 * through the subjects below.
 */
class ReadLogViewModel(
    val repository: BookDataRepository,
    val mBookShelfRepository: BookShelfDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val readLogListSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val folderNameSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val loadingSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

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
            r_2(
                mBookShelfRepository.getDefaultFolder(),
                { folderNameSubject.onNext(it) },
                b_2.d,
                b_2.c
            ).f()
        )
    }
}
