/*
 * Builds a Flowable of a book's subscription values for the id returned by getVipLevel. A blocking
 * query first reads one row's entire column. When it is nonzero the stream watches that book's
 * entire values; otherwise it watches its chapterId values. Both streams come from RxRoom and
 * re-query when the subscribe table changes, and each list is turned into a set.
 */
package com.elritix.data

import android.database.Cursor
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import dao.SubscribeQueryCallable
import java.util.concurrent.Callable

class SubscribeIdsCallable(val owner: BookDataRepository, val bookId: Int) : Callable<io.reactivex.Flowable<Set<Int>>> {
    override fun call(): io.reactivex.Flowable<Set<Int>> {
        val store = owner.coreStore
        val database = store.database
        val userId = store.getVipLevel()
        val subscribeDao = database.dbHolder.instance.subscribeDao()
        // The 2 is the number of bind arguments: userId goes to index 1 and bookId to index 2.
        val entireQuery = androidx.room.RoomSQLiteQuery.acquire(
            "select entire from subscribe where userId=? and bookId=? limit 1",
            2
        )
        entireQuery.bindLong(1, userId.toLong())
        val id = bookId.toLong()
        entireQuery.bindLong(2, id)
        val roomDb = subscribeDao.db as AppDatabase_Impl
        roomDb.assertNotSuspendingTransaction()
        // true when the whole book is subscribed
        var entire = false
        val cursor: Cursor = androidx.room.util.query(roomDb, entireQuery, false, null)
        try {
            // No row, or a row with entire 0, leaves entire false and selects the chapter stream;
            // a stored 1 selects the whole-book stream.
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                entire = true
            }
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close()
            entireQuery.release()
        }
        // getVipLevel is read again here, so the stream binds the value current at this point of
        // call.
        val current = owner.coreStore
        return if (entire) {
            val currentDatabase = current.database
            val currentUserId = current.getVipLevel()
            val currentDao = currentDatabase.dbHolder.instance.subscribeDao()
            val query = androidx.room.RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=?", 2)
            query.bindLong(1, currentUserId.toLong())
            query.bindLong(2, id)
            val tables = arrayOf("subscribe")
            // The third argument is 1 here and 0 in the chapter branch.
            val callable = SubscribeQueryCallable(currentDao, query, 1)
            val flowable = androidx.room.RxRoom.createFlowable(currentDao.db as AppDatabase_Impl, tables, callable)
            flowable.map(io.reactivex.functions.Function { rows: List<Int> -> rows.toSet() })
        } else {
            val currentDatabase = current.database
            val currentUserId = current.getVipLevel()
            val currentDao = currentDatabase.dbHolder.instance.subscribeDao()
            val query = androidx.room.RoomSQLiteQuery.acquire("select chapterId from subscribe where userId=? and bookId=?", 2)
            query.bindLong(1, currentUserId.toLong())
            query.bindLong(2, id)
            val tables = arrayOf("subscribe")
            val callable = SubscribeQueryCallable(currentDao, query, 0)
            val flowable = androidx.room.RxRoom.createFlowable(currentDao.db as AppDatabase_Impl, tables, callable)
            // Duplicates collapse: chapter ids [3, 5, 3] become {3, 5}.
            flowable.map(io.reactivex.functions.Function { chapterIds: List<Int> -> chapterIds.toSet() })
        }
    }
}
