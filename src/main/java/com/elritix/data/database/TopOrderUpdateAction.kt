package com.elritix.data.database

/** Gives the shelf row tid the sort value order, in one transaction. */
class TopOrderUpdateAction(
    private val local: LocalProvider,
    private val order: Float,
    private val tid: String,
    private val userId: Int
) : Runnable {
    override fun run() {
        local.db.target.bookShelfDao().updateBookSort(order, tid, userId)
    }
}
