/*
 * Connects the shelf and reader screens to what coreStore holds: the local database (through
 * dbHolder.value and its DAOs), the network API and the key-value caches. Calls that change the
 * shelf write local rows and, for books, tell the server through bookshelfSave, whose second
 * argument is 1 to add and 0 to remove. Shelf reads are Flowables built from SQL over
 * extend_book_shelf, and each emission is mapped to ShelfBookItem. Reader calls fetch chapters and
 * purchases from the server and keep chapter text on the device. They invalidate the
 * "cached_chapter_ids" and "subscribed_chapter_ids" keys, which are the keys the RxStore flowables
 * are created with. Most calls act for coreStore.currentUserId(), read when the method is called,
 * while countUpdatedBooks and pullCloudBookShelfAllWithResponse also take a user id argument.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.*
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.CacheSync
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.common.transform.resolve
import com.elritix.common.transform.resolveCompletable
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.domain.model.BookExtension
import com.elritix.domain.model.ChapterDetail
import entity.LibraryEntity
import mapper.toBookExtension
import mapper.toChapterDetail
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.FolderRenameAction
import com.elritix.data.database.TopOrderUpdateAction
import dao.ShelfActions
import entity.ExtendBookShelfEntity as BookShelfEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.toModel
import mapper.toShelfBook
import repository.BookShelfRepository

/**
 * The repository keeps no state of its own: database, network, cache and the current user all come
 * from the one coreStore, so both interfaces it implements share the same data.
 */
class BookShelfDataRepository(
    val coreStore: CoreStore
) : BookShelfRepository, BookshelfRepository {

    /**
     * id must parse as an Int, or toInt throws before any request is made. uptime is seconds as a
     * Float: the Long millis are converted to Float before the division, so a time near 1.7e9
     * seconds keeps only about seven significant digits and is rounded to steps of roughly two
     * minutes.
     */
    override fun addBookToCloud(id: String): Single<MessageModel> {
        val remote = coreStore.network
        val bookId = id.toInt()
        val uptime = System.currentTimeMillis() / 1000.0F
        return remote.api.bookshelfSave(bookId, 1, 0, uptime, 0.0F, "")
            .compose(SingleErrorResolver())
    }

    /**
     * Steps run in order: prepareBook, the server save, marking the shelf changed for the user,
     * then filing the book under the default folder (empty name). If an earlier step fails, the
     * chain stops and the book is not moved locally. book.toString() must print as an integer,
     * because addBookToCloud parses it with toInt.
     */
    override fun addToDefaultLibrary(bookId: Int): Completable {
        return ShelfActions.prepareBook(this, bookId)
            .flatMap { book -> addBookToCloud(book.toString()) }
            .doOnSuccess { coreStore.database.markShelfChanged(coreStore.currentUserId()) }
            .flatMapCompletable {
                Completable.fromAction {
                    coreStore.database.moveBookToFolder(coreStore.currentUserId(), bookId, "")
                }
            }
    }

    /**
     * Errors from prepareBook also pass through SingleErrorResolver here, unlike in
     * addToDefaultLibrary. addFolder runs in doOnSuccess, so the folder row is inserted before the
     * book is moved into it.
     */
    override fun addToLibrary(bookId: Int, folderName: String): Completable {
        return ShelfActions.prepareBook(this, bookId)
            .flatMap { book -> addBookToCloud(book.toString()) }
            .compose(SingleErrorResolver())
            .doOnSuccess { addFolder(folderName) }
            .flatMapCompletable {
                Completable.fromAction {
                    coreStore.database.moveBookToFolder(coreStore.currentUserId(), bookId, folderName)
                }
            }
    }

    /**
     * Example: if the highest top for the user is 3, this row gets 4.0F; cancelTop later puts it
     * back to 0.
     */
    override fun setTopOrderByTid(tID: String) {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val appDatabase = local.dbHolder.value
        // Max + 1 puts this row first under "order by top desc". The max is read before the
        // update runs in its own transaction.
        val top = (appDatabase.bookShelfDao().getBookShelfTopMax(userId) + 1).toFloat()
        // The row is matched by tId and user, so a folder row can be pinned too, because its tId
        // is its name.
        appDatabase.bookShelfDao().updateTop(top, tID, userId)
    }

    override fun addFolder(folderName: String) {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val appDatabase = local.dbHolder.value
        val dao = appDatabase.bookShelfDao()
        // New folders go after the existing ones in orderFile: with a current maximum of 2.0, the
        // new folder gets 3.0. createTime is in whole seconds, because the division is on Long.
        val maxOrder = appDatabase.bookShelfDao().getBookShelfFolderOrderMax(userId) + 1.0F
        val timeStamp = System.currentTimeMillis() / 1000
        // A folder row uses its name as tId.
        dao.insert(
            BookShelfEntity(
                userId = userId,
                tId = folderName,
                folderName = folderName,
                order = 0.0F,
                orderFile = maxOrder,
                createTime = timeStamp
            )
        )
    }

    /**
     * FolderRenameAction with mode 1 and no new name runs inside one database transaction;
     * renameFolder uses the same action with mode 0 and a new name.
     */
    override fun deleteFolder(folderName: String) {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val holder = local.dbHolder
        val action = FolderRenameAction(local, userId, folderName, 1)
        holder.value.runInTransaction(action)
    }

    /**
     * Same server call as addBookToCloud, but with the add flag 0 and zero times. No local row is
     * changed here.
     */
    override fun removeBookFromCloud(id: String): Single<MessageModel> {
        val remote = coreStore.network
        val bookId = id.toInt()
        return remote.api.bookshelfSave(bookId, 0, 0, 0.0F, 0.0F, "")
            .compose(SingleErrorResolver())
    }

    override fun deleteSingleBookShelf(bookId: Int): Completable {
        // The local delete happens only on subscription. Single.merge subscribes to both sources,
        // and ignoreElements passes on only completion or the first error. A failing server call
        // does not restore the deleted local row.
        val localDelete = Single.just(bookId)
            .doOnSuccess {
                coreStore.database.dbHolder.value.bookShelfDao()
                    .delete(coreStore.currentUserId(), bookId)
            }
        val cloudDelete = coreStore.network.api.bookshelfSave(bookId, 0, 0, 0.0F, 0.0F, "")

        return Single.merge(localDelete, cloudDelete).ignoreElements()
    }

    /**
     * Each emission is the user's complete book list, with pinned rows first by top and the rest
     * by orderFile descending, converted row by row with toShelfBook.
     */
    override fun getBookShelf(): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.extendBookShelfDao()
        // bookId>0 keeps only books; folder rows are the ones getBookShelfFolder selects with
        // bookId == 0.
        // RxRoom re-runs the query whenever a listed table changes; a table read by the query but
        // missing here would not trigger new emissions.
        return dao.observeShelf(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `bookChecked`, `totalPv`, `sourceTotalPv`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0  order by top desc,`orderFile` desc)",
            arrayOf(userId)
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /** One page of the user's collected books of the given section (5 is audio), from the offset. */
    fun getHistoryList(limit: Int, mode: Int, offset: String, section: String): Single<List<app.bookstore.model.CollectBook>> =
        coreStore.network.api.pullBookShelfUpdate(offset, limit, mode, section)
            .compose(SingleErrorResolver())
            .map { page ->
                page.data.map { app.bookstore.model.CollectBook(it.bookId, it.bookName, it.cover?.vert ?: "", it.chapterTitle, it.lastChapterTitle, it.bookType) }
            }

    /** Which of the given book ids (as strings) are on the signed-in user's shelf. */
    fun isBooksInBookshelf(bookIds: List<String>): Single<List<String>> =
        getBookShelfAll().firstOrError().map { shelf ->
            val onShelf = shelf.map { it.book.bookId.toString() }.toSet()
            // firstOrError takes one snapshot of the shelf instead of following it. The result
            // keeps the input order and duplicates, and string ids compare exactly: with only book
            // 7 on the shelf, ["7","07","9","7"] gives ["7","7"].
            bookIds.filter { it in onShelf }
        }

    /**
     * Unlike getBookShelf, there is no bookId filter, so folder rows and books come together,
     * sorted by top and then by `order` rather than orderFile.
     */
    override fun getBookShelfAll(): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.extendBookShelfDao()
        return dao.observeShelf(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `bookChecked`, `totalPv`, `sourceTotalPv`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? order by top desc,`order` desc)",
            arrayOf(userId)
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /**
     * Counts rows in book_shelf, not extend_book_shelf, for the userId argument rather than the
     * current user: books (bookId > 0) whose bookUpdateState is 1. removeShelfFromCollection waits
     * on its first value.
     */
    override fun countUpdatedBooks(userId: Int): Flowable<Int> {
        val dao = coreStore.database.dbHolder.value.bookShelfDao()
        return dao.observeCount(
            "select count(*) from book_shelf where userId=? and bookUpdateState=1 and bookId >0",
            arrayOf(userId)
        )
    }

    /**
     * Examples: "Sci" matches only rows named "Sci". The fixed name matches rows with that name
     * and rows with an empty name. "" matches the empty-name rows only through the plain
     * comparison, because the CASE gives NULL and `folderName = NULL` is never true.
     */
    override fun getBookShelfFileWithFolderDefault(folderName: String): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.extendBookShelfDao()
        // For the default folder, books stored with an empty folder name are matched as well.
        // Bind order follows the placeholders: userId, folderName for the plain match, folderName
        // again for the CASE, then the fixed name it is compared with.
        // The CASE comparison is exact, so a folderName differing from this string in any
        // character does not pick up the empty-name rows.
        return dao.observeShelf(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `bookChecked`, `totalPv`, `sourceTotalPv`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0 and (folderName =? or folderName = (case when ? is ? then '' end)) order by top desc,orderFile desc )",
            arrayOf(userId, folderName, folderName, "\u6211\u7684\u66f8\u67b6")
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /**
     * Folder rows only, for the current user, sorted like getBookShelfAll.
     */
    override fun getBookShelfFolder(): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.extendBookShelfDao()
        return dao.observeShelf(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `bookChecked`, `totalPv`, `sourceTotalPv`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId == 0  order by top desc,`order` desc)",
            arrayOf(userId)
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /**
     * Reads book_shelf through bookShelfDao rather than extend_book_shelf, and keeps only rows
     * whose top is exactly 2.
     */
    override fun getDefaultFolder(): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.bookShelfDao()
        return dao.observeShelf(
            "select * from book_shelf where userId=? and top == 2",
            arrayOf(userId)
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /**
     * Emits an empty list while the book is not on the shelf, so a caller checks whether the list
     * is empty rather than waiting for an item.
     */
    override fun getFavoriteBookShelf(bookId: Int): Flowable<List<ShelfBookItem>> {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = local.dbHolder.value.extendBookShelfDao()
        return dao.observeShelf(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `bookChecked`, `totalPv`, `sourceTotalPv`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)",
            arrayOf(userId, bookId)
        )
            .map { it.map { item -> item.toShelfBook() } }
    }

    /**
     * The section is read from the cache when the method is called. Each group in the response
     * keeps its key, and its entries are mapped one by one with toModel.
     */
    override fun getShelfGradeBook(): Single<Map<String, List<ShelfGradeBook>>> {
        val remote = coreStore.network
        val section = coreStore.cache.getSection()
        return remote.api.getShelfGradeBooks(section)
            .compose(SingleErrorResolver())
            .map { data ->
                val model = mutableMapOf<String, List<ShelfGradeBook>>()
                for ((k, v) in data) {
                    model[k] = v.map {
                        it.toModel()
                    }
                }

                return@map model
            }
    }

    /**
     * Unlike most calls here, the result does not pass through SingleErrorResolver, so errors
     * reach the caller as the API raises them.
     */
    override fun markUnlikeRecommendBook(bookId: Int): Single<Message> {
        val remote = coreStore.network
        val section = coreStore.cache.getSection()
        return remote.api.dislikeGradeBook(bookId, section)
            .map { it.toModel() }
    }

    /**
     * Order: fetch the server shelf for the given userId, give the raw body text to syncPull, then
     * push the local shelf with the same tid. The push uses the current user, not the userId
     * argument. If the pull fails, no push happens.
     */
    override fun pullCloudBookShelfAllWithResponse(userId: Int, tid: String): Completable {
        return coreStore.network.api.pullBookshelf(userId, tid)
            .map { body -> coreStore.database.syncPull(body.string()) }
            .compose(SingleErrorResolver())
            .flatMapCompletable { pushCloudBookShelfAllWithResponse(tid) }
    }

    override fun pullCloudBookShelfAudioBook(
        page: Int,
        pageSize: Int,
        type: String,
        tid: String
    ): Single<List<ShelfGradeBook>> {
        // Each entry in the page's data is mapped to ShelfGradeBook with toModel; page and
        // pageSize go to the API unchanged.
        return coreStore.network.api.pullBookShelfUpdate(type, page, pageSize, tid)
            .compose(SingleErrorResolver())
            .map {
                it.data.map { bean -> bean.toModel() }
            }
    }

    /**
     * isMigration comes from the cache key "uer_is_migration:" plus the user id and defaults to
     * false. The DAO read is the argument of Single.just, so it runs when this method is called,
     * not on subscribe. An empty shelf filters to an empty Maybe, which completes without pushing
     * and without savePushResult.
     */
    override fun pushCloudBookShelfAllWithResponse(tid: String): Completable {
        val cache = coreStore.cache
        val userId = coreStore.currentUserId()
        val isMigration = cache.getBoolean("uer_is_migration:" + userId, false)
        val local = coreStore.database
        val currentUserId = coreStore.currentUserId()
        return Single.just(
            local.dbHolder.value.bookShelfDao().getBookShelfAll(currentUserId)
        )
            .filter { it.isNotEmpty() }
            .flatMapSingleElement { shelves -> coreStore.network.pushBookShelf(shelves, isMigration, tid).compose(SingleErrorResolver()) }
            .flatMapCompletable { result ->
                Completable.fromAction { coreStore.database.savePushResult(result) }
            }
    }

    override fun updateBookOrder(order: Float, tid: String) {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val holder = local.dbHolder
        // TopOrderUpdateAction gets the order, the tid and the current user, and runs inside one
        // database transaction.
        val action = TopOrderUpdateAction(local, order, tid, userId)
        holder.value.runInTransaction(action)
    }

    /** Removes the update mark of every book on the current user's shelf. */
    fun clearUpdateMark() {
        coreStore.database.dbHolder.value.bookShelfDao().markUpdated(coreStore.currentUserId(), false)
    }

    /** Files a shelf book under the folder ("" is the default folder). */
    fun moveBookToFolder(bookId: Int, folderName: String) {
        // Changes only local rows, through the same database helper that addToDefaultLibrary and
        // addToLibrary use; the server is not told.
        coreStore.database.moveBookToFolder(coreStore.currentUserId(), bookId, folderName)
    }

    /** Files each shelf book under the folder; answers how many shelf books carry an update mark. */
    fun removeShelfFromCollection(bookIds: Set<Int>, folderName: String): Int {
        bookIds.forEach { moveBookToFolder(it, folderName) }
        // blockingFirst holds the calling thread until countUpdatedBooks emits its first value for
        // the current user.
        return countUpdatedBooks(coreStore.currentUserId()).blockingFirst()
    }

    /** Takes each book off the shelf, here and in the cloud. */
    fun deletedBookshelfForCollection(bookIds: IntArray) =
        Completable.merge(bookIds.map { deleteSingleBookShelf(it).onErrorComplete() }).blockingAwait()

    /** Deletes each folder row. */
    fun removeCollection(folderNames: List<String>) = folderNames.forEach { deleteFolder(it) }

    fun renameFolder(folderName: String, newName: String) {
        val local = coreStore.database
        // Mode 0 with the new name. Because the action runs through runInTransaction, an exception
        // inside it rolls back every row it changed.
        val action = FolderRenameAction(local, coreStore.currentUserId(), folderName, 0, newName)
        local.dbHolder.value.runInTransaction(action)
    }

    /** Unpins a shelf row: its top goes back to 0. */
    fun cancelTop(tID: String) {
        coreStore.database.dbHolder.value.bookShelfDao().updateTop(0f, tID, coreStore.currentUserId())
    }

    override fun setTopOrderByTidUpdate(tID: String) {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        val appDatabase = local.dbHolder.value
        // Same steps as setTopOrderByTid: the row gets one more than the user's current maximum
        // top.
        val top = (appDatabase.bookShelfDao().getBookShelfTopMax(userId) + 1).toFloat()
        appDatabase.bookShelfDao().updateTop(top, tID, userId)
    }

    // The reader's side of the shelf (BookshelfRepository).

    override fun observeCachedChapterIds(bookId: Int): Flowable<List<Int>> =
        RxStore.createFlowable("cached_chapter_ids") { coreStore.dbChapterIds(bookId).sorted() }

    /**
     * The key matches the one that subscribeChapters and updateChapterStatus pass to
     * CacheSync.invalidate, just as "cached_chapter_ids" above matches the one getChapterContent
     * invalidates.
     */
    override fun observeSubscribedChapterIds(bookId: Int): Flowable<List<Int>> =
        RxStore.createFlowable("subscribed_chapter_ids") { getSubscribedChapterIds(bookId) }

    /** Whether the user has read in the book, again after every change of the library table. */
    override fun observeBookInHistory(bookId: Int): Flowable<Boolean> =
        coreStore.database.dbHolder.value.libraryDao()
            .observeLibraryRows(bookId, coreStore.currentUserId())
            .map { rows -> rows.any { it.chapterId > 0 } }

    /** The chapters of the book the user bought; none without a signed-in user. */
    override fun getSubscribedChapterIds(bookId: Int): Single<List<Int>> {
        // A user id of 0 or below counts as signed out, and the empty list comes back without a
        // request.
        if (coreStore.currentUserId() <= 0) return Single.just(emptyList())
        return coreStore.network.api.getOrderedChapters(bookId, true)
            .map { it.chapterIds }
            .resolve()
    }

    /**
     * Each call builds a new BookDataRepository on the same coreStore, as getCloudReadLog and
     * setAutoSubscribe also do.
     */
    override fun getBookFreeInfo(bookId: Int): Single<BookFreeInfo> = BookDataRepository(coreStore).getBookFreeInfo(bookId)

    /**
     * The chapter's text: from the device when kept there (useCache and no forceUpdate), else from
     * the server, which buys it from the balance when autoSubscribe is set and the user can pay. A chapter
     * the server does not hand out fails with its code (5002 sign-in, 9006 too few coins, 9008
     * locked). A chapter read from the server is kept on the device and the new balance is cached.
     */
    override fun getChapterContent(
        bookId: Int, chapterId: Int, useCache: Boolean, forceUpdate: Boolean, autoSubscribe: Boolean, type: String, preview: Boolean
    ): Single<ChapterDetail> {
        val store = CacheClient.openChapterStore(bookId)
        val adapter = coreStore.cache.moshi().adapter(ChapterDetailModel::class.java)
        // A chapter never stored, or useCache false, or forceUpdate set, leaves cached null and
        // falls through to the network.
        val cached = if (useCache && !forceUpdate) store.decodeString(chapterId.toString()) else null
        if (cached != null) {
            // Parsing runs on subscribe; !! turns a JSON null into a NullPointerException
            // delivered as the Single's error.
            return Single.fromCallable { adapter.fromJson(cached)!!.toChapterDetail() }
        }
        return coreStore.network.getChapterNew(autoSubscribe, type, preview, bookId, chapterId)
            .map { model ->
                if (model.status != 1) throw ResolvedErrorException(model.code, model.message)
                // balance is optional in the response; only when it is present is the cached
                // balance replaced.
                model.balance?.let { coreStore.cache.updateBalance(it.balance) }
                // Stores model.detail, not the whole response, under the chapter id, which is the
                // key read above. It is stored even when the caller passed useCache false.
                store.encode(chapterId.toString(), adapter.toJson(model.detail))
                // Comes after the write, so observers that recompute the cached ids already see
                // this chapter.
                CacheSync.invalidate("cached_chapter_ids")
                // price sits outside model.detail, so it is copied onto the result here; a chapter
                // read from the cache keeps whatever price toChapterDetail gives it.
                model.detail.toChapterDetail().also { it.price = model.price }
            }
            .resolve()
    }

    /**
     * ChapterDownloadListMapper is passed directly as the mapping function.
     */
    override fun getDownloadList(bookId: Int, chapterId: Int): Single<ChapterDownloadList> =
        coreStore.network.api.getChapterDownload(bookId, chapterId)
            .map(ChapterDownloadListMapper)
            .resolve()

    /** The first chapter the user reserved in the book; fails when there is none. */
    override fun getReserveChapter(bookId: Int): Single<ReserveChapter> =
        coreStore.network.api.getUserFreeChapters(bookId)
            .map { ReserveChapterMapper(it).items.first() }
            .resolve()

    /** The book's detail with the user's record of it. */
    override fun getBook(bookId: Int): Single<BookDetail> = coreStore.book(bookId, false)
        .map { book ->
            val row = coreStore.database.dbHolder.value.libraryDao()
                .getLibrary(coreStore.currentUserId(), bookId)
            // A book the user has never opened has no library row and gets an empty BookExtension
            // for its id.
            BookDetail(book, bookExtension = row?.toBookExtension() ?: BookExtension(bookId))
        }
        .resolve()

    /**
     * Keeps where reading stopped (the library row and a history record), then reports it to the
     * server; a failed report leaves the local record.
     */
    override fun saveReadLog(bookId: Int, chapterId: Int, chapterTitle: String, timestamp: Int, chapterIndex: Int): Completable =
        Completable.fromAction {
            val userId = coreStore.currentUserId()
            val libraryDao = coreStore.database.dbHolder.value.libraryDao()
            // An existing row is reused, so fields other than the read position stay; otherwise a
            // new row is created for this user.
            val entry = libraryDao.getLibrary(userId, bookId) ?: LibraryEntity(bookId, uid = userId)
            libraryDao.insert(
                entry.copy(chapterId = chapterId, chapterIndex = chapterIndex, chapterTitle = chapterTitle, readTime = timestamp.toLong())
            )
            // andThen starts the server report only after these local writes finish; if a local
            // write throws, the report is skipped and the error reaches the caller.
            coreStore.database.saveChapterProgress(bookId, chapterId, userId, 0)
        }.andThen(
            coreStore.network.addReadLog(bookId, chapterId, 0, chapterTitle, timestamp.toLong()).onErrorComplete()
        )

    /** Buys the chapters (from the balance when useBalance is set); the balance is asked for again. */
    override fun subscribeChapters(bookId: Int, chapterIds: IntArray, useBalance: Boolean): Completable =
        coreStore.network.api.batchSubscribeChapter(ChapterBatchModel(bookId, chapterIds, useBalance, 1))
            .ignoreElement()
            .doOnComplete {
                // refresh and the invalidation run only after the purchase call succeeds. Nothing
                // is refreshed on failure.
                coreStore.refresh()
                CacheSync.invalidate("subscribed_chapter_ids")
            }
            .resolveCompletable()

    /**
     * Delegates to a new BookDataRepository on the same coreStore.
     */
    override fun getCloudReadLog(bookId: Int): Single<ReadLog> = BookDataRepository(coreStore).getReadLog(bookId)

    /**
     * Same delegation as getCloudReadLog, with the flag passed unchanged.
     */
    override fun setAutoSubscribe(bookId: Int, subscribe: Boolean) = BookDataRepository(coreStore).setAutoSubscribe(bookId, subscribe)

    /**
     * Both ids are ignored; only the "subscribed_chapter_ids" key is invalidated.
     */
    override fun updateChapterStatus(bookId: Int, chapterId: Int) = CacheSync.invalidate("subscribed_chapter_ids")
}
