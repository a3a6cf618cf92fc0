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
    fun getBookShelf(): Flowable<List<ShelfBookItem>>
    fun getBookShelfAll(): Flowable<List<ShelfBookItem>>
    fun countUpdatedBooks(userId: Int): Flowable<Int>
    fun getBookShelfFileWithFolderDefault(folderName: String): Flowable<List<ShelfBookItem>>
    fun getBookShelfFolder(): Flowable<List<ShelfBookItem>>
    fun getDefaultFolder(): Flowable<List<ShelfBookItem>>
    fun getFavoriteBookShelf(bookId: Int): Flowable<List<ShelfBookItem>>
    fun getShelfGradeBook(): Single<Map<String, List<ShelfGradeBook>>>
    fun markUnlikeRecommendBook(bookId: Int): Single<Message>
    fun pullCloudBookShelfAllWithResponse(userId: Int, tid: String): Completable
    fun pullCloudBookShelfAudioBook(page: Int, pageSize: Int, type: String, tid: String): Single<List<ShelfGradeBook>>
    fun pushCloudBookShelfAllWithResponse(tid: String): Completable
    fun updateBookOrder(order: Float, tid: String)
    fun setTopOrderByTidUpdate(tID: String)
}
