package com.elritix.data.database

import android.database.Cursor
import androidx.room.RoomDatabase
import entity.BookEntity
import entity.BookmarkEntity
import entity.ExtendBookShelfEntity
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.PaymentOrderEntity
import entity.ShelfOpEntity
import entity.ShelfSyncEntity
import entity.UserEntity
import io.reactivex.Flowable

class UserDao(db: RoomDatabase) : SqlDao(db) {
    private fun read(c: Cursor) = UserEntity(
        c.int("uid"), c.str("nick"), c.str("avatar"), c.str("mobile"), c.str("email"), c.int("email_verify"),
        c.long("regTime"), c.int("vipLevel"), c.long("vipTime"), c.long("vipExpiredTime"), c.int("coin"),
        c.int("premium"), c.int("dedicated_premium"), c.bool("checkedIn"), c.bool("vipState"),
        c.int("lastLoginType"), c.str("token"), c.longOrNull("lastLoginTime"), c.int("followAuthorNumber"),
        c.int("user_identity"), c.bool("user_short_story")
    ).apply {
        localSetting = c.int("localSetting")
        localMark = c.int("localMark")
        localStatus = c.int("localStatus")
        vipStatus = c.int("vipStatus")
        vipLabel = c.str("vipLabel") ?: ""
        level = c.int("level")
        score = c.int("score")
        nextScore = c.int("nextScore")
        flag = c.bool("flag")
        pendingCount = c.int("pendingCount")
    }

    private val loginSql = "select * from user where token is not NULL order by lastLoginTime desc"

    fun getLoginUser(): UserEntity? = queryOne("$loginSql limit 1", arrayOf(), ::read)

    fun findUser(uid: Int): UserEntity? = queryOne("select * from user where uid=?", arrayOf(uid), ::read)

    /** Every account that signed in here, the latest first, again after every change. */
    fun listByLastLoginTime(): Flowable<List<UserEntity>> =
        observe(arrayOf("user")) { query("select * from user order by lastLoginTime desc", arrayOf(), ::read) }

    /** The logged-in user, again after every change of the user table. */
    fun observeLoginUser(): Flowable<UserEntity> = observe(arrayOf("user")) { getLoginUser() }

    fun observeLoginUserList(): Flowable<List<UserEntity>> =
        observe(arrayOf("user")) { query("$loginSql limit 1", arrayOf(), ::read) }

    /** The logged-in user's id as a list of at most one. */
    fun observeLoginUserId(): Flowable<List<Int>> =
        observe(arrayOf("user")) { query("select uid from user where token is not NULL order by lastLoginTime desc limit 1", arrayOf()) { it.getInt(0) } }

    /** Inserts or replaces the row with the user's uid. */
    fun save(user: UserEntity) = exec(
        "insert or replace into user (uid, nick, avatar, mobile, email, email_verify, regTime, vipLevel, vipTime, " +
            "vipExpiredTime, coin, premium, dedicated_premium, checkedIn, vipState, lastLoginType, token, lastLoginTime, " +
            "followAuthorNumber, user_identity, user_short_story, localSetting, localMark, localStatus, vipStatus, " +
            "vipLabel, level, score, nextScore, flag, pendingCount) values " +
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        arrayOf(
            user.uid, user.nick, user.avatar, user.mobile, user.email, user.emailVerify, user.regTime, user.vipLevel,
            user.vipTime, user.vipExpiredTime, user.coin, user.premium, user.dedicatedPremium, user.checkedIn.sql(),
            user.vipState.sql(), user.lastLoginType, user.token, user.lastLoginTime, user.followAuthorNumber,
            user.userIdentity, user.userShortStory.sql(), user.localSetting, user.localMark, user.localStatus,
            user.vipStatus, user.vipLabel, user.level, user.score, user.nextScore, user.flag.sql(), user.pendingCount
        )
    )

    fun update(user: UserEntity) = save(user)

    /** Sets the signed-in user's coins and premium (bonus coins); the vouchers are not kept here. */
    fun updateBalance(coins: Int, premium: Int, @Suppress("UNUSED_PARAMETER") vouchers: Int) =
        exec("update user set coin=?, premium=? where uid=(select uid from user where token is not NULL order by lastLoginTime desc limit 1)",
            arrayOf(coins, premium))

    /** Writes one user's coins (balance) and premium coins (freeCoin). */
    fun updateUserBalance(userId: Int, balance: Int, freeCoin: Int) =
        exec("update user set coin=?, premium=? where uid=?", arrayOf(balance, freeCoin, userId))

    /** Marks the signed-in user as checked in today. */
    fun markCheckedIn() =
        exec("update user set checkedIn=1 where uid=(select uid from user where token is not NULL order by lastLoginTime desc limit 1)",
            arrayOf())

    fun insertUser(user: UserEntity) = save(user)

    fun updateUser(user: UserEntity) = save(user)

    fun deleteAll() = exec("delete from user", arrayOf())
}

class BookDao(db: RoomDatabase) : SqlDao(db) {
    /** Clears a book's update mark, bound to the book id. */
    val bookIdStatement = object : androidx.room.SharedSQLiteStatement(db) {
        override fun createQuery() = "update book set bookUpdateState=0 where bookId=?"
    }

    private fun read(c: Cursor) = BookEntity(
        c.int("bookId"), c.str("name") ?: "", c.str("cover") ?: "", c.int("sectionId"), c.int("status"),
        c.int("chapterCount"), c.int("lastChapterId"), c.str("lastChapterTitle") ?: "", c.str("subcategory") ?: "",
        c.long("chapterUpdateTime"), c.int("copyright"), c.long("bookUpdateTime"), c.long("chapterLatestUpdate"),
        c.bool("bookUpdateState")
    )

    fun getBook(bookId: Int): BookEntity? = queryOne("select * from book where bookId=?", arrayOf(bookId), ::read)

    fun findBook(bookId: Int): BookEntity? = getBook(bookId)

    fun saveBook(book: BookEntity) = write(book, false)

    /** With ignore, a book already stored keeps its row. */
    fun insert(books: List<BookEntity>, ignore: Boolean) = database.runInTransaction { books.forEach { write(it, ignore) } }

    private fun write(b: BookEntity, ignore: Boolean) = exec(
        "insert or ${if (ignore) "ignore" else "replace"} into book (bookId, name, cover, sectionId, status, " +
            "chapterCount, lastChapterId, lastChapterTitle, subcategory, chapterUpdateTime, copyright, bookUpdateTime, " +
            "chapterLatestUpdate, bookUpdateState) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        arrayOf(
            b.bookId, b.name, b.cover, b.sectionId, b.status, b.chapterCount, b.lastChapterId, b.lastChapterTitle,
            b.subcategory, b.chapterUpdateTime, b.copyright, b.bookUpdateTime, b.chapterLatestUpdate, b.bookUpdateState.sql()
        )
    )

    fun deleteBook(bookId: Int) = exec("delete from book where bookId=?", arrayOf(bookId))
}

class LibraryDao(db: RoomDatabase) : SqlDao(db) {
    internal fun read(c: Cursor) = LibraryEntity(
        c.int("bookId"), c.int("chapterId"), c.int("chapterPosition"), c.int("chapterIndex"),
        c.str("chapterTitle") ?: "", c.long("readTime"), c.int("uid"), c.long("favTime"), c.bool("autoSubscribe"),
        c.bool("isGive"), c.str("badgeText") ?: "", c.str("badgeColor") ?: "", c.bool("favorite")
    )

    fun getLibrary(uid: Int, bookId: Int): LibraryEntity? =
        queryOne("select * from library where bookId=? and uid=?", arrayOf(bookId, uid), ::read)

    fun find(uid: Int, bookId: Int): LibraryEntity? = getLibrary(uid, bookId)

    fun getBook(uid: Int, bookId: Int): LibraryEntity? = getLibrary(uid, bookId)

    fun insert(entity: LibraryEntity) = exec(
        "insert or replace into library (bookId, chapterId, chapterPosition, chapterIndex, chapterTitle, readTime, uid, " +
            "favTime, autoSubscribe, isGive, badgeText, badgeColor, favorite) values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
        arrayOf(
            entity.bookId, entity.chapterId, entity.chapterPosition, entity.chapterIndex, entity.chapterTitle,
            entity.readTime, entity.uid, entity.favTime, entity.autoSubscribe.sql(), entity.isGive.sql(),
            entity.badgeText, entity.badgeColor, entity.favorite.sql()
        )
    )

    fun deleteByUserId(uid: Int) = exec("delete from library where uid=?", arrayOf(uid))

    fun delete(bookId: Int, uid: Int) = exec("delete from library where bookId=? and uid=?", arrayOf(bookId, uid))

    fun updateAutoSubscribe(subscribe: Boolean, bookId: Int, uid: Int) =
        exec("update library set autoSubscribe=? where bookId=? and uid=?", arrayOf(subscribe.sql(), bookId, uid))

    /** The user's kept books, again after every change of the library table. */
    fun observeLibrary(uid: Int): Flowable<List<LibraryEntity>> =
        observe(arrayOf("library")) { query("select * from library where uid=?", arrayOf(uid), ::read) }

    fun deleteFavoriteBooks() = exec("delete from library where favorite=1", arrayOf())

    /** The user's row of the book (none or one), again after every change of the library table. */
    fun observeLibraryRows(bookId: Int, uid: Int): Flowable<List<LibraryEntity>> =
        observe(arrayOf("library")) { query("select * from library where bookId=? and uid=?", arrayOf(bookId, uid), ::read) }

    fun getAutoSubscribeBookIds(uid: Int): Flowable<List<Int>> = observe(arrayOf("library")) {
        query("select bookId from library where uid=? and autoSubscribe=1", arrayOf(uid)) { it.getInt(0) }
    }
}

/** A kept book with its book row, as the shelf merge reads them. */
class LibraryBook(val library: LibraryEntity, val book: BookEntity) {
    val bookId: Int get() = library.bookId
    val isGive: Boolean get() = library.isGive
    val badgeText: String get() = library.badgeText
    val badgeColor: String get() = library.badgeColor
    val favTime: Long get() = library.favTime
}

class ExtendBookDao(db: RoomDatabase, private val libraries: LibraryDao, private val books: BookDao) : SqlDao(db) {
    /** The user's kept books that have a book row, newest first. */
    fun getExtendBookShelf(uid: Int): List<LibraryBook> =
        query("select * from library where uid=? order by favTime desc", arrayOf(uid), libraries::read)
            .mapNotNull { lib -> books.getBook(lib.bookId)?.let { LibraryBook(lib, it) } }

    /** Rows of the extend_book view (a kept book with its book columns), again after every change. */
    fun observe(sql: String, args: Array<Any?>): Flowable<List<LibraryBook>> =
        observe(arrayOf("library", "book")) { query(sql, args, ::readExtendBook) }

    private fun readExtendBook(c: Cursor) = LibraryBook(
        libraries.read(c),
        BookEntity(
            bookId = c.int("bookId"), name = c.str("name") ?: "", cover = c.str("cover") ?: "",
            sectionId = c.intOrNull("sectionId") ?: 0, status = c.intOrNull("status") ?: 0,
            chapterCount = c.intOrNull("chapterCount") ?: 0, lastChapterId = c.intOrNull("lastChapterId") ?: 0,
            lastChapterTitle = c.str("lastChapterTitle") ?: "", subcategory = c.str("subcategory") ?: "",
            bookUpdateTime = c.longOrNull("bookUpdateTime") ?: 0L
        )
    )
}

/** Reads a book_shelf row, or an extend_book_shelf row with its extra columns. */
internal fun readShelf(c: Cursor) = ExtendBookShelfEntity(
    c.int("userId"), c.int("sectionId"), c.int("bookStatus"), c.long("bookUpdate"), c.int("bookChapters"),
    c.int("lastChapterId"), c.str("lastChapterTitle") ?: "", c.bool("isGive"), c.int("bookId"),
    c.str("bookName") ?: "", c.str("subClassName") ?: "",
    if (c.getColumnIndex("cover") >= 0) c.str("cover") ?: "" else "",
    c.str("badgeText") ?: "", c.str("badgeColor") ?: "", c.str("tId") ?: "", c.str("folderName") ?: "",
    c.float("orderFile"), c.float("order"), c.int("top"), c.long("createTime"), c.bool("bookUpdateState"),
    c.int("bookChecked")
).apply {
    if (c.getColumnIndex("readTime") >= 0) {
        totalPv = c.int("totalPv")
        sourceTotalPv = c.int("sourceTotalPv")
        vert = c.str("vert") ?: ""
        horz = c.str("horz") ?: ""
        chapterId = c.int("chapterId")
        chapterPosition = c.int("chapterPosition")
        indexPosition = c.int("indexPosition")
        chapterTitle = c.str("chapterTitle") ?: ""
        readTime = c.long("readTime")
        favorite = c.bool("favorite")
        autoSubscribe = c.bool("autoSubscribe")
        favTime = c.long("favTime")
    }
}

class BookShelfDao(db: RoomDatabase) : SqlDao(db) {
    /** Clears the update mark of a book on a user's shelf, bound to the book id, then the user id. */
    val bookUserStatement = object : androidx.room.SharedSQLiteStatement(db) {
        override fun createQuery() = "update book_shelf set bookUpdateState=0 where bookId=? and userId=?"
    }

    fun insert(e: ExtendBookShelfEntity) = exec(
        "insert or replace into book_shelf (userId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, " +
            "lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, tId, folderName, " +
            "orderFile, `order`, top, createTime, bookUpdateState, bookChecked) values " +
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        arrayOf(
            e.userId, e.sectionId, e.bookStatus, e.bookUpdate, e.bookChapters, e.lastChapterId, e.lastChapterTitle,
            e.isGive.sql(), e.bookId, e.bookName, e.subClassName, e.cover, e.badgeText, e.badgeColor, e.tId,
            e.folderName, e.orderFile, e.order, e.top, e.createTime, e.bookUpdateState.sql(), e.bookChecked
        )
    )

    fun getShelfBook(uid: Int, tId: String): ExtendBookShelfEntity? =
        queryOne("select * from book_shelf where userId=? and tId=?", arrayOf(uid, tId), ::readShelf)

    fun getMaxOrderFile(uid: Int): Float =
        queryOne("select max(orderFile) from book_shelf where userId=?", arrayOf(uid)) { it.getFloat(0) } ?: 0f

    fun getMaxOrder(uid: Int): Float =
        queryOne("select max(`order`) from book_shelf where userId=?", arrayOf(uid)) { it.getFloat(0) } ?: 0f

    fun getBookShelfFolderOrderMax(uid: Int): Float =
        queryOne("select max(orderFile) from book_shelf where userId=? and bookId == 0", arrayOf(uid)) { it.getFloat(0) } ?: 0f

    fun getBookShelfTopMax(uid: Int): Int =
        queryOne("select max(top) from book_shelf where userId=?", arrayOf(uid)) { it.getInt(0) } ?: 0

    fun getTopFolderCount(uid: Int): Int? =
        queryOne("select count(*) from book_shelf where userId=? and top == 2", arrayOf(uid)) { it.getInt(0) }

    fun getTopFolderBook(uid: Int): ExtendBookShelfEntity? =
        queryOne("select * from book_shelf where userId=? and top == 2", arrayOf(uid), ::readShelf)

    fun getTopFolderName(uid: Int): String? = getTopFolderBook(uid)?.folderName

    /** The folders (rows without a book), highest sort value first. */
    fun getShelfFolders(uid: Int): List<ExtendBookShelfEntity> =
        query("select * from book_shelf where userId=? and bookId == 0 order by orderFile desc", arrayOf(uid), ::readShelf)

    fun getShelfBooks(uid: Int): List<ExtendBookShelfEntity> =
        query("select * from book_shelf where userId=? order by `order` desc", arrayOf(uid), ::readShelf)

    fun getBookShelfAll(uid: Int): List<ExtendBookShelfEntity> =
        query("select * from book_shelf where userId=? order by top desc,`order` desc", arrayOf(uid), ::readShelf)

    fun updateFolderOrder(order: Float, tId: String, uid: Int) =
        exec("update book_shelf set orderFile=? where tId=? and userId=?", arrayOf(order, tId, uid))

    fun updateBookSort(order: Float, tId: String, uid: Int) =
        exec("update book_shelf set `order`=? where tId=? and userId=?", arrayOf(order, tId, uid))

    fun updateFolderBookOrder(order: Float, tId: String, folderName: String, uid: Int) =
        exec("update book_shelf set `order`=? where tId=? and folderName=? and userId=?", arrayOf(order, tId, folderName, uid))

    fun updateTop(top: Float, tId: String, uid: Int) =
        exec("update book_shelf set top=? where tId=? and userId=?", arrayOf(top, tId, uid))

    fun moveToFolder(uid: Int, bookId: Int, folderName: String) =
        exec("update book_shelf set folderName=? where userId=? and bookId=?", arrayOf(folderName, uid, bookId))

    fun renameFolder(uid: Int, from: String, to: String) = database.runInTransaction {
        exec("update book_shelf set folderName=? where userId=? and folderName=?", arrayOf(to, uid, from))
        exec("update book_shelf set tId=? where userId=? and bookId == 0 and tId=?", arrayOf(to, uid, from))
    }

    fun deleteFolder(uid: Int, folderName: String) =
        exec("delete from book_shelf where userId=? and bookId == 0 and tId=?", arrayOf(uid, folderName))

    fun markUpdated(uid: Int, updated: Boolean) =
        exec("update book_shelf set bookUpdateState=? where userId=?", arrayOf(updated.sql(), uid))

    fun delete(uid: Int, bookId: Int) = exec("delete from book_shelf where userId=? and bookId=?", arrayOf(uid, bookId))

    fun deleteAllOf(uid: Int) = exec("delete from book_shelf where userId=?", arrayOf(uid))

    /** The rows a given shelf query selects from book_shelf, again after every change of the table. */
    fun observeShelf(sql: String, args: Array<Any?>): Flowable<List<ExtendBookShelfEntity>> =
        observe(arrayOf("book_shelf")) { query(sql, args, ::readShelf) }

    fun observeCount(sql: String, args: Array<Any?>): Flowable<Int> =
        observe(arrayOf("book_shelf")) { queryOne(sql, args) { it.getInt(0) } ?: 0 }
}

/** Shelf rows with their reading position and library marks, read through extend_book_shelf. */
class ExtendBookShelfDao(db: RoomDatabase) : SqlDao(db) {
    fun observeShelf(sql: String, args: Array<Any?>): Flowable<List<ExtendBookShelfEntity>> =
        observe(arrayOf("extend_book_shelf")) { query(sql, args, ::readShelf) }
}

class HistoryOpDao(db: RoomDatabase) : SqlDao(db) {
    fun saveBookProgress(e: HistoryOpEntity) = exec(
        "insert into history_op (id, uid, bookId, chapterId, readTime, progress) values (?,?,?,?,?,?)",
        arrayOf(e.id, e.uid, e.bookId, e.chapterId, e.readTime, e.progress)
    )

    /** The user's reading positions, newest first. */
    fun getBookProgress(uid: Int): List<HistoryOpEntity> =
        query("select * from `history_op` where uid=? order by id desc", arrayOf(uid)) { c ->
            HistoryOpEntity(
                c.longOrNull("id"), c.int("uid"), c.int("bookId"), c.int("chapterId"), c.int("readTime"), c.int("progress")
            )
        }

    fun innerDeleteBookProgress(uid: Int) = exec("delete from history_op where uid=?", arrayOf(uid))

    fun clear(uid: Int) = innerDeleteBookProgress(uid)
}

class ShelfOpDao(db: RoomDatabase) : SqlDao(db) {
    fun saveShelfRecord(e: ShelfOpEntity) = exec(
        "insert into shelf_op (id, bookId, uid, op) values (?,?,?,?)",
        arrayOf(e.id, e.bookId, e.uid, e.op)
    )

    /** The user's shelf changes, newest first. */
    fun getShelfRecords(uid: Int): List<ShelfOpEntity> =
        query("select * from `shelf_op` where uid=? order by id desc", arrayOf(uid)) { c ->
            ShelfOpEntity(c.longOrNull("id"), c.int("bookId"), c.int("uid"), c.int("op"))
        }

    fun deleteShelfRecord(uid: Int) = exec("delete from shelf_op where uid=?", arrayOf(uid))

    fun delete(bookId: Int, uid: Int) = exec("delete from shelf_op where bookId=? and uid=?", arrayOf(bookId, uid))
}

class ShelfSyncDao(db: RoomDatabase) : SqlDao(db) {
    fun uploadUserBookShelf(e: ShelfSyncEntity) = exec(
        "insert or replace into shelf_sync (uid, bookId, folderId, deleted) values (?,?,?,?)",
        arrayOf(e.uid, e.bookId, e.folderId, e.deleted.sql())
    )

    fun updateBookOrder(records: List<ShelfSyncEntity>) =
        database.runInTransaction { records.forEach { uploadUserBookShelf(it) } }

    fun deleteItem(uid: Int, id: Int) = exec("delete from shelf_sync where uid=? and folderId=?", arrayOf(uid, id))

    fun getPending(uid: Int): List<ShelfSyncEntity> =
        query("select * from shelf_sync where uid=?", arrayOf(uid)) { c ->
            ShelfSyncEntity(c.int("uid"), c.int("bookId"), c.int("folderId"), c.bool("deleted"))
        }
}

class SignRecordDao(db: RoomDatabase) : SqlDao(db) {
    fun saveSignRecord(uid: Int, date: String) =
        exec("insert or replace into sign_record (uid, date) values (?,?)", arrayOf(uid, date))

    fun deleteSignRecord(uid: Int) = exec("delete from sign_record where uid=?", arrayOf(uid))
}

class OrderDao(db: RoomDatabase) : SqlDao(db) {
    fun saveOrder(sku: String, channel: String, orderId: String, uid: Int) = exec(
        "insert or replace into payment_order (orderId, sku, channel, uid) values (?,?,?,?)",
        arrayOf(orderId, sku, channel, uid)
    )

    fun deleteOrderBySku(sku: String, channel: String) =
        exec("delete from payment_order where sku=? and channel=?", arrayOf(sku, channel))

    /** Keeps the store's token of the purchase with the order of its product. */
    fun savePurchaseToken(sku: String, channel: String, purchaseToken: String) =
        exec("update payment_order set purchaseToken=? where sku=? and channel=?", arrayOf(purchaseToken, sku, channel))

    /** The user's orders not yet confirmed by the server. */
    fun getPaymentOrders(uid: Int): List<PaymentOrderEntity> =
        query("select * from payment_order where uid=?", arrayOf(uid)) {
            PaymentOrderEntity(orderId = it.str("orderId") ?: "", sku = it.str("sku") ?: "", channel = it.str("channel") ?: "",
                userId = it.int("uid")).apply { purchaseToken = it.str("purchaseToken") ?: "" }
        }
}

/** Clears what the app keeps for one user: kept books, shelf, reading records and sign-ins. */
/** Chapters a user has bought (chapterId), or whole books bought at once (entire 1). */
class SubscribeDao(db: RoomDatabase) : SqlDao(db)

class UserDataDao(db: RoomDatabase) : SqlDao(db) {
    fun deleteUserData(uid: Int) = database.runInTransaction {
        exec("delete from library where uid=?", arrayOf(uid))
        exec("delete from book_shelf where userId=?", arrayOf(uid))
        exec("delete from history_op where uid=?", arrayOf(uid))
        exec("delete from shelf_op where uid=?", arrayOf(uid))
        exec("delete from shelf_sync where uid=?", arrayOf(uid))
        exec("delete from sign_record where uid=?", arrayOf(uid))
    }
}

/** The user's bookmarks. */
class BookmarkDao(db: RoomDatabase) : SqlDao(db) {
    private fun read(c: Cursor) = BookmarkEntity(
        c.int("bookId"), c.int("chapterId"), c.int("chapterPosition"), c.int("indexPosition"),
        c.str("chapterTitle") ?: "", c.str("markDesc") ?: "", c.long("createTime"), c.int("userId"), c.int("id")
    )

    fun insert(e: BookmarkEntity) = exec(
        "insert into bookmark (bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId) " +
            "values (?,?,?,?,?,?,?,?)",
        arrayOf(e.bookId, e.chapterId, e.chapterPosition, e.indexPosition, e.chapterTitle, e.markDesc, e.createTime, e.userId)
    )

    /** The user's bookmarks of the book, newest first, again after every change. */
    fun getBookmarks(bookId: Int, userId: Int): Flowable<List<BookmarkEntity>> = observe(arrayOf("bookmark")) {
        query("select * from bookmark where bookId=? and userId=? order by createTime desc", arrayOf(bookId, userId), ::read)
    }

    /** The user's bookmarks of one chapter, newest first. */
    fun getBookmarks(chapterId: Int, bookId: Int, userId: Int): List<BookmarkEntity> =
        query("select * from bookmark where chapterId=? and bookId=? and userId=? order by createTime desc",
            arrayOf(chapterId, bookId, userId), ::read)

    /** Removes the user's bookmarks of one chapter of the book. */
    fun delete(bookId: Int, userId: Int, chapterId: Int) =
        exec("delete from bookmark where bookId=? and userId=? and chapterId=?", arrayOf(bookId, userId, chapterId))

    fun deleteById(id: Int) = exec("delete from bookmark where id=?", arrayOf(id))
}
