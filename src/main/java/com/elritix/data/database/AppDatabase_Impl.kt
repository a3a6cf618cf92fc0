package com.elritix.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The schema of the main database and its DAOs, each built once per database.
 */
class AppDatabase_Impl : AppDatabase() {

    companion object {
        const val VERSION = 35

        val TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT, `avatar` TEXT, `mobile` TEXT, " +
                "`email` TEXT, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, " +
                "`vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, " +
                "`premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, " +
                "`vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, " +
                "`followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, " +
                "`user_short_story` INTEGER NOT NULL, `localSetting` INTEGER NOT NULL DEFAULT 0, " +
                "`localMark` INTEGER NOT NULL DEFAULT 0, `localStatus` INTEGER NOT NULL DEFAULT 0, " +
                "`vipStatus` INTEGER NOT NULL DEFAULT 0, `vipLabel` TEXT, `level` INTEGER NOT NULL DEFAULT 0, " +
                "`score` INTEGER NOT NULL DEFAULT 0, `nextScore` INTEGER NOT NULL DEFAULT 0, " +
                "`flag` INTEGER NOT NULL DEFAULT 0, `pendingCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, " +
                "`sectionId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, " +
                "`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT, `subcategory` TEXT, " +
                "`chapterUpdateTime` INTEGER NOT NULL, `copyright` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, " +
                "`chapterLatestUpdate` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, " +
                "`chapterPosition` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `chapterTitle` TEXT, " +
                "`readTime` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, " +
                "`autoSubscribe` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `badgeText` TEXT, `badgeColor` TEXT, " +
                "`favorite` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))",
            "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, " +
                "`bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, " +
                "`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT, `isGive` INTEGER NOT NULL, " +
                "`bookId` INTEGER NOT NULL, `bookName` TEXT, `subClassName` TEXT, `cover` TEXT, `badgeText` TEXT, " +
                "`badgeColor` TEXT, `tId` TEXT NOT NULL, `folderName` TEXT, `orderFile` REAL NOT NULL, " +
                "`order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, " +
                "`bookUpdateState` INTEGER NOT NULL, `bookChecked` INTEGER NOT NULL, PRIMARY KEY(`userId`, `tId`))",
            "CREATE VIEW IF NOT EXISTS `extend_book` AS SELECT l.*, b.name, b.cover, b.sectionId, b.status, " +
                "b.chapterCount, b.lastChapterId, b.lastChapterTitle, b.subcategory, b.bookUpdateTime " +
                "FROM library l LEFT JOIN book b ON b.bookId = l.bookId",
            "CREATE VIEW IF NOT EXISTS `extend_book_shelf` AS SELECT s.userId, s.sectionId, s.bookStatus, s.bookUpdate, " +
                "s.bookChapters, s.lastChapterId, s.lastChapterTitle, s.isGive, s.bookId, s.bookName, s.subClassName, " +
                "s.cover, s.badgeText, s.badgeColor, s.tId, s.folderName, s.orderFile, s.`order`, s.top, s.createTime, " +
                "s.bookUpdateState, s.bookChecked, 0 AS totalPv, 0 AS sourceTotalPv, s.cover AS vert, '' AS horz, " +
                "IFNULL(l.chapterId, 0) AS chapterId, IFNULL(l.chapterPosition, 0) AS chapterPosition, " +
                "IFNULL(l.chapterIndex, 0) AS indexPosition, IFNULL(l.chapterTitle, '') AS chapterTitle, " +
                "IFNULL(l.readTime, 0) AS readTime, IFNULL(l.favorite, 0) AS favorite, " +
                "IFNULL(l.autoSubscribe, 0) AS autoSubscribe, IFNULL(l.favTime, 0) AS favTime FROM book_shelf s " +
                "LEFT JOIN library l ON l.bookId = s.bookId AND l.uid = s.userId",
            "CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, " +
                "`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, " +
                "`progress` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, " +
                "`uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `shelf_sync` (`uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, " +
                "`folderId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`uid`, `bookId`, `folderId`))",
            "CREATE TABLE IF NOT EXISTS `sign_record` (`uid` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`uid`, `date`))",
            "CREATE TABLE IF NOT EXISTS `payment_order` (`orderId` TEXT NOT NULL, `sku` TEXT NOT NULL, " +
                "`channel` TEXT NOT NULL, `uid` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`orderId`))",
            "CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, " +
                "`chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, " +
                "`chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `subscribe` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, " +
                "`chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, PRIMARY KEY(`userId`, `bookId`, `chapterId`))"
        )

        val TABLE_NAMES = arrayOf(
            "user", "book", "library", "book_shelf", "history_op", "shelf_op", "shelf_sync", "sign_record", "payment_order",
            "bookmark", "subscribe"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`")
                db.execSQL("DROP VIEW IF EXISTS `extend_book`")
                TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "elritix-main-$VERSION", "elritix-main-$VERSION")
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this, HashMap(0),
            hashMapOf(
                "extend_book_shelf" to setOf("book_shelf", "library"),
                "extend_book" to setOf("library", "book")
            ),
            *TABLE_NAMES
        )

    override fun clearAllTables() {
        runInTransaction { TABLE_NAMES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    private val users by lazy { UserDao(this) }
    private val books by lazy { BookDao(this) }
    private val libraries by lazy { LibraryDao(this) }
    private val extendBooks by lazy { ExtendBookDao(this, libraries, books) }
    private val shelf by lazy { BookShelfDao(this) }
    private val extendShelf by lazy { ExtendBookShelfDao(this) }
    private val historyOps by lazy { HistoryOpDao(this) }
    private val shelfOps by lazy { ShelfOpDao(this) }
    private val shelfSync by lazy { ShelfSyncDao(this) }
    private val signRecords by lazy { SignRecordDao(this) }
    private val orders by lazy { OrderDao(this) }
    private val userData by lazy { UserDataDao(this) }
    private val bookmarks by lazy { BookmarkDao(this) }
    private val subscribes by lazy { SubscribeDao(this) }

    override fun userDao() = users
    override fun bookDao() = books
    override fun libraryDao() = libraries
    override fun extendBookDao() = extendBooks
    override fun bookShelfDao() = shelf
    override fun extendBookShelfDao() = extendShelf
    override fun historyOpDao() = historyOps
    override fun shelfOpDao() = shelfOps
    override fun shelfSyncDao() = shelfSync
    override fun signRecordDao() = signRecords
    override fun orderDao() = orders
    override fun userDataDao() = userData
    override fun bookmarkDao() = bookmarks
    override fun readingDao() = bookmarks
    override fun subscribeDao() = subscribes
}
