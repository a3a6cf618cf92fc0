/*
 * Runs one of two database jobs as an RxJava Action, and the constructor used decides which one.
 * One job cancels a balance refresh and then hands an id array to updateBookOrder for the current
 * VIP level. The other deletes rows of the reading table, one per entry in a set, for the view
 * model's book. source and payload are stored as Any and cast back in run. Each constructor pairs
 * them with the kind that run expects.
 */
package app.framework.common.ui.reader_group

import com.elritix.data.BookDataRepository
import com.elritix.data.database.AppDatabase
import io.reactivex.functions.Action

class ChapterStateTask : Action {

    /**
     * Used by both jobs. It is passed to updateBookOrder, or bound as the fourth parameter of each
     * delete.
     */
    private val chapterType: Int
    private val kind: Int
    private val source: Any
    private val payload: Any

    /**
     * kind 0: the delete loop over a set of numbers.
     */
    constructor(source: Set<*>, payload: BookReaderViewModel, chapterType: Int) {
        this.kind = 0
        this.chapterType = chapterType
        this.source = source
        this.payload = payload
    }

    /**
     * kind 1: the order update.
     */
    constructor(source: BookDataRepository, chapterType: Int, payload: IntArray) {
        this.kind = 1
        this.chapterType = chapterType
        this.source = source
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            1 -> {
                val repository = source as BookDataRepository
                val ids = payload as IntArray
                repository.coreStore.cancelBalanceRefresh()
                repository.coreStore.database.updateBookOrder(
                    repository.coreStore.getVipLevel(),
                    chapterType,
                    ids
                )
            }
            else -> {
                // An empty set runs no statements.
                val positions = source as Set<Number>
                val vm = payload as BookReaderViewModel
                // Each chapter is deleted in its own transaction
                for (number in positions) {
                    // Any Number works. A Long or Double is narrowed by toInt, so 7.9 becomes
                    // chapter 7.
                    val chapterId = number.toInt()
                    val coreStore = vm.bookmarkRepository.coreStore
                    val database = coreStore.database
                    // The VIP level is read again for every entry, not once per run.
                    val vipLevel = coreStore.getVipLevel()
                    val dao = (database.holder.appDatabase as AppDatabase).readingDao()
                    val roomDatabase = dao.roomDatabase
                    // Room throws here if this is called from inside a coroutine transaction.
                    roomDatabase.assertNotSuspendingTransaction()
                    val deleteStatement = dao.deleteStatement
                    val statement = deleteStatement.acquire()
                    // The bind order (book id, VIP level, chapter id, chapterType) must match the
                    // placeholder order in deleteStatement's SQL.
                    statement.bindLong(1, vm.bookId.toLong())
                    statement.bindLong(2, vipLevel.toLong())
                    statement.bindLong(3, chapterId.toLong())
                    statement.bindLong(4, chapterType.toLong())
                    try {
                        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls back that single delete.
                        roomDatabase.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } finally {
                        // The statement goes back to the shared pool even when the delete fails,
                        // so later acquires can reuse it.
                        deleteStatement.release(statement)
                    }
                }
            }
        }
    }
}
