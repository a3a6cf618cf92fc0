package entity

/** A shelf entry as stored: the shelf row, its order and the reading progress. */
data class ShelfItemEntity(
    var book: ExtendBookShelfEntity = ExtendBookShelfEntity(),
    var orderNum: Long = 0L,
    var progress: String = "",
    var readChapterId: Int = 0,
    var lastReadTime: Long = 0L
)
