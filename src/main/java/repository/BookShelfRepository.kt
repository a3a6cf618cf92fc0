package repository

import app.bookstore.model.*
import com.elritix.data.network.model.MessageModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The user's bookshelf: books and folders here, kept in step with the cloud shelf. */
interface BookShelfRepository {
    fun addBookToCloud(id: String): Single<MessageModel>
    fun addToDefaultLibrary(bookId: Int): Completable
    fun addToLibrary(bookId: Int, folderName: String): Completable
    fun setTopOrderByTid(tID: String)
    fun addFolder(folderName: String)
    fun deleteFolder(folderName: String)
    fun removeBookFromCloud(id: String): Single<MessageModel>
    fun deleteSingleBookShelf(bookId: Int): Completable
    fun getBookShelf(): Flowable<List<BookShelf>>
    fun getBookShelfAll(): Flowable<List<BookShelf>>
    fun countUpdatedBooks(userId: Int): Flowable<Int>
    fun getBookShelfFileWithFolderDefault(folderName: String): Flowable<List<BookShelf>>
    fun getBookShelfFolder(): Flowable<List<BookShelf>>
    fun getDefaultFolder(): Flowable<List<BookShelf>>
    fun getFavoriteBookShelf(bookId: Int): Flowable<List<BookShelf>>
    fun getShelfGradeBook(): Single<Map<String, List<BookCoverIntro>>>
    fun markUnlikeRecommendBook(bookId: Int): Single<Message>
    fun pullCloudBookShelfAllWithResponse(userId: Int, tid: String): Completable
    fun pullCloudBookShelfAudioBook(page: Int, pageSize: Int, type: String, tid: String): Single<List<BookCoverIntro>>
    fun pushCloudBookShelfAllWithResponse(tid: String): Completable
    fun updateBookOrder(order: Float, tid: String)
    fun setTopOrderByTidUpdate(tID: String)
}
