/*
 * Reads and writes an app's user, shelf, book, library, reading-history, order and shelf-sync
 * tables, reaching every DAO through db.target. The shelf has the most logic. syncPull rebuilds a
 * user's shelf from a cloud json reply in one transaction. cloudSync upserts each cloud book and
 * then shelves it, and addBookToShelf gives new books sort values, renumbering through
 * reorderShelf once those values reach 10000. The user helpers load the stored login user, change
 * a few fields and write the row back. Most calls block on the caller's thread, but
 * bookShelfMigration and updateBookShelfInfo do their inserts inside a Single subscribed on
 * Schedulers.io().
 */
package com.elritix.data.database

import com.elritix.data.network.model.UserVipOwnerModel

import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.BookShelfPullDataModel
import com.squareup.moshi.Moshi
import io.reactivex.Flowable
import okhttp3.ResponseBody
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import entity.BookEntity
import entity.ExtendBookShelfEntity
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.ShelfOpEntity
import entity.ShelfSyncEntity
import entity.UserEntity

class LocalProvider(val db: DatabaseHolder) {

    /** The same holder under the names its callers use. */
    val dbProvider: DatabaseHolder get() = db
    val holder: DatabaseHolder get() = db
    val local: DatabaseHolder get() = db
    val databaseHolder: DatabaseHolder get() = db
    val dbHolder: DatabaseHolder get() = db
    val provider: DatabaseHolder get() = db
    /**
     * The same database object that every method below reaches through db.target.
     */
    val appDatabase: AppDatabase get() = db.target

    fun readingDao(): BookmarkDao = db.target.readingDao()

    /** The logged-in user's token, again on every change; "" when no one is logged in. */
    fun observeToken(): Flowable<String> =
        db.target.userDao().observeLoginUserList().map { it.firstOrNull()?.token ?: "" }.distinctUntilChanged()

    /**
     * Emits 0 when there is no login user, and emits only when the id changes.
     */
    fun observeUserIdChanged(): Flowable<Int> = rxUserIdChanged()

    fun observeUser(): Flowable<UserEntity> = observeLoginUser()

    fun observeLibrary(uid: Int): Flowable<List<LibraryEntity>> = db.target.libraryDao().observeLibrary(uid)

    /** The logged-in user's id; CoreStore points it at its cache. */
    var currentUserId: () -> Int = { db.target.userDao().getLoginUser()?.uid ?: 0 }

    /**
     * Replaces the user's shelf with the cloud shelf in json, in one transaction. The pull and push
     * replies hold one flat "list": books (type 1) and folders (type 2); a book names its folder by
     * parent_tid. Entries whose status isn't 1 were removed.
     */
    fun syncPull(json: String) {
        // When the json is the literal null or has no data, the method returns before deleting
        // anything, so the stored shelf stays. Moshi throws on malformed json, which also happens
        // before the delete.
        val list = Moshi.Builder().build().adapter(BookShelfPullDataModel::class.java).fromJson(json)?.data ?: return
        // Removed entries are dropped before the folder map is built, so a removed folder can't
        // lend its name to a book.
        val items = list.filter { it.status == 1 }
        // Maps each folder's tid to its name, and a duplicate tid keeps the last name. For
        // example, a folder with tid "f7" named "Later" gives a book with parentTid "f7" the
        // folder name "Later". A parentTid with no matching folder gives "".
        val folders = items.filter { it.type == 2 }.associate { it.tid to it.folderName }
        // Read once, so every row written in this pull carries the same user id.
        val uid = currentUserId()
        val database = db.target
        database.runInTransaction {
            val dao = database.bookShelfDao()
            // Wipes all of the user's shelf rows, including the default folder, which is why the
            // end of the block may insert it again.
            dao.deleteAllOf(uid)
            items.forEach { item ->
                val tid = item.tid.ifEmpty { item.bookId.toString() }
                // Only type 2 counts as a folder. Every other type, not only 1, is stored as a
                // book.
                if (item.type == 2) {
                    dao.insert(
                        ExtendBookShelfEntity(
                            userId = uid, tId = tid, folderName = item.folderName, top = item.top,
                            orderFile = item.orderFile, createTime = item.addTime
                        )
                    )
                } else {
                    // The vertical cover, or "" when the item has none, is stored in both cover
                    // and vert.
                    val cover = item.cover?.vert.orEmpty()
                    dao.insert(
                        ExtendBookShelfEntity(
                            userId = uid, bookId = item.bookId, bookName = item.bookName,
                            bookChapters = item.chapterCount, bookUpdate = item.updateTime,
                            lastChapterId = item.lastChapterId, lastChapterTitle = item.lastChapterTitle,
                            bookStatus = item.serialStatus, cover = cover, vert = cover, tId = tid,
                            folderName = folders[item.parentTid].orEmpty(), top = item.top,
                            order = item.order, createTime = item.addTime
                        )
                    )
                }
            }
            // The cloud's shelf may hold no default folder; the local shelf keeps one (as IntDefaultFolderWorker made it).
            if (items.none { it.type == 2 && it.top == 2 }) insertDefaultFolder(uid)
        }
    }

    /** The push reply is the shelf the server now keeps; it replaces the local one. */
    fun savePushResult(result: ResponseBody) = syncPull(result.string())

    /** Puts a book on the shelf into a folder; "" is the default folder. */
    fun moveBookToFolder(uid: Int, bookId: Int, folderName: String) =
        db.target.bookShelfDao().moveToFolder(uid, bookId, folderName)

    /** Notes that the user's shelf changed here and must be pushed to the cloud. */
    fun markShelfChanged(uid: Int) = db.target.shelfOpDao().saveShelfRecord(ShelfOpEntity(uid = uid, op = 1))

    /**
     * Passes the DAO's stream through unchanged.
     */
    fun observeLoginUser(): Flowable<UserEntity> {
        return db.target.userDao().observeLoginUser()
    }

    /**
     * Keeps the stored localSetting, localMark and localStatus on the incoming user, so a server
     * refresh doesn't erase them. The passed object is modified. Without a stored login user,
     * nothing is written at all.
     */
    fun mergeUserInfo(user: UserEntity) {
        val dao = db.target.userDao()
        val oldUser = dao.getLoginUser()
        oldUser?.let {
            user.localSetting = it.localSetting
            user.localMark = it.localMark
            user.localStatus = it.localStatus
            dao.update(user)
        }
    }

    /**
     * Changes only the two VIP fields on the stored login row. It does nothing when no one is
     * logged in.
     */
    fun updateUserVipOwner(userVipOwner: UserVipOwnerModel) {
        val dao = db.target.userDao()
        val oldUser = dao.getLoginUser()
        oldUser?.let {
            it.vipStatus = userVipOwner.vipStatus
            it.vipLabel = userVipOwner.vipLabel
            dao.update(it)
        }
    }

    /**
     * Inside apply, this.level is the entity's field and the bare level is the parameter.
     */
    fun updateUserLevel(level: Int, score: Int, nextScore: Int) {
        val dao = db.target.userDao()
        val oldUser = dao.getLoginUser()
        oldUser?.apply {
            this.level = level
            this.score = score
            this.nextScore = nextScore
            dao.update(this)
        }
    }

    /**
     * Sets the flag to true. Nothing in this class sets it back to false.
     */
    fun setUserFlag() {
        val dao = db.target.userDao()
        val oldUser = dao.getLoginUser()
        oldUser?.let {
            it.flag = true
            dao.update(it)
        }
    }

    /**
     * The DAO emits a list. Its first id, or 0 when it is empty, is mapped, and repeats are
     * dropped, so 5, 5, 0 reaches subscribers as 5, 0.
     */
    fun rxUserIdChanged(): Flowable<Int> {
        return db.target.userDao().observeLoginUserId()
            .map { it.firstOrNull() ?: 0 }
            .distinctUntilChanged()
    }

    /**
     * Saves the user, then clears that user's library rows, shelf records, sign records and
     * reading progress. deleteFavoriteBooks takes no user id. These steps are separate calls with
     * no transaction around them.
     */
    fun saveUser(user: UserEntity) {
        val database = db.target
        database.userDao().save(user)
        val userId = user.uid
        database.libraryDao().deleteByUserId(userId)
        database.libraryDao().deleteFavoriteBooks()
        database.shelfOpDao().deleteShelfRecord(userId)
        database.signRecordDao().deleteSignRecord(userId)
        database.historyOpDao().innerDeleteBookProgress(userId)
    }

    /**
     * Saves the book in every case, with bookUpdateTime set to now in seconds. The return value
     * differs by case: a new book returns the passed object without that timestamp, an unchanged
     * one returns the old row, and a changed one returns the copy that was saved.
     */
    fun upsertBook(book: BookEntity): BookEntity {
        val database = db.target
        val old = database.bookDao().getBook(book.bookId)
        if (old == null) {
            database.bookDao().saveBook(
                book.copy(bookUpdateTime = System.currentTimeMillis() / 1000L)
            )
            return book
        }
        if (book.chapterUpdateTime == old.chapterUpdateTime && book.copyright == old.copyright) {
            database.bookDao().saveBook(
                book.copy(bookUpdateTime = System.currentTimeMillis() / 1000L)
            )
            return old
        }
        // keep the update mark once set, or set it when a newer chapter arrived
        val hasUpdate = book.chapterUpdateTime > old.chapterUpdateTime &&
            book.lastChapterId != old.lastChapterId || old.bookUpdateState
        // chapterLatestUpdate is carried over from the stored row, so the incoming value is
        // ignored.
        val new = book.copy(
            bookUpdateTime = System.currentTimeMillis() / 1000L,
            chapterLatestUpdate = old.chapterLatestUpdate,
            bookUpdateState = hasUpdate
        )
        database.bookDao().saveBook(new)
        return new
    }

    fun insertBooks(books: ArrayList<BookEntity>, ignore: Boolean) {
        db.target.bookDao().insert(books, ignore)
    }

    fun deleteUserData(it: Int) {
        db.target.userDataDao().deleteUserData(it)
    }

    /**
     * When no row exists, a new LibraryEntity for the book is returned without being saved.
     */
    fun getShelfInfo(userId: Int, bookId: Int): LibraryEntity {
        return db.target.libraryDao().getLibrary(userId, bookId) ?: LibraryEntity(bookId)
    }

    fun addBookToShelf(book: BookEntity, userId: Int, folderName: String) {
        val database = db.target
        // The lookup key is the book id as text, matching the tId given below. A book already on
        // the shelf is left as it is, and its folder is not changed.
        val folderBook = database.bookShelfDao().getShelfBook(userId, book.bookId.toString())
        var maxOrderFile = database.bookShelfDao().getMaxOrderFile(userId)
        var maxOrder = database.bookShelfDao().getMaxOrder(userId)
        // Renumbering runs before a new book is added. The new book then takes max + 1 in both
        // sort columns.
        if (folderBook == null && (maxOrder >= 10000.0f || maxOrderFile >= 10000.0f)) {
            // the sort values grew too large, renumber them
            database.runInTransaction(Runnable {
                // A max of 10000.0 prints as "10000.0", whose integer part has 5 digits, so
                // reorderShelf always renumbers here. The maxima are then read again so the new
                // book sorts after the new values.
                reorderShelf(userId, 10000.0f)
                maxOrderFile = database.bookShelfDao().getMaxOrderFile(userId)
                maxOrder = database.bookShelfDao().getMaxOrder(userId)
            })
        }
        if (folderBook == null) {
            val shelfBook = ExtendBookShelfEntity()
            shelfBook.userId = userId
            shelfBook.sectionId = book.sectionId
            shelfBook.bookUpdate = book.bookUpdateTime
            shelfBook.bookStatus = book.status
            shelfBook.bookChapters = book.chapterCount
            shelfBook.lastChapterId = book.lastChapterId
            shelfBook.lastChapterTitle = book.lastChapterTitle
            shelfBook.bookId = book.bookId
            shelfBook.bookName = book.name
            shelfBook.subClassName = book.subcategory
            shelfBook.cover = book.cover
            shelfBook.tId = shelfBook.bookId.toString()
            shelfBook.folderName = folderName
            shelfBook.orderFile = maxOrderFile + 1f
            shelfBook.order = maxOrder + 1f
            // 0 marks a plain entry. The default folder uses 2, which syncPull and
            // bookShelfMigration check for.
            shelfBook.top = 0
            shelfBook.createTime = System.currentTimeMillis() / 1000L
            shelfBook.bookUpdateState = false
            shelfBook.bookChecked = 0
            database.bookShelfDao().insert(shelfBook)
        }
    }

    /**
     * The default folder uses the same fixed string for its tId and its name, sort values of 0 and
     * top = 2, and a creation time in seconds.
     */
    fun insertDefaultFolder(userId: Int) {
        db.target.bookShelfDao().insert(
            ExtendBookShelfEntity(
                userId = userId,
                tId = "我的書架",
                folderName = "我的書架",
                orderFile = 0f,
                order = 0f,
                top = 2,
                createTime = System.currentTimeMillis() / 1000
            )
        )
    }

    /**
     * Matches by bookId. Local books on both sides and local-only books become identical fresh
     * entities, while cloud-only entries are used as given. Local books and the folder count are
     * read when this method is called, but the default folder and all inserts happen only when the
     * Single is subscribed.
     */
    fun bookShelfMigration(
        could: ArrayList<ExtendBookShelfEntity>,
        userId: Int
    ): Single<MutableList<ExtendBookShelfEntity>> {
        val database = db.target
        val localBooks = database.extendBookDao().getExtendBookShelf(userId)
        val syncedBooks = localBooks.filter { localBook ->
            could.find { localBook.bookId == it.bookId } != null
        }.map {
            ExtendBookShelfEntity(
                userId = userId,
                sectionId = it.book.sectionId,
                bookStatus = it.book.status,
                bookUpdate = it.book.bookUpdateTime,
                bookChapters = it.book.chapterCount,
                lastChapterId = it.book.lastChapterId,
                lastChapterTitle = it.book.lastChapterTitle,
                isGive = it.isGive,
                bookId = it.bookId,
                bookName = it.book.name,
                subClassName = it.book.subcategory,
                cover = it.book.cover,
                badgeText = it.badgeText,
                badgeColor = it.badgeColor,
                tId = it.bookId.toString(),
                folderName = "",
                orderFile = 0f,
                order = 0f,
                top = 0,
                createTime = it.favTime,
                bookUpdateState = it.book.bookUpdateState
            )
        }
        // These cloud objects are inserted unchanged except for folderName, keeping their own
        // userId and sort values.
        val cloudOnlyBooks = could.filter { cloudBook ->
            localBooks.find { cloudBook.bookId == it.bookId } == null
        }
        val localOnlyBooks = localBooks.filter { localBook ->
            could.find { localBook.bookId == it.bookId } == null
        }.map {
            ExtendBookShelfEntity(
                userId = userId,
                sectionId = it.book.sectionId,
                bookStatus = it.book.status,
                bookUpdate = it.book.bookUpdateTime,
                bookChapters = it.book.chapterCount,
                lastChapterId = it.book.lastChapterId,
                lastChapterTitle = it.book.lastChapterTitle,
                isGive = it.isGive,
                bookId = it.bookId,
                bookName = it.book.name,
                subClassName = it.book.subcategory,
                cover = it.book.cover,
                badgeText = it.badgeText,
                badgeColor = it.badgeColor,
                tId = it.bookId.toString(),
                folderName = "",
                orderFile = 0f,
                order = 0f,
                top = 0,
                createTime = it.favTime,
                bookUpdateState = it.book.bookUpdateState
            )
        }
        // local-only books first, then cloud-only books, then books present on both sides
        val mergedShelf = mutableListOf<ExtendBookShelfEntity>().apply {
            addAll(localOnlyBooks)
            addAll(cloudOnlyBooks)
            addAll(syncedBooks)
        }
        // A null count is treated as 0, meaning no default folder exists yet.
        val topFolderCount = database.bookShelfDao().getTopFolderCount(userId) ?: 0
        return Single.just(mergedShelf)
            .map {
                if (topFolderCount == 0) {
                    insertDefaultFolder(userId)
                }
                // Every merged entry is put into this folder, replacing the "" set above and any
                // folder name the cloud gave. The value is "" when no top folder exists.
                val topFolderName = getTopFolderName(userId)
                val shelfDao = db.target.bookShelfDao()
                mergedShelf.forEach { book ->
                    book.folderName = topFolderName
                    shelfDao.insert(book)
                }
                mergedShelf
            }
            .subscribeOn(Schedulers.io())
    }

    fun saveChapterProgress(
        bookId: Int,
        chapterId: Int,
        userId: Int,
        percentProgress: Int
    ) {
        // readTime is the current time in seconds, narrowed to Int.
        db.target.historyOpDao().saveBookProgress(
            HistoryOpEntity(
                id = null, uid = userId, bookId = bookId, chapterId = chapterId,
                readTime = (System.currentTimeMillis() / 1000L).toInt(), progress = percentProgress
            )
        )
    }

    /** Records that the user read the chapter at [readTime] (seconds). */
    fun updateReadingHistory(userId: Int, bookId: Int, chapterId: Int, readTime: Int) {
        // Uses the same DAO call as saveChapterProgress but leaves progress at the entity's
        // default.
        db.target.historyOpDao().saveBookProgress(
            HistoryOpEntity(id = null, uid = userId, bookId = bookId, chapterId = chapterId, readTime = readTime)
        )
    }

    fun saveChapterRecord(
        bookId: Int,
        chapterId: Int,
        userId: Int
    ) {
        // The chapter id is stored in op, the field that markShelfChanged sets to 1.
        db.target.shelfOpDao().saveShelfRecord(
            ShelfOpEntity(id = null, bookId = bookId, uid = userId, op = chapterId)
        )
    }

    fun updateBookShelfInfo(
        couldShelf: ArrayList<ExtendBookShelfEntity>,
        userId: Int
    ): Single<ArrayList<ExtendBookShelfEntity>> {
        // Each entity in the caller's list gets userId set before its insert, and the same list is
        // emitted.
        return Single.just(couldShelf)
            .map {
                val shelfDao = db.target.bookShelfDao()
                couldShelf.forEach { book ->
                    book.userId = userId
                    shelfDao.insert(book)
                }
                couldShelf
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Decides from the value's text. For 10000.0 the text is "10000.0", whose integer part has
     * more than 4 digits, so it renumbers. For 123.5 the text is "123.5", which triggers none of
     * the three tests.
     */
    fun reorderShelf(uid: Int, beginOrder: Float) {
        val firstPart = beginOrder.toString().substring(0, beginOrder.toString().indexOf("."))
        val secondPart = beginOrder.toString().substring(beginOrder.toString().indexOf(".") + 1, beginOrder.toString().length)
        // renumber once the float sort value gets too long to stay precise
        val isNeedReorder = beginOrder.toString().length > 13 || firstPart.length > 4 || secondPart.length >= 7
        if (isNeedReorder) {
            // Folders get descending values. With 3 folders they get 3, 2 and 1.
            val orderFolder = db.target.bookShelfDao().getShelfFolders(uid)
            val size = orderFolder.size.toFloat()
            orderFolder
                .forEachIndexed { index, folderEntity ->
                    db.target.bookShelfDao().updateFolderOrder(
                        size - index,
                        folderEntity.tId,
                        uid
                    )
                }

            // Books also start from the folder count, so with 3 folders and 5 books their values
            // are 3, 2, 1, 0 and -1. Rows with a bookId above 0 use updateBookSort, and the others
            // are updated by tId and folder name.
            db.target.bookShelfDao().getShelfBooks(uid)
                .forEachIndexed { index, extendBook ->
                    if (extendBook.bookId > 0) {
                        db.target.bookShelfDao().updateBookSort(
                            size - index,
                            extendBook.tId,
                            uid
                        )
                    } else {
                        db.target.bookShelfDao().updateFolderBookOrder(
                            size - index,
                            extendBook.tId,
                            extendBook.folderName,
                            uid
                        )
                    }
                }
        }
    }

    fun deleteOrderBySku(skuId: String, channel: String) {
        db.target.orderDao().deleteOrderBySku(skuId, channel)
    }

    /** The server has confirmed the product's purchase: its order no longer waits among the payment orders. */
    fun updateOrderStatus(skuId: String, channel: String) = deleteOrderBySku(skuId, channel)

    /**
     * Each emitted id list is turned into books with a blocking lookup on the emitting thread. Ids
     * with no book row are dropped.
     */
    fun getAutoSubscribeBooks(userId: Int): Flowable<List<BookEntity>> {
        val database = db.target
        val bookDao = database.bookDao()
        return database.libraryDao()
            .getAutoSubscribeBookIds(userId)
            .map { ids ->
                ids.mapNotNull { bookDao.getBook(it) }
            }
    }

    /**
     * Builds one ShelfSyncEntity for each id in ids, each with uid, that id, the given id and
     * false, and saves them together.
     */
    fun updateBookOrder(id: Int, uid: Int, ids: IntArray) {
        val records = ids.map {
            ShelfSyncEntity(uid, it, id, false)
        }
        db.target.shelfSyncDao().updateBookOrder(records)
    }

    /**
     * Deletes the item, then stores a record with 0 and true for the same uid and id.
     */
    fun deleteShelfItem(id: Int, uid: Int) {
        val syncDao = db.target.shelfSyncDao()
        syncDao.deleteItem(uid, id)
        syncDao.uploadUserBookShelf(
            ShelfSyncEntity(uid, 0, id, true)
        )
    }

    fun getTopShelfBook(uid: Int): ExtendBookShelfEntity? {
        return db.target.bookShelfDao().getTopFolderBook(uid)
    }

    /** Puts the books of the cloud shelf on the user's shelf, each in its folder ("" is the default one). */
    fun cloudSync(uid: Int, list: List<CloudShelfModel>) {
        // All books share one transaction. The book from upsertBook is shelved, and addBookToShelf
        // skips books already shelved, so the folder name applies only to new ones.
        db.target.runInTransaction {
            list.forEach { m ->
                val book = upsertBook(
                    BookEntity(
                        bookId = m.id, name = m.title, cover = m.image?.vert ?: "", status = m.status,
                        lastChapterId = m.lastChapterId, lastChapterTitle = m.lastChapter, chapterUpdateTime = m.updateTime
                    )
                )
                addBookToShelf(book, uid, m.folderName)
            }
        }
    }

    /**
     * Returns "" when the user has no top folder.
     */
    fun getTopFolderName(uid: Int): String {
        return db.target.bookShelfDao().getTopFolderName(uid).orEmpty()
    }
}
