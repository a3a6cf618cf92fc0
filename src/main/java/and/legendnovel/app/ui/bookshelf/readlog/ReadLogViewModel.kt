package and.legendnovel.app.ui.bookshelf.readlog

import app.bookstore.model.Book2
import app.bookstore.model.BookDetail
import app.bookstore.model.LibraryItem
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.domain.model.Image
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.evbetor.app.DisposableViewModel

/**
 * View model for the reading history screen; it exposes the recent history and the default folder
 * through the subjects below.
 */
class ReadLogViewModel(
    val repository: BookDataRepository,
    val mBookShelfRepository: BookShelfDataRepository
) : DisposableViewModel(5) {
    val readLogListSubject = io.reactivex.subjects.BehaviorSubject.create<List<BookDetail>>()
    val folderNameSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    /** The result of a shelf change made from the book info dialog. */
    val loadingSubject = io.reactivex.subjects.PublishSubject.create<app.state.ComponentResource<*>>()

    /**
     * Starts two separate loads. An error on the history stream is swallowed, so
     * readLogListSubject gets no value. The history emits again on every change of the books read.
     */
    fun requestReadLogList() {
        addDisposable(
            repository.recentHistory
                .map { items ->
                    items.map { item ->
                        val book = item.book
                        BookDetail(
                            Book2(
                                id = book.id, name = book.name, cover = book.cover?.let { Image(vert = it.vert) },
                                status = book.status, chapterCount = book.chapterCount,
                                lastChapterId = book.lastChapterId, lastChapterTitle = book.lastChapterTitle
                            ),
                            LibraryItem(
                                bookId = item.record.bookId, lastReadTime = item.record.readTime,
                                lastReadIndex = item.record.chapterId, chapterIndex = item.record.chapterIndex,
                                chapterTitle = item.record.chapterTitle, lastReadPosition = item.record.position
                            )
                        )
                    }
                }
                .subscribe({ readLogListSubject.onNext(it) }, { })
        )
        addDisposable(
            mBookShelfRepository.getDefaultFolder().doOnNext({ folderNameSubject.onNext(it) }).subscribe({ }, { })
        )
    }

    /** Adds the book to the default shelf folder; the outcome goes to loadingSubject. */
    fun addToLibrary(bookId: Int) {
        addDisposable(
            mBookShelfRepository.addToDefaultLibrary(bookId)
                .subscribe(
                    { loadingSubject.onNext(app.state.ComponentResource(app.state.SuccessState, bookId)) },
                    { AddToLibraryErrorHandler(this).invoke(it) }
                )
        )
    }

    fun removeLibrary(bookId: Int) {
        addDisposable(mBookShelfRepository.deleteSingleBookShelf(bookId).onErrorComplete().subscribe())
    }

    fun deleteDialogBook(bookId: Int) = deleteReadLogBook(bookId)

    /** Removes the books from the history on this device and in the cloud. */
    fun deleteReadLogBook(vararg bookIds: Int) {
        addDisposable(
            Completable.fromAction { bookIds.forEach { repository.deleteLibrary(it) } }
                .andThen(repository.deleteCloudHistory(bookIds.map { it.toString() }).ignoreElement().onErrorComplete())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
    }
}
