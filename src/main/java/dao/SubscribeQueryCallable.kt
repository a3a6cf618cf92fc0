package dao

import androidx.room.RoomSQLiteQuery
import com.elritix.data.database.SqlDao
import java.util.concurrent.Callable

/**
 * Runs a subscribe-table query whose first column is an int: the entire flags (kind 1) or the
 * chapter ids (kind 0). The query stays bound, so each run of a flowable reads afresh.
 */
class SubscribeQueryCallable(
    private val dao: SqlDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<List<Int>> {
    override fun call(): List<Int> {
        val out = ArrayList<Int>()
        androidx.room.util.query(dao.db, query, false, null).use { cursor ->
            while (cursor.moveToNext()) out.add(cursor.getInt(0))
        }
        return out
    }

    protected fun finalize() {
        query.release()
    }
}
