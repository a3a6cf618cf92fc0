/*
 * Performs one small job keyed by chapterKey, chosen by kind. kind 0 clears reading rows in a Room
 * transaction. kind 1 emits (chapterKey, true) on historySubject. Any other kind records the
 * current time for chapterKey. target must be a BookReaderViewModel for kinds 0 and 1, and a
 * ReadingProgressHolder otherwise.
 */
package app.framework.common.ui.reader_group

import app.dispatch.MultiListener
import com.evbetor.app.ReadingProgressHolder
import com.elritix.data.database.AppDatabase
import io.reactivex.functions.Action

class ReaderActionTask(
    private val chapterKey: Int,
    private val kind: Int,
    private val target: Any
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val vm = target as BookReaderViewModel
                val dao = (vm.bookmarkRepository.coreStore.database.holder.appDatabase as AppDatabase).readingDao()
                val roomDatabase = dao.roomDatabase
                roomDatabase.assertNotSuspendingTransaction()
                val clearStatement = dao.clearStatement
                val statement = clearStatement.acquire()
                // clearStatement takes only one parameter, the chapterKey.
                statement.bindLong(1, chapterKey.toLong())
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    // The release sits in finally, so a failed update still returns the statement
                    // to the pool.
                    clearStatement.release(statement)
                }
            }
            1 -> {
                val vm = target as BookReaderViewModel
                vm.historySubject.onNext(chapterKey to true)
            }
            else -> {
                val holder = target as ReadingProgressHolder
                val dao = holder.dataRepository.store.dao as MultiListener
                // The time is stored in whole seconds since the epoch. Example: 1,700,000,000,123
                // ms becomes 1,700,000,000.
                val timestamp = (System.currentTimeMillis() / 1000).toInt()
                dao.saveShowTime(chapterKey, timestamp)
            }
        }
    }
}
