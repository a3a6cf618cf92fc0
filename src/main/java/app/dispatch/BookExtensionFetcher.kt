package app.dispatch

import com.elritix.data.BookDataRepository
import io.reactivex.Single

/** Brings the reading progress of the cloud history into this device's books. */
object BookExtensionFetcher {
    /** The book of [bookId], without its shelf entry. */
    @JvmStatic
    fun getBook(repository: BookDataRepository, bookId: Int): Single<app.bookstore.model.Book2> =
        repository.getBookAndExtension(bookId).map { it.first }

    /** The same book, under the name the book detail and end page call it by. */
    @JvmStatic
    fun fetchBook(repository: BookDataRepository, bookId: Int) = getBook(repository, bookId)

    /**
     * Reads the latest page of the cloud reading history and keeps each book's last chapter as the
     * current user's local progress; bookId, when given, limits the page to books after it.
     */
    @JvmStatic
    fun fetch(repository: BookDataRepository, bookId: String): Single<*> =
        repository.pullCloudHistory(50, bookId.takeIf { it.all(Char::isDigit) } ?: "", "")
            .doOnSuccess { page ->
                val store = repository.coreStore
                page.books.forEach {
                    store.database.saveChapterProgress(it.book.id, it.chapterId, store.currentUserId(), 0)
                }
            }
}
