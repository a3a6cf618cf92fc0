package app.framework.common.ui.reader_group

import chapter.ChapterItem
import com.elritix.data.SubscribeCleanupTask
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.completable.c_2
import io.reactivex.internal.operators.flowable.r_2
import rx.ObservableResult
import schedulers.RxSchedulers

internal class PrepareVipSubscriber(
    private val book: BookReaderViewModel
) : Function1<ChapterItem, ObservableResult> {
    /**
     * The chapter state is unused. The VIP subscription is added to the view model's disposables,
     * so it is disposed along with them.
     */
    override fun invoke(chapterState: ChapterItem): ObservableResult {
        val vipInfo = book.userRepository.observeVipInfo()
        val adapter = LambdaAdapter(5, SubscribeVipInfoAction(book))
        val disposable = r_2(vipInfo, adapter, b_2.d, b_2.c).f()
        book.disposables.b(disposable)
        val repository = book.bookshelfRepository
        val task = SubscribeCleanupTask(repository, book.bookId, 1)
        // The bookshelf cleanup task is subscribed on the IO scheduler.
        return c_2(task, 1).i(RxSchedulers.IO)
    }
}
