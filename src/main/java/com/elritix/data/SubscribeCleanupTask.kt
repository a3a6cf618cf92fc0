/*
 * Deletes a book's stored records as an RxJava Action. Kind 0 calls prepare on the core store and
 * then removes the shelf item for the id from getVipLevel. Any other kind runs two Room delete
 * statements in turn: the first is bound to the book id and the second to the book id plus that
 * same id. Each statement is acquired, executed in its own transaction and released.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookDao

class SubscribeCleanupTask(val owner: BookDataRepository, val bookId: Int, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                owner.coreStore.prepare()
                val store = owner.coreStore
                store.database.deleteShelfItem(store.getVipLevel(), bookId)
            }
            else -> {
                val store = owner.coreStore
                val database = store.database
                val userId = store.getVipLevel()
                val appDatabase = database.dbHolder.instance
                // first statement is bound to the book only
                val bookDao = appDatabase.bookDao()
                val bookDb = bookDao.db
                // Room's check that blocking statement code is not running inside a suspending
                // transaction; it runs before the statement is acquired.
                bookDb.assertNotSuspendingTransaction()
                val bookStatementHolder = bookDao.bookIdStatement
                val bookStatement = bookStatementHolder.acquire()
                // Widened once to Long for bindLong and reused for the second statement.
                val id = bookId.toLong()
                bookStatement.bindLong(1, id)
                // The outer finally releases the statement even when execution throws. If the first
                // statement throws, the second is never reached.
                try {
                    bookDb.beginTransaction()
                    try {
                        bookStatement.executeUpdateDelete()
                        // Marking success before endTransaction commits the delete; if
                        // executeUpdateDelete throws, endTransaction runs without it and the
                        // change is rolled back.
                        bookDb.setTransactionSuccessful()
                    } finally {
                        bookDb.endTransaction()
                    }
                } finally {
                    bookStatementHolder.release(bookStatement)
                }
                // second statement is bound to the book and the current user
                val bookUserDao = appDatabase.bookShelfDao()
                val bookUserDb = bookUserDao.db
                bookUserDb.assertNotSuspendingTransaction()
                val userStatementHolder = bookUserDao.bookUserStatement
                val userStatement = userStatementHolder.acquire()
                userStatement.bindLong(1, id)
                // Index 2 carries the value from getVipLevel read at the start of run.
                userStatement.bindLong(2, userId.toLong())
                try {
                    bookUserDb.beginTransaction()
                    try {
                        userStatement.executeUpdateDelete()
                        bookUserDb.setTransactionSuccessful()
                    } finally {
                        bookUserDb.endTransaction()
                    }
                } finally {
                    userStatementHolder.release(userStatement)
                }
            }
        }
    }
}
