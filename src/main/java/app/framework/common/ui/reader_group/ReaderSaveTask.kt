/*
 * RxJava Action that persists reading state: the first constructor makes it save a bookmark, the
 * second makes it record reading progress in the library table and the reading history. Each
 * constructor fixes kind, which run switches on, and stores its extra value in payload. run does
 * all database work synchronously on whatever thread invokes it.
 */
package app.framework.common.ui.reader_group

import androidx.room.RoomDatabase
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.MiscDataRepository
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import app.bookstore.model.Bookmark
import io.reactivex.functions.Action
import entity.BookmarkEntity
import entity.LibraryEntity

class ReaderSaveTask : Action {

    /**
     * 0 saves a bookmark; run treats every other value as a progress save.
     */
    val kind: Int
    /**
     * A BookReaderViewModel for kind 0 or a BookDataRepository for kind 1, cast back in run.
     */
    val owner: Any
    val bookId: Int
    val chapterId: Int
    val position: Int
    val chapterTitle: String
    /**
     * The bookmark description for kind 0, or a chapter index that may be null for kind 1.
     */
    val payload: Any?

    constructor(
        owner: BookReaderViewModel,
        bookId: Int,
        chapterId: Int,
        position: Int,
        chapterTitle: String,
        markDesc: String
    ) {
        this.kind = 0
        this.owner = owner
        this.bookId = bookId
        this.chapterId = chapterId
        this.position = position
        this.chapterTitle = chapterTitle
        this.payload = markDesc
    }

    constructor(
        bookRepository: BookDataRepository,
        bookId: Int,
        chapterId: Int,
        chapterTitle: String,
        position: Int,
        chapterIndex: Int?
    ) {
        this.kind = 1
        this.owner = bookRepository
        this.bookId = bookId
        this.chapterId = chapterId
        this.chapterTitle = chapterTitle
        this.position = position
        this.payload = chapterIndex
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val viewModel = owner as BookReaderViewModel
                val title = chapterTitle
                val markDesc = payload as String
                val createdAt = System.currentTimeMillis()
                val userId = AppInjector.userId()
                val bookmark = Bookmark(
                    null, viewModel.bookId, bookId, chapterId, position, title, markDesc, createdAt, userId
                )
                val repository: MiscDataRepository = viewModel.bookmarkRepository
                val local = repository.coreStore.database
                val entity = BookmarkEntity(
                    viewModel.bookId, bookId, chapterId, position, title, markDesc, createdAt, userId
                )
                val bookmarkDao = local.db.instance.bookmarkDao()
                val database: RoomDatabase = bookmarkDao.database as AppDatabase_Impl
                // The insert runs in an explicit Room transaction; if insert throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                // transaction back.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    bookmarkDao.insert(entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                val repository = owner as BookDataRepository
                val title = chapterTitle
                val local = repository.coreStore.database
                val chapterIndex = payload as Int?
                val userId = repository.coreStore.userId()
                val libraryDao = local.db.instance.libraryDao()
                val entry = libraryDao.getBook(userId, bookId)
                // No row yet for this user and book, so a new one is written, with chapter index 0
                // when none was given.
                if (entry == null) {
                    // readTime is kept in whole seconds, for example 123456 ms becomes 123.
                    val readTime = System.currentTimeMillis() / 1000L
                    libraryDao.insert(
                        LibraryEntity(bookId, chapterId, position, chapterIndex ?: 0, title, readTime, userId = userId)
                    )
                } else {
                    // The existing row is copied with the new chapter, position, title and time; a
                    // null chapter index keeps the stored one.
                    val readTime = System.currentTimeMillis() / 1000L
                    libraryDao.insert(
                        entry.copy(
                            chapterId = chapterId,
                            chapterPosition = position,
                            chapterIndex = chapterIndex ?: entry.chapterIndex,
                            chapterTitle = title,
                            readTime = readTime
                        )
                    )
                }
                // The reading history is updated after either branch, with seconds narrowed to
                // Int.
                local.updateReadingHistory(userId, bookId, chapterId, (System.currentTimeMillis() / 1000L).toInt())
            }
        }
    }
}
