package com.elritix.data.database

import androidx.room.RoomDatabase

/**
 * The app's main database. The concrete class is AppDatabase_Impl, which Room finds by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun bookDao(): BookDao
    abstract fun libraryDao(): LibraryDao
    abstract fun extendBookDao(): ExtendBookDao
    abstract fun bookShelfDao(): BookShelfDao
    abstract fun extendBookShelfDao(): ExtendBookShelfDao
    abstract fun historyOpDao(): HistoryOpDao
    abstract fun shelfOpDao(): ShelfOpDao
    abstract fun shelfSyncDao(): ShelfSyncDao
    abstract fun signRecordDao(): SignRecordDao
    abstract fun orderDao(): OrderDao
    abstract fun userDataDao(): UserDataDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun readingDao(): BookmarkDao
    abstract fun subscribeDao(): SubscribeDao
}
