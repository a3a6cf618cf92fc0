/*
 * Runs after a chapter state arrives; the state itself is not used. It starts observing VIP info,
 * passes each update to a SubscribeVipInfoAction, and stores the subscription in the view model's
 * disposables. It then returns a completable that runs a SubscribeCleanupTask for this book on the
 * io scheduler.
 */
package app.framework.common.ui.reader_group

import chapter.ChapterItem
import com.elritix.data.SubscribeCleanupTask
import io.reactivex.internal.functions.Functions
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers

internal class PrepareVipSubscriber(
    private val book: BookReaderViewModel
) : Function1<ChapterItem, CompletableSource> {
    override fun invoke(chapterState: ChapterItem): CompletableSource {
        val vipInfo = book.userRepository.observeVipInfo()
        val adapter = LambdaAdapter(5, SubscribeVipInfoAction(book))
        // subscribe() starts the VIP observation at once, not when the returned completable runs.
        val disposable = vipInfo.doOnNext(adapter).subscribe()
        book.disposables.add(disposable)
        val repository = book.bookshelfRepository
        val task = SubscribeCleanupTask(repository, book.bookId, 1)
        // fromAction defers the task until the returned completable is subscribed, and subscribeOn
        // moves that work to io.
        return io.reactivex.Completable.fromAction(task).subscribeOn(Schedulers.io())
    }
}
