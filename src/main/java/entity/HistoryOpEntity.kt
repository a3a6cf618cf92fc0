package entity

/** A row of the history_op table: a reading position waiting to be pushed to the cloud. */
data class HistoryOpEntity(
    var id: Long? = null,
    var uid: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var readTime: Int = 0,
    var progress: Int = 0
)
