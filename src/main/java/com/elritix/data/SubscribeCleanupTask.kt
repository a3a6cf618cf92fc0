package com.elritix.data

import com.elritix.data.database.AppDatabase
import dao.BookDao_Impl

/**
 * Kind 0 runs deleteShelfItem for the book and the current user. Any other kind runs two bound
 * statements, the book one first and the book-user one second.
 */
class SubscribeCleanupTask(val owner: BookDataRepository, val bookId: Int, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                // prepare runs only on this path, and before the store is read.
                owner.coreStore.prepare()
                val store = owner.coreStore
                store.database.deleteShelfItem(store.getVipLevel(), bookId)
            }
            else -> {
                val store = owner.coreStore
                val database = store.database
                val userId = store.getVipLevel()
                val appDatabase = database.dbHolder.instance as AppDatabase
                // first statement is bound to the book only
                val bookDao = appDatabase.bookDao() as BookDao_Impl
                val bookDb = bookDao.db
                bookDb.b()
                val bookStatementHolder = bookDao.bookIdStatement
                val bookStatement = bookStatementHolder.a()
                // The id is converted once and bound as parameter 1 of both statements.
                val id = bookId.toLong()
                bookStatement.H(1, id)
                // The outer finally calls d on the holder even when execution throws. If the first
                // statement throws, the second is never reached.
                try {
                    bookDb.c()
                    try {
                        bookStatement.w()
                        bookDb.p()
                    } finally {
                        bookDb.k()
                    }
                } finally {
                    bookStatementHolder.d(bookStatement)
                }
                // second statement is bound to the book and the current user
                val bookUserDao = appDatabase.bookUserDao()
                val bookUserDb = bookUserDao.db
                bookUserDb.b()
                val userStatementHolder = bookUserDao.bookUserStatement
                val userStatement = userStatementHolder.a()
                userStatement.H(1, id)
                // The user id comes from getVipLevel, read once before either statement runs.
                userStatement.H(2, userId.toLong())
                try {
                    bookUserDb.c()
                    try {
                        userStatement.w()
                        bookUserDb.p()
                    } finally {
                        bookUserDb.k()
                    }
                } finally {
                    userStatementHolder.d(userStatement)
                }
            }
        }
    }
}
