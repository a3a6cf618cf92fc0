package dao

import com.elritix.data.BookShelfDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Shelf steps the bookshelf repository chains before its cloud calls. */
object ShelfActions {
    /**
     * Puts the stored book on the user's shelf (in the default folder) when it is not there yet,
     * then emits its id for the cloud call.
     */
    @JvmStatic
    fun prepareBook(repository: BookShelfDataRepository, bookId: Int): Single<Int> = Single.fromCallable {
        val coreStore = repository.coreStore
        val database = coreStore.database.db.target
        val userId = coreStore.currentUserId()
        val book = database.bookDao().getBook(bookId)
        if (book != null && database.bookShelfDao().getShelfBook(userId, bookId.toString()) == null) {
            coreStore.database.addBookToShelf(book, userId, "")
        }
        bookId
    }.subscribeOn(Schedulers.io())
}
